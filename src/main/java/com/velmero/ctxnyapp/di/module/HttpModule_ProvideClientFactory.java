/*
 * Supplies the OkHttpClient for Dagger by handing a builder and the current RxUser, each fetched
 * from its provider on every get(), to HttpModule.provideClient, and throws NullPointerException
 * if that returns null. create wires the module and providers; proxyProvideClient calls
 * provideClient directly with ready-made arguments, skipping the providers and the null check.
 */
package com.velmero.ctxnyapp.di.module;

import com.velmero.ctxnyapp.model.bean.RxUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<RxUser> rxUserProvider;

  public HttpModule_ProvideClientFactory(
      HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<RxUser> rxUserProvider) {
    // These null checks take effect only when assertions are enabled in the JVM.
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert rxUserProvider != null;
    this.rxUserProvider = rxUserProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideClient(builderProvider.get(), rxUserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<RxUser> rxUserProvider) {
    return new HttpModule_ProvideClientFactory(module, builderProvider, rxUserProvider);
  }

  public static OkHttpClient proxyProvideClient(
      HttpModule instance, OkHttpClient.Builder builder, RxUser rxUser) {
    return instance.provideClient(builder, rxUser);
  }
}
