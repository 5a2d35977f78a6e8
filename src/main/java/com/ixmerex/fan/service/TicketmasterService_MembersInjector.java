/*
 * Fills TicketmasterService's @Inject Retrofit field for Dagger. injectMembers asks the provider
 * for a Retrofit on each call and hands it to injectRetrofit, which assigns the package-private
 * field directly.
 */
package com.ixmerex.fan.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TicketmasterService_MembersInjector implements MembersInjector<TicketmasterService> {
  private final Provider<Retrofit> retrofitProvider;

  public TicketmasterService_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<TicketmasterService> create(Provider<Retrofit> retrofitProvider) {
    return new TicketmasterService_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(TicketmasterService instance) {
    // Each instance gets its own provider lookup; whether that Retrofit is shared depends on how
    // the binding is scoped.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(TicketmasterService instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
