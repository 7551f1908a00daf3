/*
 * Application-wide Dagger component built from AppModule and HttpModule; its accessors are the
 * only bindings that a dependent component such as ActivityComponent can reach.
 */
package com.velmero.ctxnyapp.di.component;

import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.di.module.AppModule;
import com.velmero.ctxnyapp.di.module.HttpModule;
import com.velmero.ctxnyapp.di.qualifier.ApiBaseParams;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.http.RetrofitHelper;
import com.velmero.ctxnyapp.model.prefs.ImplPreferencesHelper;

import dagger.Component;

import java.util.Map;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
// 添加依赖模块
public interface AppComponent {

    App getContext();

    DataManager getDataManager(); // 提供数据中心接口

    RxUser getUserInfo();

    ImplPreferencesHelper preferencesHelper();

    RetrofitHelper retrofitHelper();

    // The qualifier keeps this map apart from any other Map of strings bound in the graph.
    @ApiBaseParams
    Map<String, String> provideBaseParams();
}
