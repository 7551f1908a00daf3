/*
 * Dagger module that hands the activity passed to its constructor to an ActivityComponent, scoped
 * so that component returns the same activity every time.
 */
package com.velmero.ctxnyapp.di.module;

import android.app.Activity;

import com.velmero.ctxnyapp.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the activity an ActivityComponent is built for.
 */
@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
