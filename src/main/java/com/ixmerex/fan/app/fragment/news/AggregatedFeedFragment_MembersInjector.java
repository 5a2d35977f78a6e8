/*
 * Supplies an AggregatedFeedFragment with its SharedPreferences. injectMembers pulls a value from
 * the provider on each call and assigns it through the static injectSharedPreferences, which
 * writes the fragment's field directly.
 */
package com.ixmerex.fan.app.fragment.news;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AggregatedFeedFragment_MembersInjector
    implements MembersInjector<AggregatedFeedFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AggregatedFeedFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<AggregatedFeedFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AggregatedFeedFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AggregatedFeedFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Assigns directly without a provider, so a caller that already holds the preferences instance
   * can use it.
   */
  public static void injectSharedPreferences(AggregatedFeedFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
