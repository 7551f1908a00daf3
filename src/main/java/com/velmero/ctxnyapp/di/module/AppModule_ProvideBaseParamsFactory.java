/*
 * Supplies the string map of base request parameters for Dagger: each get() fetches an RxUser from
 * its provider, passes it to AppModule.provideBaseParams and returns the map, throwing
 * NullPointerException with the shown message if the module returns null. create is the static way
 * to build the factory from a module and a provider.
 */
package com.velmero.ctxnyapp.di.module;

import com.velmero.ctxnyapp.model.bean.RxUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class AppModule_ProvideBaseParamsFactory implements Factory<Map<String, String>> {
  private final AppModule module;

  private final Provider<RxUser> rxUserProvider;

  public AppModule_ProvideBaseParamsFactory(AppModule module, Provider<RxUser> rxUserProvider) {
    assert module != null;
    this.module = module;
    assert rxUserProvider != null;
    this.rxUserProvider = rxUserProvider;
  }

  @Override
  public Map<String, String> get() {
    return Preconditions.checkNotNull(
        module.provideBaseParams(rxUserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<String, String>> create(
      AppModule module, Provider<RxUser> rxUserProvider) {
    return new AppModule_ProvideBaseParamsFactory(module, rxUserProvider);
  }
}
