/*
 * Produces a Retrofit instance from HttpModule.provideAppRetrofit, feeding it a Retrofit.Builder
 * and an OkHttpClient taken from their providers on every get(). The pile factory has the same
 * inputs and shape and calls providePileRetrofit instead. The static proxy method takes both
 * inputs directly, so the providers are skipped.
 */
package com.velmero.ctxnyapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideAppRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideAppRetrofitFactory(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    // Asserts are checked only with assertions enabled; a null provider otherwise fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is requested before the client, and both are requested again on every call; a
    // null result throws with this message.
    return Preconditions.checkNotNull(
        module.provideAppRetrofit(builderProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideAppRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * Calls the module directly, without the null check that get() applies.
   */
  public static Retrofit proxyProvideAppRetrofit(
      HttpModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // Suits a caller that already holds the builder and client and wants no provider lookups.
    return instance.provideAppRetrofit(builder, client);
  }
}
