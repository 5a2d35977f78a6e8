/*
 * Adapts AppModule.providesApplication to the Factory interface so DaggerAppComponent can back
 * context() with it. Each get calls down through the two static helpers to the module's stored
 * application.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixmerex.fan.app.MainApplication;

public final class AppModule_ProvidesApplicationFactory implements Factory<MainApplication> {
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
    // The module's result goes through Preconditions.checkNotNull with the null-provision message and is then returned.
    return Preconditions.checkNotNull(instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
