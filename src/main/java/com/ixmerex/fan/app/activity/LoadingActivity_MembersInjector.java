/*
 * Supplies LoadingActivity's endpointService field from a Dagger Provider. injectMembers fetches
 * one instance per call and assigns it directly, which requires the field to stay non-private.
 */
package com.ixmerex.fan.app.activity;

import dagger.MembersInjector;

import com.ixmerex.fan.service.EndpointService;

import javax.inject.Provider;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<EndpointService> endpointServiceProvider;

  public LoadingActivity_MembersInjector(Provider<EndpointService> endpointServiceProvider) {
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static MembersInjector<LoadingActivity> create(
      Provider<EndpointService> endpointServiceProvider) {
    return new LoadingActivity_MembersInjector(endpointServiceProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    injectEndpointService(instance, endpointServiceProvider.get());
  }

  public static void injectEndpointService(LoadingActivity instance,
      EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
