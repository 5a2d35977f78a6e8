/*
 * Supplies the MainActivity held by a MainActivityModule. get() calls provideInstance and then
 * proxyProvidesActivity, which asks the module's providesActivity on every call. Since the module
 * casts its stored view, the activity returned is that same view object.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixmerex.fan.app.activity.MainActivity;

public final class MainActivityModule_ProvidesActivityFactory implements Factory<MainActivity> {
    private final MainActivityModule module;

    public MainActivityModule_ProvidesActivityFactory(MainActivityModule module) {
        this.module = module;
    }

    @Override
    public MainActivity get() {
        return provideInstance(module);
    }

    public static MainActivity provideInstance(MainActivityModule module) {
        return proxyProvidesActivity(module);
    }

    public static MainActivityModule_ProvidesActivityFactory create(MainActivityModule module) {
        return new MainActivityModule_ProvidesActivityFactory(module);
    }

    /**
     * A ClassCastException from the module's cast passes straight out of this call. A returned
     * value is handed to Preconditions.checkNotNull.
     */
    public static MainActivity proxyProvidesActivity(MainActivityModule instance) {
        return Preconditions.checkNotNull(instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
