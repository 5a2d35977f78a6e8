/*
 * Gives an EventsFragment its SharedPreferences by reading a Provider each time members are
 * injected. create builds the injector, and the static setter lets the value be assigned directly.
 */
package com.ixmerex.fan.app.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsFragment_MembersInjector implements MembersInjector<EventsFragment> {
  /**
   * Held as a Provider rather than a value, so the instance is resolved at injection time.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EventsFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<EventsFragment> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EventsFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    // Calls get() once per injection, then hands the result to the static setter.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Plain field assignment with no null check; whatever value is passed in is stored as is.
   */
  public static void injectSharedPreferences(EventsFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
