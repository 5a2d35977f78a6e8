/*
 * Hands the media tab fragment its service and callback. injectMembers pulls one instance from
 * each provider and assigns it to the fragment's fields, service first, then callback. The static
 * inject methods let either dependency be set on its own.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixmerex.fan.service.TicketmasterCallback;
import com.ixmerex.fan.service.TicketmasterService;

public final class EventDetailTabMediaFragment_MembersInjector implements MembersInjector<EventDetailTabMediaFragment> {
  private final Provider<TicketmasterService> serviceProvider;
  private final Provider<TicketmasterCallback> callbackProvider;

  public EventDetailTabMediaFragment_MembersInjector(Provider<TicketmasterService> serviceProvider, Provider<TicketmasterCallback> callbackProvider) {
    this.serviceProvider = serviceProvider;
    this.callbackProvider = callbackProvider;
  }

  public static MembersInjector<EventDetailTabMediaFragment> create(Provider<TicketmasterService> serviceProvider, Provider<TicketmasterCallback> callbackProvider) {
    return new EventDetailTabMediaFragment_MembersInjector(serviceProvider, callbackProvider);
  }

  public void injectMembers(EventDetailTabMediaFragment instance) {
    // The providers are asked anew on every call; nothing is cached in this class, so sharing
    // depends on how each provider was built.
    injectService(instance, serviceProvider.get());
    injectCallback(instance, callbackProvider.get());
  }

  public static void injectService(EventDetailTabMediaFragment instance, TicketmasterService service) {
    instance.service = service;
  }

  public static void injectCallback(EventDetailTabMediaFragment instance, TicketmasterCallback callback) {
    instance.callback = callback;
  }
}
