/*
 * Supplies a Retrofit client from a TicketMasterModule. get() runs provideInstance and then
 * proxyProvidesRetrofit, which calls the module's providesRetrofit. The module builds a new client
 * each time, so every get() returns a distinct Retrofit instance.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class TicketMasterModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
    private final TicketMasterModule module;

    public TicketMasterModule_ProvidesRetrofitFactory(TicketMasterModule module) {
        this.module = module;
    }

    @Override
    public Retrofit get() {
        return provideInstance(module);
    }

    public static Retrofit provideInstance(TicketMasterModule module) {
        return proxyProvidesRetrofit(module);
    }

    public static TicketMasterModule_ProvidesRetrofitFactory create(TicketMasterModule module) {
        return new TicketMasterModule_ProvidesRetrofitFactory(module);
    }

    /**
     * The freshly built client is passed to Preconditions.checkNotNull with a message forbidding
     * null.
     */
    public static Retrofit proxyProvidesRetrofit(TicketMasterModule instance) {
        return Preconditions.checkNotNull(instance.providesRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
