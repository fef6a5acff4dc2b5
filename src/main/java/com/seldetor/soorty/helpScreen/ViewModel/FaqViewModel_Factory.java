/*
 * Dagger factory for FaqViewModel: each get call asks the ApiInterface provider for an instance
 * and passes it to the constructor, so every call yields a new view model; create is a static
 * shorthand for the constructor.
 */
package com.seldetor.soorty.helpScreen.ViewModel;

import com.seldetor.soorty.REST.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqViewModel_Factory implements Factory<FaqViewModel> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public FaqViewModel_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public FaqViewModel get() {
    return new FaqViewModel(apiInterfaceProvider.get());
  }

  public static FaqViewModel_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new FaqViewModel_Factory(apiInterfaceProvider);
  }
}
