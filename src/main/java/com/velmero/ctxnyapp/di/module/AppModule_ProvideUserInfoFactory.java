/*
 * Supplies the RxUser for Dagger by fetching a PreferencesHelper from its provider and passing it
 * to AppModule.provideUserInfo; a null result fails with NullPointerException instead of being
 * returned. The factory keeps no result of its own, so each get() calls the module again, and
 * create simply wraps the constructor.
 */
package com.velmero.ctxnyapp.di.module;

import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserInfoFactory implements Factory<RxUser> {
  private final AppModule module;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideUserInfoFactory(
      AppModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    assert module != null;
    this.module = module;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public RxUser get() {
    return Preconditions.checkNotNull(
        module.provideUserInfo(preferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxUser> create(
      AppModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideUserInfoFactory(module, preferencesHelperProvider);
  }
}
