/*
 * Dagger uses this factory to supply SplashPresenter. create stores the two providers, and each
 * get call takes a DataManager from dataManagerProvider, passes it to the SplashPresenter
 * constructor and then runs the members injector on that new object.
 */
package com.velmero.ctxnyapp.ui.common.p;

import com.velmero.ctxnyapp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a SplashPresenter for Dagger: constructor injection first, then member injection.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    /**
     * Fills SplashPresenter's injected fields and methods after the constructor has run.
     */
    private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public SplashPresenter_Factory(
            MembersInjector<SplashPresenter> splashPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        // With assertions enabled, a null argument fails here with AssertionError.
        assert splashPresenterMembersInjector != null;
        this.splashPresenterMembersInjector = splashPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SplashPresenter get() {
        // Builds a new presenter on every call, with no caching; injectMembers returns the same
        // instance it injected.
        return MembersInjectors.injectMembers(
                splashPresenterMembersInjector, new SplashPresenter(dataManagerProvider.get()));
    }

    public static Factory<SplashPresenter> create(
            MembersInjector<SplashPresenter> splashPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new SplashPresenter_Factory(splashPresenterMembersInjector, dataManagerProvider);
    }
}
