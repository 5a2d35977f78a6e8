/*
 * Fills an EventDetailActivity's injected fields from two Providers: the shared preferences
 * declared on BaseActivity and the media player presenter declared on MainActivity.
 */
package com.ixmerex.fan.app.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;

public final class EventDetailActivity_MembersInjector implements MembersInjector<EventDetailActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MediaPlayerPresenter> mediaPlayerPresenterProvider;

  public EventDetailActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MediaPlayerPresenter> mediaPlayerPresenterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mediaPlayerPresenterProvider = mediaPlayerPresenterProvider;
  }

  public static MembersInjector<EventDetailActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MediaPlayerPresenter> mediaPlayerPresenterProvider) {
    return new EventDetailActivity_MembersInjector(sharedPreferencesProvider, mediaPlayerPresenterProvider);
  }

  /**
   * Each call asks both providers for a value and delegates to the static helpers of the
   * superclass injectors, so the fields are written exactly as for those classes, preferences
   * first.
   */
  @Override
  public void injectMembers(EventDetailActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    MainActivity_MembersInjector.injectMediaPlayerPresenter(instance, mediaPlayerPresenterProvider.get());
  }
}
