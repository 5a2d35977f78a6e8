/*
 * Fills PushNotificationHandler's endpointService field. It holds a javax.inject.Provider of EndpointService, and
 * injectMembers calls that object's get() and stores the result through injectEndpointService,
 * which writes the package-visible field directly.
 */
package com.ixmerex.fan.app.widget;

import dagger.MembersInjector;

import com.ixmerex.fan.service.EndpointService;

public final class PushNotificationHandler_MembersInjector
    implements MembersInjector<PushNotificationHandler> {
  private final javax.inject.Provider<EndpointService> endpointServiceProvider;

  public PushNotificationHandler_MembersInjector(javax.inject.Provider<EndpointService> endpointServiceProvider) {
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static MembersInjector<PushNotificationHandler> create(
      javax.inject.Provider<EndpointService> endpointServiceProvider) {
    return new PushNotificationHandler_MembersInjector(endpointServiceProvider);
  }

  @Override
  public void injectMembers(PushNotificationHandler instance) {
    injectEndpointService(instance, endpointServiceProvider.get());
  }

  public static void injectEndpointService(
      PushNotificationHandler instance, EndpointService endpointService) {
    // Static, so it can be called without an injector instance; it overwrites any value already in
    // the field.
    instance.endpointService = endpointService;
  }
}
