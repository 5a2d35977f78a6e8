/*
 * Fills FetchVersionService's @Inject Retrofit field for Dagger. injectMembers asks the provider
 * for a Retrofit on each call and hands it to injectRetrofit, which assigns the package-private
 * field directly.
 */
package com.ixmerex.fan.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FetchVersionService_MembersInjector implements MembersInjector<FetchVersionService> {
  private final Provider<Retrofit> retrofitProvider;

  public FetchVersionService_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<FetchVersionService> create(Provider<Retrofit> retrofitProvider) {
    return new FetchVersionService_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(FetchVersionService instance) {
    // Each instance gets its own provider lookup; whether that Retrofit is shared depends on how
    // the binding is scoped.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(FetchVersionService instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
