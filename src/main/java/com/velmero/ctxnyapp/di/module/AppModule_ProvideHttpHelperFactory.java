/*
 * Supplies an HttpHelper by fetching a RetrofitHelper from its provider and handing it to
 * AppModule.provideHttpHelper on every get(), with no caching of its own.
 */
package com.velmero.ctxnyapp.di.module;

import com.velmero.ctxnyapp.model.http.HttpHelper;
import com.velmero.ctxnyapp.model.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    // Checked only with assertions enabled, so a null provider is otherwise caught later, in
    // get().
    assert module != null;
    this.module = module;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    // The RetrofitHelper is fetched fresh on each call; a null result throws with this message.
    return Preconditions.checkNotNull(
        module.provideHttpHelper(retrofitHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpHelper> create(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }
}
