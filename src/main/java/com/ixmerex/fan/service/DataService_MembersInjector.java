/*
 * Sets the sharedPreferences field of a DataService from a Provider for Dagger. injectMembers asks
 * the provider for a value on each call and hands it to the static injectSharedPreferences, which
 * writes the field directly. That direct write needs the field to be reachable from this package.
 */
package com.ixmerex.fan.service;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only the provider, so one injector can serve many DataService instances.
 */
public final class DataService_MembersInjector implements MembersInjector<DataService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataService_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Factory for an injector bound to the given provider.
   */
  public static MembersInjector<DataService> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataService_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DataService instance) {
    // The provider is asked on each injection, so whether instances share one SharedPreferences
    // depends on the provider's binding.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Sets the field with no check, so a null passed in is stored as it is.
   */
  public static void injectSharedPreferences(DataService instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
