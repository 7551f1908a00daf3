/*
 * Turns a Retrofit instance into the ApisApp service by passing it to HttpModule.provideAppService
 * each time get() is called. The static proxy does the same with a Retrofit supplied by the
 * caller.
 */
package com.velmero.ctxnyapp.di.module;

import com.velmero.ctxnyapp.model.http.api.ApisApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideAppServiceFactory implements Factory<ApisApp> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideAppServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts only run with assertions enabled; a null provider otherwise shows up in get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApisApp get() {
    // The Retrofit instance is fetched anew per call, so whether services share one depends on
    // that provider; null from the module throws.
    return Preconditions.checkNotNull(
        module.provideAppService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApisApp> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideAppServiceFactory(module, retrofitProvider);
  }

  /**
   * Calls the module directly, without the null check that get() applies.
   */
  public static ApisApp proxyProvideAppService(HttpModule instance, Retrofit retrofit) {
    return instance.provideAppService(retrofit);
  }
}
