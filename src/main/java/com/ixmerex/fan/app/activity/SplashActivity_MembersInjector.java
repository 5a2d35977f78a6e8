/*
 * Supplies SplashActivity's two injected fields: injectMembers takes one FetchVersionService and
 * one SharedPreferences from their providers and assigns each directly to the activity's
 * package-visible field.
 */
package com.ixmerex.fan.app.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import com.ixmerex.fan.service.FetchVersionService;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<FetchVersionService> fetchVersionServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SplashActivity_MembersInjector(
      Provider<FetchVersionService> fetchVersionServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.fetchVersionServiceProvider = fetchVersionServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<FetchVersionService> fetchVersionServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SplashActivity_MembersInjector(
        fetchVersionServiceProvider, sharedPreferencesProvider);
  }

  /**
   * Each call asks the providers again; whether that yields the same instances depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectFetchVersionService(instance, fetchVersionServiceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * The static setters assign one field without going through the providers, which works because
   * the activity's fields are package-private.
   */
  public static void injectFetchVersionService(
      SplashActivity instance, FetchVersionService fetchVersionService) {
    instance.fetchVersionService = fetchVersionService;
  }

  public static void injectSharedPreferences(
      SplashActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
