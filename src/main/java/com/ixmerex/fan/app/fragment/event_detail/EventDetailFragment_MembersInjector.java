/*
 * Fills EventDetailFragment's endpointService field from a Provider. injectMembers asks the
 * provider for a value on each call and writes it straight into the field. Because the field is
 * package-visible, the static helper can set it from outside the class.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import dagger.MembersInjector;

import com.ixmerex.fan.service.EndpointService;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  private final Provider<EndpointService> endpointServiceProvider;

  public EventDetailFragment_MembersInjector(Provider<EndpointService> endpointServiceProvider) {
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static MembersInjector<EventDetailFragment> create(
      Provider<EndpointService> endpointServiceProvider) {
    return new EventDetailFragment_MembersInjector(endpointServiceProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    injectEndpointService(instance, endpointServiceProvider.get());
  }

  public static void injectEndpointService(
      EventDetailFragment instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
