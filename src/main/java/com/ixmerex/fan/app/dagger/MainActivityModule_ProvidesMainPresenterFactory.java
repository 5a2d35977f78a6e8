/*
 * Supplies a MediaPlayerPresenter by combining a MainActivityModule with two providers, one for
 * the activity and one for the view. Each get() passes through provideInstance. That method
 * resolves both providers and hands the results to proxyProvidesMainPresenter, which calls the
 * module's providesMainPresenter. No presenter is cached here, so each get() builds whatever the
 * module creates on that call.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.model.view.MediaPlayerView;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesMainPresenterFactory implements Factory<MediaPlayerPresenter> {
    private final MainActivityModule module;
    /**
     * Asked on every get(), so the activity handed to the presenter is whatever this provider
     * returns at that moment.
     */
    private final Provider<MainActivity> activityProvider;
    /**
     * Resolved after activityProvider within the same provideInstance call.
     */
    private final Provider<MediaPlayerView> mediaPlayerViewProvider;

    public MainActivityModule_ProvidesMainPresenterFactory(MainActivityModule module, Provider<MainActivity> activityProvider, Provider<MediaPlayerView> mediaPlayerViewProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.mediaPlayerViewProvider = mediaPlayerViewProvider;
    }

    @Override
    public MediaPlayerPresenter get() {
        return provideInstance(module, activityProvider, mediaPlayerViewProvider);
    }

    public static MediaPlayerPresenter provideInstance(MainActivityModule module, Provider<MainActivity> activityProvider, Provider<MediaPlayerView> mediaPlayerViewProvider) {
        // Java evaluates the arguments left to right, so the activity provider is always asked
        // before the view provider. Any exception thrown by either provider escapes before the
        // module is reached.
        return proxyProvidesMainPresenter(module, activityProvider.get(), mediaPlayerViewProvider.get());
    }

    /**
     * Stores the three references as given. No provider is called until get() runs.
     */
    public static MainActivityModule_ProvidesMainPresenterFactory create(MainActivityModule module, Provider<MainActivity> activityProvider, Provider<MediaPlayerView> mediaPlayerViewProvider) {
        return new MainActivityModule_ProvidesMainPresenterFactory(module, activityProvider, mediaPlayerViewProvider);
    }

    public static MediaPlayerPresenter proxyProvidesMainPresenter(MainActivityModule instance, MainActivity activity, MediaPlayerView view) {
        // The module builds a new MediaPlayerPresenter from the two arguments, and the result is
        // passed to Preconditions.checkNotNull with a null-forbidding message.
        return Preconditions.checkNotNull(instance.providesMainPresenter(activity, view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
