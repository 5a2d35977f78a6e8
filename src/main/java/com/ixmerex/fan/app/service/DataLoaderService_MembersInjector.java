/*
 * Dagger members injector that fills DataLoaderService.endpointService from a Provider; the
 * component's inject call goes through it to set the field.
 */
package com.ixmerex.fan.app.service;

import dagger.MembersInjector;

import com.ixmerex.fan.service.EndpointService;

import javax.inject.Provider;

public final class DataLoaderService_MembersInjector implements MembersInjector<DataLoaderService> {
  private final Provider<EndpointService> endpointServiceProvider;

  public DataLoaderService_MembersInjector(Provider<EndpointService> endpointServiceProvider) {
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static MembersInjector<DataLoaderService> create(Provider<EndpointService> endpointServiceProvider) {
    return new DataLoaderService_MembersInjector(endpointServiceProvider);
  }

  @Override
  public void injectMembers(DataLoaderService instance) {
    // Asks the provider for a value on each injection, so whether instances are shared depends on
    // the provider's binding.
    injectEndpointService(instance, endpointServiceProvider.get());
  }

  public static void injectEndpointService(DataLoaderService instance, EndpointService endpointService) {
    // Assigns the package-private field directly, which works because both classes are in the same
    // package.
    instance.endpointService = endpointService;
  }
}
