/*
 * Factory that returns the App held by an AppModule on each get() and refuses a null one with a
 * NullPointerException.
 */
package com.velmero.ctxnyapp.di.module;

import com.velmero.ctxnyapp.base.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public App get() {
    // The message names the rule that was broken: a @Provides method not marked @Nullable returned
    // null.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<App> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
