/*
 * Dagger members injector that fills the signInModel field of a SignInFragment. create wraps a
 * Provider of SignInModel, and injectMembers asks that provider for an instance and passes it to
 * the static injectSignInModel, which assigns the field directly.
 */
package com.seldetor.soorty.login.view;

import com.seldetor.soorty.login.model.SignInModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<SignInModel> signInModelProvider;

  public SignInFragment_MembersInjector(Provider<SignInModel> signInModelProvider) {
    this.signInModelProvider = signInModelProvider;
  }

  public static MembersInjector<SignInFragment> create(Provider<SignInModel> signInModelProvider) {
    return new SignInFragment_MembersInjector(signInModelProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // get() is called on every injection, so whether fragments share one SignInModel depends on
    // how the provider is scoped.
    injectSignInModel(instance, signInModelProvider.get());
  }

  public static void injectSignInModel(SignInFragment instance, SignInModel signInModel) {
    instance.signInModel = signInModel;
  }
}
