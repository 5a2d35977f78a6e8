/*
 * Supplies a TicketmasterCallback from a TicketMasterModule. get() calls provideInstance, which
 * calls proxyProvidesTicketmasterCallback, which asks the module's providesTicketmasterCallback.
 * The module constructs a new callback every time, so two get() calls never share a callback
 * object.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixmerex.fan.service.TicketmasterCallback;

public final class TicketMasterModule_ProvidesTicketmasterCallbackFactory implements Factory<TicketmasterCallback> {
    private final TicketMasterModule module;

    public TicketMasterModule_ProvidesTicketmasterCallbackFactory(TicketMasterModule module) {
        this.module = module;
    }

    @Override
    public TicketmasterCallback get() {
        return provideInstance(module);
    }

    public static TicketmasterCallback provideInstance(TicketMasterModule module) {
        return proxyProvidesTicketmasterCallback(module);
    }

    public static TicketMasterModule_ProvidesTicketmasterCallbackFactory create(TicketMasterModule module) {
        return new TicketMasterModule_ProvidesTicketmasterCallbackFactory(module);
    }

    /**
     * The new callback is passed to Preconditions.checkNotNull together with a message stating
     * that null may not be returned.
     */
    public static TicketmasterCallback proxyProvidesTicketmasterCallback(TicketMasterModule instance) {
        return Preconditions.checkNotNull(instance.providesTicketmasterCallback(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
