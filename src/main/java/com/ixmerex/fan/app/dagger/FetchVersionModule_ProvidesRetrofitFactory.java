/*
 * Supplies a Retrofit instance from a FetchVersionModule. get() runs provideInstance and then
 * proxyProvidesRetrofit, which calls the module's providesRetrofit on every request. This class
 * keeps no copy, so repeated get() calls share an object only if the module returns the same one.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class FetchVersionModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
    private final FetchVersionModule module;

    public FetchVersionModule_ProvidesRetrofitFactory(FetchVersionModule module) {
        this.module = module;
    }

    @Override
    public Retrofit get() {
        return provideInstance(module);
    }

    public static Retrofit provideInstance(FetchVersionModule module) {
        return proxyProvidesRetrofit(module);
    }

    public static FetchVersionModule_ProvidesRetrofitFactory create(FetchVersionModule module) {
        return new FetchVersionModule_ProvidesRetrofitFactory(module);
    }

    /**
     * The module's Retrofit is handed to Preconditions.checkNotNull along with a message
     * forbidding a null result.
     */
    public static Retrofit proxyProvidesRetrofit(FetchVersionModule instance) {
        return Preconditions.checkNotNull(instance.providesRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
