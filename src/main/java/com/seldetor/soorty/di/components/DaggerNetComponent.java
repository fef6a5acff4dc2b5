/*
 * Fills the injector fields of a MyApplication to meet the NetComponent contract. A caller gets a
 * Builder from builder(), must pass the application to seedInstance before build(), then calls
 * inject with the application. Each injector getter makes a new DispatchingAndroidInjector over an
 * empty map, so no Activity, receiver, fragment, service or content provider type has a binding
 * here. The injection step writes one such injector per kind into the application.
 */
package com.seldetor.soorty.di.components;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.seldetor.soorty.utills.MyApplication;
import com.google.common.collect.ImmutableMap;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

public final class DaggerNetComponent implements NetComponent {
  /**
   * The builder is checked only for a seed instance; nothing is kept from it, so the component
   * holds no fields.
   */
  private DaggerNetComponent(Builder builder) {
  }

  public static NetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every call returns a new injector, and the empty map gives it no factory for any Activity
   * class.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
        ImmutableMap.of());
  }

  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.<BroadcastReceiver>newDispatchingAndroidInjector(
        ImmutableMap.of());
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
        ImmutableMap.of());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.<Service>newDispatchingAndroidInjector(
        ImmutableMap.of());
  }

  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.<ContentProvider>newDispatchingAndroidInjector(
        ImmutableMap.of());
  }

  /**
   * Support-library fragment version, written by the support variant of the members injector
   * rather than the platform one.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
        ImmutableMap.of());
  }

  @Override
  public void inject(MyApplication myApplication) {
    injectMyApplication(myApplication);
  }

  /**
   * Writes the platform injectors for activities, receivers, fragments, services and content
   * providers, then marks the instance as injected, then writes the support-fragment injector, and
   * returns the same instance.
   */
  private MyApplication injectMyApplication(MyApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  private static final class Builder extends NetComponent.Builder {
    private MyApplication seedInstance;

    @Override
    public NetComponent build() {
      // build throws IllegalStateException when seedInstance was never called, even though the
      // seed is not read afterwards.
      if (seedInstance == null) {
        throw new IllegalStateException(MyApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetComponent(this);
    }

    @Override
    public void seedInstance(MyApplication instance) {
      // checkNotNull throws at this call when the application is null, before build() is reached.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
