/*
 * Fills MainActivity's injected members from two Dagger Providers. injectMembers first sets the
 * shared preferences through BaseActivity_MembersInjector's static helper, because that member
 * belongs to BaseActivity, and then assigns the media player presenter directly.
 */
package com.ixmerex.fan.app.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MediaPlayerPresenter> mediaPlayerPresenterProvider;

  public MainActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MediaPlayerPresenter> mediaPlayerPresenterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mediaPlayerPresenterProvider = mediaPlayerPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MediaPlayerPresenter> mediaPlayerPresenterProvider) {
    return new MainActivity_MembersInjector(sharedPreferencesProvider, mediaPlayerPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The superclass member is injected before MainActivity's own field.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectMediaPlayerPresenter(instance, mediaPlayerPresenterProvider.get());
  }

  public static void injectMediaPlayerPresenter(MainActivity instance,
      MediaPlayerPresenter mediaPlayerPresenter) {
    // This direct assignment requires mediaPlayerPresenter to be non-private in MainActivity.
    instance.mediaPlayerPresenter = mediaPlayerPresenter;
  }
}
