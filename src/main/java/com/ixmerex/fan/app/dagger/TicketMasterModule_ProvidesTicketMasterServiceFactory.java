/*
 * Supplies a TicketmasterService from a TicketMasterModule. get() runs provideInstance and then
 * proxyProvidesTicketMasterService, which calls the module's providesTicketMasterService. Each
 * call creates a new service and runs its injectDependencies first, so every get() returns a
 * distinct, already-prepared instance.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixmerex.fan.service.TicketmasterService;

public final class TicketMasterModule_ProvidesTicketMasterServiceFactory implements Factory<TicketmasterService> {
    private final TicketMasterModule module;

    public TicketMasterModule_ProvidesTicketMasterServiceFactory(TicketMasterModule module) {
        this.module = module;
    }

    @Override
    public TicketmasterService get() {
        return provideInstance(module);
    }

    public static TicketmasterService provideInstance(TicketMasterModule module) {
        return proxyProvidesTicketMasterService(module);
    }

    public static TicketMasterModule_ProvidesTicketMasterServiceFactory create(TicketMasterModule module) {
        return new TicketMasterModule_ProvidesTicketMasterServiceFactory(module);
    }

    /**
     * Any exception thrown by injectDependencies inside the module escapes from here. A returned
     * service goes to Preconditions.checkNotNull.
     */
    public static TicketmasterService proxyProvidesTicketMasterService(TicketMasterModule instance) {
        return Preconditions.checkNotNull(instance.providesTicketMasterService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
