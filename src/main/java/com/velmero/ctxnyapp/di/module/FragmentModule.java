/*
 * Holds the fragment a component is built for and exposes its host activity to FragmentScope
 * bindings.
 */
package com.velmero.ctxnyapp.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.velmero.ctxnyapp.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the activity hosting the fragment a FragmentComponent is built for.
 */
@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // Looked up at request time, not at construction; a detached fragment gives null here.
        return fragment.getActivity();
    }
}
