/*
 * Supplies a TwitterClient by pairing a TwitterModule with a provider of OkHttpClient. Each get()
 * passes through provideInstance, which first asks clientProvider for a client and then passes it
 * to proxyProvidesTwitterCall. That method calls the module's providesTwitterCall. Nothing is
 * cached, so each get() also asks the client provider again.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixmerex.fan.app.service.TwitterClient;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TwitterModule_ProvidesTwitterCallFactory implements Factory<TwitterClient> {
    private final TwitterModule module;
    private final Provider<OkHttpClient> clientProvider;

    public TwitterModule_ProvidesTwitterCallFactory(TwitterModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public TwitterClient get() {
        return provideInstance(module, clientProvider);
    }

    public static TwitterClient provideInstance(TwitterModule module, Provider<OkHttpClient> clientProvider) {
        // The client is fetched before the module is called, so an exception from clientProvider
        // stops the call before providesTwitterCall runs.
        return proxyProvidesTwitterCall(module, clientProvider.get());
    }

    public static TwitterModule_ProvidesTwitterCallFactory create(TwitterModule module, Provider<OkHttpClient> clientProvider) {
        return new TwitterModule_ProvidesTwitterCallFactory(module, clientProvider);
    }

    public static TwitterClient proxyProvidesTwitterCall(TwitterModule instance, OkHttpClient client) {
        // Whatever the module builds from the given client goes to Preconditions.checkNotNull with
        // a message forbidding null.
        return Preconditions.checkNotNull(instance.providesTwitterCall(client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
