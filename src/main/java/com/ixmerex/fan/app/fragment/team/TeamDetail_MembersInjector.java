/*
 * Fills TeamDetail's service and callback fields. The constructor, or create, stores one provider
 * for each field, and injectMembers asks each provider for an object and assigns it through the
 * static inject methods. Those static methods can also set a single field directly. They write
 * TeamDetail's package-private fields, so this class must stay in TeamDetail's package.
 */
package com.ixmerex.fan.app.fragment.team;

import dagger.MembersInjector;

import com.ixmerex.fan.service.TicketmasterCallback;
import com.ixmerex.fan.service.TicketmasterService;

public final class TeamDetail_MembersInjector implements MembersInjector<TeamDetail> {
  private final javax.inject.Provider<TicketmasterService> serviceProvider;

  private final javax.inject.Provider<TicketmasterCallback> callbackProvider;

  public TeamDetail_MembersInjector(
      javax.inject.Provider<TicketmasterService> serviceProvider,
      javax.inject.Provider<TicketmasterCallback> callbackProvider) {
    this.serviceProvider = serviceProvider;
    this.callbackProvider = callbackProvider;
  }

  public static MembersInjector<TeamDetail> create(
      javax.inject.Provider<TicketmasterService> serviceProvider,
      javax.inject.Provider<TicketmasterCallback> callbackProvider) {
    return new TeamDetail_MembersInjector(serviceProvider, callbackProvider);
  }

  @Override
  public void injectMembers(TeamDetail instance) {
    // The service is assigned before the callback; TeamDetail reads neither until
    // setupTeamTickets, which runs after injection.
    injectService(instance, serviceProvider.get());
    injectCallback(instance, callbackProvider.get());
  }

  public static void injectService(TeamDetail instance, TicketmasterService service) {
    instance.service = service;
  }

  public static void injectCallback(TeamDetail instance, TicketmasterCallback callback) {
    instance.callback = callback;
  }
}
