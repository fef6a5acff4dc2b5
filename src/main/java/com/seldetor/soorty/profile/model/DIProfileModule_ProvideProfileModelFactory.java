/*
 * Adapts DIProfileModule.provideProfileModel to Dagger's Factory interface. create stores the
 * module and two dependency providers, and each get call pulls values from those providers, passes
 * them to the module method and rejects a null result with a NullPointerException.
 * proxyProvideProfileModel makes the same null-checked call with dependencies already in hand.
 */
package com.seldetor.soorty.profile.model;

import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DIProfileModule_ProvideProfileModelFactory implements Factory<ProfileModel> {
  private final DIProfileModule module;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<MyAppPref> appPrefProvider;

  public DIProfileModule_ProvideProfileModelFactory(
      DIProfileModule module,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<MyAppPref> appPrefProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.appPrefProvider = appPrefProvider;
  }

  /**
   * Both providers are resolved on every call, so whether ApiInterface and MyAppPref are shared is
   * decided by those providers, not here.
   */
  @Override
  public ProfileModel get() {
    return Preconditions.checkNotNull(
        module.provideProfileModel(apiInterfaceProvider.get(), appPrefProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DIProfileModule_ProvideProfileModelFactory create(
      DIProfileModule module,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<MyAppPref> appPrefProvider) {
    return new DIProfileModule_ProvideProfileModelFactory(
        module, apiInterfaceProvider, appPrefProvider);
  }

  /**
   * Skips the providers: the caller supplies the instances directly, but the null check still
   * applies.
   */
  public static ProfileModel proxyProvideProfileModel(
      DIProfileModule instance, ApiInterface apiInterface, MyAppPref myAppPref) {
    return Preconditions.checkNotNull(
        instance.provideProfileModel(apiInterface, myAppPref),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
