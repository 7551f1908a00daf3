/*
 * Builds and holds the application-wide object graph: a Builder collects the AppModule and an
 * optional HttpModule, initialize wires one provider per dependency, and the getters hand out
 * objects from those providers. Every provider except the RetrofitHelper one is wrapped in
 * DoubleCheck, so it builds its object once per component and returns that same instance
 * afterwards. Data flows from the OkHttp and Retrofit builders through one shared client into two
 * Retrofit instances and their service interfaces, then into RetrofitHelper, HttpHelper and
 * finally DataManager, which also takes the preferences helper.
 */
package com.velmero.ctxnyapp.di.component;

import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.di.module.AppModule;
import com.velmero.ctxnyapp.di.module.AppModule_ProvideApplicationContextFactory;
import com.velmero.ctxnyapp.di.module.AppModule_ProvideBaseParamsFactory;
import com.velmero.ctxnyapp.di.module.AppModule_ProvideDataManagerFactory;
import com.velmero.ctxnyapp.di.module.AppModule_ProvideHttpHelperFactory;
import com.velmero.ctxnyapp.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.velmero.ctxnyapp.di.module.AppModule_ProvideUserInfoFactory;
import com.velmero.ctxnyapp.di.module.HttpModule;
import com.velmero.ctxnyapp.di.module.HttpModule_ProvideAppRetrofitFactory;
import com.velmero.ctxnyapp.di.module.HttpModule_ProvideAppServiceFactory;
import com.velmero.ctxnyapp.di.module.HttpModule_ProvideClientFactory;
import com.velmero.ctxnyapp.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.velmero.ctxnyapp.di.module.HttpModule_ProvidePileRetrofitFactory;
import com.velmero.ctxnyapp.di.module.HttpModule_ProvidePileServiceFactory;
import com.velmero.ctxnyapp.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.http.HttpHelper;
import com.velmero.ctxnyapp.model.http.RetrofitHelper;
import com.velmero.ctxnyapp.model.http.RetrofitHelper_Factory;
import com.velmero.ctxnyapp.model.http.api.ApisApp;
import com.velmero.ctxnyapp.model.http.api.ApisPile;
import com.velmero.ctxnyapp.model.prefs.ImplPreferencesHelper;
import com.velmero.ctxnyapp.model.prefs.ImplPreferencesHelper_Factory;
import com.velmero.ctxnyapp.model.prefs.PreferencesHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<RxUser> provideUserInfoProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> providePileRetrofitProvider;

  private Provider<ApisPile> providePileServiceProvider;

  private Provider<Retrofit> provideAppRetrofitProvider;

  private Provider<ApisApp> provideAppServiceProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<Map<String, String>> provideBaseParamsProvider;

  /**
   * The assert only runs when the JVM has assertions enabled; Builder.build has already rejected a
   * missing appModule before this constructor is reached.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory captures the provider fields
   * passed to it at this moment, so moving an assignment below a line that reads its field would
   * hand null to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));

    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));

    // The cached preferences helper is reused by both the user info and the DataManager providers,
    // so all three see one instance.
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferencesHelperFactory.create(
                builder.appModule, ImplPreferencesHelper_Factory.create()));

    // User info is derived from the preferences helper and shared by the HTTP client and the base
    // params below.
    this.provideUserInfoProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserInfoFactory.create(builder.appModule, providePreferencesHelperProvider));

    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClientFactory.create(
                builder.httpModule, provideOkHttpBuilderProvider, provideUserInfoProvider));

    // Both Retrofit instances here and at the app Retrofit below receive the same cached
    // Retrofit.Builder and OkHttpClient; what differs between them is decided inside the
    // HttpModule methods.
    this.providePileRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvidePileRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));

    this.providePileServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvidePileServiceFactory.create(builder.httpModule, providePileRetrofitProvider));

    this.provideAppRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideAppRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));

    this.provideAppServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideAppServiceFactory.create(builder.httpModule, provideAppRetrofitProvider));

    // Not wrapped in DoubleCheck, so each get builds a new RetrofitHelper; its only reader here is
    // the cached HttpHelper provider, which asks for one once.
    this.retrofitHelperProvider =
        RetrofitHelper_Factory.create(providePileServiceProvider, provideAppServiceProvider);

    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));

    this.provideDataManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule, provideHttpHelperProvider, providePreferencesHelperProvider));

    // Built on the first provideBaseParams call from the cached user info and then reused for the
    // component's lifetime.
    this.provideBaseParamsProvider =
        DoubleCheck.provider(
            AppModule_ProvideBaseParamsFactory.create(builder.appModule, provideUserInfoProvider));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    // Creates a new RetrofitHelper on each call from the cached services, separate from the one
    // held by HttpHelper.
    return new RetrofitHelper(providePileServiceProvider.get(), provideAppServiceProvider.get());
  }

  @Override
  public ImplPreferencesHelper preferencesHelper() {
    // Returns a new ImplPreferencesHelper on each call, not the cached instance behind
    // providePreferencesHelperProvider that DataManager and user info use.
    return new ImplPreferencesHelper();
  }

  @Override
  public RxUser getUserInfo() {
    return provideUserInfoProvider.get();
  }

  @Override
  public Map<String, String> provideBaseParams() {
    return provideBaseParamsProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * appModule is required and its absence throws IllegalStateException, while a missing
     * HttpModule is replaced by a default instance, so callers need only set appModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so the failure surfaces at this setter rather than later
     * in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
