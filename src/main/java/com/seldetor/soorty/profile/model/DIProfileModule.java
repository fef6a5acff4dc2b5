/*
 * Gives Dagger an unscoped ProfileModel binding, built from the graph's ApiInterface and
 * MyAppPref, so each request constructs a new one.
 */
package com.seldetor.soorty.profile.model;

import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;

import dagger.Module;
import dagger.Provides;

@Module
public class DIProfileModule {
    @Provides
    ProfileModel provideProfileModel(ApiInterface apiInterface, MyAppPref myAppPref){
        return new ProfileModel(apiInterface, myAppPref);
    }
}
