/*
 * Adapts FetchVersionModule.providesFetchVersionCallback to the b_2 interface. Each get runs
 * through provideInstance and the static proxy to the module, which builds a new
 * FetchVersionCallback from its stored Context every time. DaggerAppComponent's initialize creates
 * no provider from this factory.
 */
package com.ixmerex.fan.app.dagger;

import cb.b_2;
import cb.d_2;

import com.ixmerex.fan.service.FetchVersionCallback;

public final class FetchVersionModule_ProvidesFetchVersionCallbackFactory implements b_2<FetchVersionCallback> {
  private final FetchVersionModule module;

  public FetchVersionModule_ProvidesFetchVersionCallbackFactory(FetchVersionModule module) {
    this.module = module;
  }

  @Override
  public FetchVersionCallback get() {
    return provideInstance(module);
  }

  public static FetchVersionCallback provideInstance(FetchVersionModule module) {
    return proxyProvidesFetchVersionCallback(module);
  }

  public static FetchVersionModule_ProvidesFetchVersionCallbackFactory create(
      FetchVersionModule module) {
    return new FetchVersionModule_ProvidesFetchVersionCallbackFactory(module);
  }

  public static FetchVersionCallback proxyProvidesFetchVersionCallback(FetchVersionModule instance) {
    // The module's callback goes through d_2.a with the null-provision message before it is
    // returned.
    return d_2.a(instance.providesFetchVersionCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
