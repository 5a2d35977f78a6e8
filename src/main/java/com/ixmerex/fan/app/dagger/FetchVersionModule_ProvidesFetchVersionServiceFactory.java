/*
 * Supplies a FetchVersionService by asking the FetchVersionModule it was built with for one. Each
 * get() goes through provideInstance to proxyProvidesFetchVersionService, which calls the module's
 * providesFetchVersionService. Nothing is cached here, so every get() returns whatever the module
 * hands back on that call.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixmerex.fan.service.FetchVersionService;

public final class FetchVersionModule_ProvidesFetchVersionServiceFactory implements Factory<FetchVersionService> {
    private final FetchVersionModule module;

    public FetchVersionModule_ProvidesFetchVersionServiceFactory(FetchVersionModule module) {
        this.module = module;
    }

    @Override
    public FetchVersionService get() {
        return provideInstance(module);
    }

    public static FetchVersionService provideInstance(FetchVersionModule module) {
        return proxyProvidesFetchVersionService(module);
    }

    public static FetchVersionModule_ProvidesFetchVersionServiceFactory create(FetchVersionModule module) {
        return new FetchVersionModule_ProvidesFetchVersionServiceFactory(module);
    }

    public static FetchVersionService proxyProvidesFetchVersionService(FetchVersionModule instance) {
        // The module's result goes to Preconditions.checkNotNull with a message saying a null
        // result is not allowed.
        return Preconditions.checkNotNull(instance.providesFetchVersionService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
