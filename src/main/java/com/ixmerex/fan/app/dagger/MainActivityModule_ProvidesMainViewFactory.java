/*
 * Supplies the MediaPlayerView held by a MainActivityModule. get() calls provideInstance and then
 * proxyProvidesMainView, which returns the module's providesMainView result. That result is the
 * same view passed to the module's constructor, so every get() on this factory yields that one
 * object.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixmerex.fan.app.model.view.MediaPlayerView;

public final class MainActivityModule_ProvidesMainViewFactory implements Factory<MediaPlayerView> {
    private final MainActivityModule module;

    public MainActivityModule_ProvidesMainViewFactory(MainActivityModule module) {
        this.module = module;
    }

    @Override
    public MediaPlayerView get() {
        return provideInstance(module);
    }

    public static MediaPlayerView provideInstance(MainActivityModule module) {
        return proxyProvidesMainView(module);
    }

    public static MainActivityModule_ProvidesMainViewFactory create(MainActivityModule module) {
        return new MainActivityModule_ProvidesMainViewFactory(module);
    }

    /**
     * A null view stored in the module reaches Preconditions.checkNotNull here, along with a
     * message saying null is not allowed.
     */
    public static MediaPlayerView proxyProvidesMainView(MainActivityModule instance) {
        return Preconditions.checkNotNull(instance.providesMainView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
