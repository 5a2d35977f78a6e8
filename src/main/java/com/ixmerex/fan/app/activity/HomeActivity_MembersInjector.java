/*
 * Fills the injectable fields of a HomeActivity from three providers. Shared preferences and the
 * media player presenter are set through the static helpers of the BaseActivity and MainActivity
 * injectors, and the endpoint service through this class's own helper. Each provider is asked for
 * a fresh value on every injectMembers call.
 */
package com.ixmerex.fan.app.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.service.EndpointService;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MediaPlayerPresenter> mediaPlayerPresenterProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  public HomeActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MediaPlayerPresenter> mediaPlayerPresenterProvider,
      Provider<EndpointService> endpointServiceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mediaPlayerPresenterProvider = mediaPlayerPresenterProvider;
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MediaPlayerPresenter> mediaPlayerPresenterProvider,
      Provider<EndpointService> endpointServiceProvider) {
    return new HomeActivity_MembersInjector(
        sharedPreferencesProvider, mediaPlayerPresenterProvider, endpointServiceProvider);
  }

  /**
   * Sets the fields in a fixed order: shared preferences, then media player presenter, then
   * endpoint service. Each value is fetched from its provider at call time.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    MainActivity_MembersInjector.injectMediaPlayerPresenter(
        instance, mediaPlayerPresenterProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
  }

  /**
   * Static, so other code can set this single field without building a provider-backed injector.
   * It is a plain field assignment with no null check.
   */
  public static void injectEndpointService(
      HomeActivity instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
