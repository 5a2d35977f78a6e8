/*
 * Fills PushNotificationHandler's endpointService field. It holds a dr.a_2 of EndpointService, and
 * injectMembers calls that object's get() and stores the result through injectEndpointService,
 * which writes the package-visible field directly.
 */
package com.ixmerex.fan.app.widget;

import ca.a_2;

import com.ixmerex.fan.service.EndpointService;

public final class PushNotificationHandler_MembersInjector
    implements a_2<PushNotificationHandler> {
  private final dr.a_2<EndpointService> endpointServiceProvider;

  public PushNotificationHandler_MembersInjector(dr.a_2<EndpointService> endpointServiceProvider) {
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static a_2<PushNotificationHandler> create(
      dr.a_2<EndpointService> endpointServiceProvider) {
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
