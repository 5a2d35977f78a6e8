/*
 * Fills the two injected fields of a HomeScreenRoundiesUtils from Dagger providers, either through
 * injectMembers or through the static per-field injectors.
 */
package com.ixmerex.fan.app.utils;

import dagger.MembersInjector;

import com.ixmerex.fan.service.TicketmasterCallback;
import com.ixmerex.fan.service.TicketmasterService;

import javax.inject.Provider;

public final class HomeScreenRoundiesUtils_MembersInjector implements MembersInjector<HomeScreenRoundiesUtils> {
    private final Provider<TicketmasterService> serviceProvider;
    private final Provider<TicketmasterCallback> callbackProvider;

    public HomeScreenRoundiesUtils_MembersInjector(Provider<TicketmasterService> serviceProvider,
            Provider<TicketmasterCallback> callbackProvider) {
        this.serviceProvider = serviceProvider;
        this.callbackProvider = callbackProvider;
    }

    /**
     * Factory that takes the same two providers as the constructor.
     */
    public static MembersInjector<HomeScreenRoundiesUtils> create(
            Provider<TicketmasterService> serviceProvider,
            Provider<TicketmasterCallback> callbackProvider) {
        return new HomeScreenRoundiesUtils_MembersInjector(serviceProvider, callbackProvider);
    }

    /**
     * Asks each provider for a value on every injection, the service first and then the callback.
     */
    @Override
    public void injectMembers(HomeScreenRoundiesUtils instance) {
        injectService(instance, serviceProvider.get());
        injectCallback(instance, callbackProvider.get());
    }

    /**
     * Writes the field directly, which works because the field is package-private and this class
     * is in the same package.
     */
    public static void injectService(HomeScreenRoundiesUtils instance,
            TicketmasterService service) {
        instance.service = service;
    }

    public static void injectCallback(HomeScreenRoundiesUtils instance,
            TicketmasterCallback callback) {
        instance.callback = callback;
    }
}
