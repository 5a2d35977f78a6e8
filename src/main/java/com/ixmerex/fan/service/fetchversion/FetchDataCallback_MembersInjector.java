/*
 * Supplies a FetchDataCallback's endpointService field from a Provider. injectMembers asks the
 * provider for an EndpointService on each call and writes it straight into the instance's field,
 * so that field cannot be private. The static injectEndpointService does the same write with a
 * value the caller already holds.
 */
package com.ixmerex.fan.service.fetchversion;

import com.ixmerex.fan.service.EndpointService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FetchDataCallback_MembersInjector implements MembersInjector<FetchDataCallback> {
  private final Provider<EndpointService> endpointServiceProvider;

  public FetchDataCallback_MembersInjector(Provider<EndpointService> endpointServiceProvider) {
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static MembersInjector<FetchDataCallback> create(Provider<EndpointService> endpointServiceProvider) {
    return new FetchDataCallback_MembersInjector(endpointServiceProvider);
  }

  @Override
  public void injectMembers(FetchDataCallback instance) {
    injectEndpointService(instance, endpointServiceProvider.get());
  }

  public static void injectEndpointService(FetchDataCallback instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
