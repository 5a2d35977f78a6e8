/*
 * Fills the SharedPreferences fields of an ArActivity. injectMembers first sets the field declared
 * in BaseActivity through that class's injector, then sets ArActivity's own package-private field,
 * taking a separate value from the provider for each.
 */
package com.ixmerex.fan.app.activity.ar;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.ixmerex.fan.app.activity.BaseActivity_MembersInjector;

public final class ArActivity_MembersInjector implements MembersInjector<ArActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ArActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ArActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ArActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ArActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(ArActivity instance,
      SharedPreferences sharedPreferences) {
    // Direct assignment works because the field is package-private and this class shares its
    // package.
    instance.sharedPreferences = sharedPreferences;
  }
}
