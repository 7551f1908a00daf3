/*
 * Dagger module for app-wide singletons: the App itself, the HTTP and preferences helpers bound to
 * their interfaces, the DataManager built from both, the current user loaded from preferences, and
 * a map of base request parameters. Each is created once per AppComponent, and App.onCreate builds
 * that component.
 */
package com.velmero.ctxnyapp.di.module;

import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.di.qualifier.ApiBaseParams;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.http.HttpHelper;
import com.velmero.ctxnyapp.model.http.RetrofitHelper;
import com.velmero.ctxnyapp.model.prefs.ImplPreferencesHelper;
import com.velmero.ctxnyapp.model.prefs.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        // RetrofitHelper is injected on its own and exposed here as the HttpHelper interface.
        return retrofitHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper implPreferencesHelper) {
        return implPreferencesHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        // Single instance per component, so every screen shares the same helpers through it.
        return new DataManager(httpHelper, preferencesHelper);
    }

    /**
     * The stored user and its session token, or an empty user.
     */
    @Provides
    @Singleton
    RxUser provideUserInfo(PreferencesHelper preferencesHelper) {
        // getUserInfo must return a bean even when nothing is stored, since getVerify is called on
        // it.
        UserInfoBean userInfoBean = preferencesHelper.getUserInfo();
        RxUser rxUser = new RxUser();
        rxUser.setUserInfoBean(userInfoBean, userInfoBean.getVerify());
        return rxUser;
    }

    @Provides
    @Singleton
    @ApiBaseParams
    Map<String, String> provideBaseParams(RxUser rxUser) {
        Map<String, String> params = new HashMap<>();
        // The values are read once, when the singleton map is first built; the map holds those
        // strings and does not follow later changes to RxUser.
        params.put("userId", rxUser.getId());
        params.put("verify", rxUser.getVerify());
        return params;
    }
}
