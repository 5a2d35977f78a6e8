/*
 * Supplies an OkHttpClient from a TwitterModule. get() runs provideInstance and then
 * proxyProvidesClient, which calls the module's providesClient on each request. Because this class
 * stores no client, repeated get() calls share an object only if the module returns the same one.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class TwitterModule_ProvidesClientFactory implements Factory<OkHttpClient> {
    private final TwitterModule module;

    public TwitterModule_ProvidesClientFactory(TwitterModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideInstance(module);
    }

    public static OkHttpClient provideInstance(TwitterModule module) {
        return proxyProvidesClient(module);
    }

    public static TwitterModule_ProvidesClientFactory create(TwitterModule module) {
        return new TwitterModule_ProvidesClientFactory(module);
    }

    /**
     * The module's client is handed to Preconditions.checkNotNull with a null-forbidding message.
     */
    public static OkHttpClient proxyProvidesClient(TwitterModule instance) {
        return Preconditions.checkNotNull(instance.providesClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
