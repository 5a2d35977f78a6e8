/*
 * Adapts AppModule.providesApplication to the b_2 interface so DaggerAppComponent can back
 * context() with it. Each get calls down through the two static helpers to the module's stored
 * application.
 */
package com.ixmerex.fan.app.dagger;

import cb.b_2;
import cb.d_2;

import com.ixmerex.fan.app.MainApplication;

public final class AppModule_ProvidesApplicationFactory implements b_2<MainApplication> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MainApplication get() {
    return provideInstance(module);
  }

  public static MainApplication provideInstance(AppModule module) {
    return proxyProvidesApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static MainApplication proxyProvidesApplication(AppModule instance) {
    // The module's result goes through d_2.a with the null-provision message and is then returned.
    return d_2.a(instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
