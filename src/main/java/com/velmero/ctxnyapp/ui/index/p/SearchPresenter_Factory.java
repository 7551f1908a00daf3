/*
 * Dagger uses this factory to supply SearchPresenter. create holds the injector and the provider,
 * and each get call builds a SearchPresenter on a newly provided DataManager and then injects its
 * members.
 */
package com.velmero.ctxnyapp.ui.index.p;

import com.velmero.ctxnyapp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a SearchPresenter for Dagger: constructor injection first, then member injection.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    /**
     * Fills SearchPresenter's injected fields and methods after the constructor has run.
     */
    private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public SearchPresenter_Factory(
            MembersInjector<SearchPresenter> searchPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        // With assertions enabled, a null injector or provider fails here with AssertionError.
        assert searchPresenterMembersInjector != null;
        this.searchPresenterMembersInjector = searchPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SearchPresenter get() {
        // No instance is reused: every call creates one, and injectMembers returns that same
        // object.
        return MembersInjectors.injectMembers(
                searchPresenterMembersInjector, new SearchPresenter(dataManagerProvider.get()));
    }

    public static Factory<SearchPresenter> create(
            MembersInjector<SearchPresenter> searchPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new SearchPresenter_Factory(searchPresenterMembersInjector, dataManagerProvider);
    }
}
