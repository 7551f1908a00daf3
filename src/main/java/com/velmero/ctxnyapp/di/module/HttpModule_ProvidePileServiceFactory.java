/*
 * Supplies the ApisPile interface for Dagger: each get() takes a Retrofit from its provider,
 * passes it to HttpModule.providePileService and rejects a null result with a NullPointerException
 * carrying the message shown. create builds the factory from the module and provider;
 * proxyProvidePileService calls the module directly, bypassing the provider and the null check.
 */
package com.velmero.ctxnyapp.di.module;

import com.velmero.ctxnyapp.model.http.api.ApisPile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvidePileServiceFactory implements Factory<ApisPile> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvidePileServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApisPile get() {
    // Nothing is cached in this factory: every get() calls providePileService again.
    return Preconditions.checkNotNull(
        module.providePileService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApisPile> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvidePileServiceFactory(module, retrofitProvider);
  }

  public static ApisPile proxyProvidePileService(HttpModule instance, Retrofit retrofit) {
    return instance.providePileService(retrofit);
  }
}
