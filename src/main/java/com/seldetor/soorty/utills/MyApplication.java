package com.seldetor.soorty.utills;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.seldetor.soorty.di.components.DaggerNetComponent;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class MyApplication extends DaggerApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The notification tabs use FacebookSdk.getApplicationContext(), so the SDK must be
        // initialised; without an app id in the manifest a placeholder id is used.
        try {
            FacebookSdk.sdkInitialize(getApplicationContext());
        } catch (FacebookException e) {
            FacebookSdk.setApplicationId("0");
            FacebookSdk.sdkInitialize(getApplicationContext());
        }
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerNetComponent.builder().create(this);
    }
}
