/*
 * Sets the @Inject field myAppPref of OrderNotificationFrag from a Provider: create wraps the
 * provider, and each injectMembers call fetches one MyAppPref and writes it through the static
 * injectMyAppPref.
 */
package com.seldetor.soorty.fragments;

import com.seldetor.soorty.Repos.MyAppPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderNotificationFrag_MembersInjector implements MembersInjector<OrderNotificationFrag> {
  private final Provider<MyAppPref> myAppPrefProvider;

  public OrderNotificationFrag_MembersInjector(Provider<MyAppPref> myAppPrefProvider) {
    this.myAppPrefProvider = myAppPrefProvider;
  }

  public static MembersInjector<OrderNotificationFrag> create(
      Provider<MyAppPref> myAppPrefProvider) {
    return new OrderNotificationFrag_MembersInjector(myAppPrefProvider);
  }

  @Override
  public void injectMembers(OrderNotificationFrag instance) {
    injectMyAppPref(instance, myAppPrefProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class
   * shares its package.
   */
  public static void injectMyAppPref(OrderNotificationFrag instance, MyAppPref myAppPref) {
    instance.myAppPref = myAppPref;
  }
}
