/*
 * Adapts DataModule.providesEndpointService to the Factory interface so DaggerAppComponent can store
 * it as the endpoint provider. Each get reaches the module through provideInstance and the proxy,
 * and the module builds a new EndpointService every time.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixmerex.fan.service.EndpointService;

public final class DataModule_ProvidesEndpointServiceFactory implements Factory<EndpointService> {
  private final DataModule module;

  public DataModule_ProvidesEndpointServiceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public EndpointService get() {
    return provideInstance(module);
  }

  public static EndpointService provideInstance(DataModule module) {
    return proxyProvidesEndpointService(module);
  }

  public static DataModule_ProvidesEndpointServiceFactory create(DataModule module) {
    return new DataModule_ProvidesEndpointServiceFactory(module);
  }

  public static EndpointService proxyProvidesEndpointService(DataModule instance) {
    // The new service is passed through Preconditions.checkNotNull with the null-provision message before it is
    // returned.
    return Preconditions.checkNotNull(instance.providesEndpointService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
