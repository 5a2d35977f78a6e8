/*
 * Adapts DataModule.providesEndpointService to the b_2 interface so DaggerAppComponent can store
 * it as the endpoint provider. Each get reaches the module through provideInstance and the proxy,
 * and the module builds a new EndpointService every time.
 */
package com.ixmerex.fan.app.dagger;

import cb.b_2;
import cb.d_2;

import com.ixmerex.fan.service.EndpointService;

public final class DataModule_ProvidesEndpointServiceFactory implements b_2<EndpointService> {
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
    // The new service is passed through d_2.a with the null-provision message before it is
    // returned.
    return d_2.a(instance.providesEndpointService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
