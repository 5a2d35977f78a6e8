/*
 * Adapts FetchVersionModule.providesFetchVersionCallback to the Factory interface. Each get runs
 * through provideInstance and the static proxy to the module, which builds a new
 * FetchVersionCallback from its stored Context every time. DaggerAppComponent's initialize creates
 * no provider from this factory.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixmerex.fan.service.FetchVersionCallback;

public final class FetchVersionModule_ProvidesFetchVersionCallbackFactory implements Factory<FetchVersionCallback> {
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
    // The module's callback goes through Preconditions.checkNotNull with the null-provision message before it is
    // returned.
    return Preconditions.checkNotNull(instance.providesFetchVersionCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
