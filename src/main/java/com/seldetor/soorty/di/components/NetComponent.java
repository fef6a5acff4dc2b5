/*
 * Declares the singleton-scoped Dagger component that injects MyApplication using the
 * support-library Android injection module, with a builder seeded by the application.
 */
package com.seldetor.soorty.di.components;

import com.seldetor.soorty.utills.MyApplication;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class})
public interface NetComponent extends AndroidInjector<MyApplication> {

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<MyApplication> {
    }
}
