/*
 * Dagger Factory that builds a RetrofitHelper from providers of its two API services. Each get()
 * call asks both providers again and constructs a new RetrofitHelper; create is a static shorthand
 * for the constructor.
 */
package com.velmero.ctxnyapp.model.http;

import com.velmero.ctxnyapp.model.http.api.ApisApp;
import com.velmero.ctxnyapp.model.http.api.ApisPile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<ApisPile> apisPileProvider;

  private final Provider<ApisApp> apisAppProvider;

  public RetrofitHelper_Factory(
      Provider<ApisPile> apisPileProvider, Provider<ApisApp> apisAppProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled.
    assert apisPileProvider != null;
    this.apisPileProvider = apisPileProvider;
    assert apisAppProvider != null;
    this.apisAppProvider = apisAppProvider;
  }

  @Override
  public RetrofitHelper get() {
    return new RetrofitHelper(apisPileProvider.get(), apisAppProvider.get());
  }

  public static Factory<RetrofitHelper> create(
      Provider<ApisPile> apisPileProvider, Provider<ApisApp> apisAppProvider) {
    return new RetrofitHelper_Factory(apisPileProvider, apisAppProvider);
  }
}
