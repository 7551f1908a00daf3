/*
 * Supplies a PreferencesHelper by fetching an ImplPreferencesHelper and passing it to
 * AppModule.providePreferencesHelper each time get() runs. The factory adds no caching, so how
 * often a new helper appears depends on the provider it was given.
 */
package com.velmero.ctxnyapp.di.module;

import com.velmero.ctxnyapp.model.prefs.ImplPreferencesHelper;
import com.velmero.ctxnyapp.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(
      AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    // Asserts only fire when assertions are enabled; without them a null is kept here and surfaces
    // in get().
    assert module != null;
    this.module = module;
    assert implPreferencesHelperProvider != null;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // The module receives the concrete helper and returns it under the interface type; null throws
    // instead of returning.
    return Preconditions.checkNotNull(
        module.providePreferencesHelper(implPreferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesHelper> create(
      AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, implPreferencesHelperProvider);
  }
}
