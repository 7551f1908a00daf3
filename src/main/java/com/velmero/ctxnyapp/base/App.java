/*
 * Application class that, in onCreate, stores itself in a static field, caches the screen size and
 * builds the app-wide AppComponent from AppModule and HttpModule. Other code reaches that
 * component through the static getters. Login state is read from the component's singleton user. A
 * filter choice can be held in memory for the life of the process.
 */
package com.velmero.ctxnyapp.base;

import android.app.Application;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.velmero.ctxnyapp.di.component.AppComponent;
import com.velmero.ctxnyapp.di.component.DaggerAppComponent;
import com.velmero.ctxnyapp.di.module.AppModule;
import com.velmero.ctxnyapp.di.module.HttpModule;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.FilterOptionsPub;

public class App extends Application {

    /**
     * Null until onCreate runs, and so is appComponent; anything that reads them before then gets
     * null.
     */
    private static App instance;
    private static AppComponent appComponent;

    /**
     * Read once from the display metrics in onCreate; -1 before that.
     */
    public static int SCREEN_WIDTH = -1;
    public static int SCREEN_HEIGHT = -1;

    /**
     * Filter choices not saved by the user, kept for this session only.
     */
    private FilterOptionsPub mFilterOptionsPub;

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
    }

    public boolean isLoggedIn() {
        // Logged in means the singleton user has a non-empty id; TextUtils.isEmpty also counts a
        // null id as logged out.
        return !TextUtils.isEmpty(appComponent.getUserInfo().getId());
    }

    /**
     * 退出登录: forgets the user in memory and on disk and unbinds push.
     */
    public void clearUserInfo() {
        // The in-memory user is cleared first, so isLoggedIn turns false at once; the stored copy
        // in DataManager follows.
        appComponent.getUserInfo().clearUserInfo();
        appComponent.getDataManager().clearUserInfo();
        DataManager.switchPush(this, "");
    }

    public FilterOptionsPub getFilterOptionsPub() {
        return mFilterOptionsPub;
    }

    public void setFilterOptionsPub(FilterOptionsPub filterOptionsPub) {
        mFilterOptionsPub = filterOptionsPub;
    }
}
