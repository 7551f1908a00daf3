/*
 * Dagger uses this factory to supply ListFragmentPresenter. The static create keeps both
 * dependencies, and each get call constructs a presenter around the DataManager the provider
 * returns at that moment, then applies member injection to it.
 */
package com.velmero.ctxnyapp.ui.index.p;

import com.velmero.ctxnyapp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a ListFragmentPresenter for Dagger: constructor injection first, then member injection.
 */
public final class ListFragmentPresenter_Factory implements Factory<ListFragmentPresenter> {
    /**
     * Applies ListFragmentPresenter's field and method injection after construction.
     */
    private final MembersInjector<ListFragmentPresenter> listFragmentPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ListFragmentPresenter_Factory(
            MembersInjector<ListFragmentPresenter> listFragmentPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        // With assertions enabled, a null dependency stops construction here with AssertionError.
        assert listFragmentPresenterMembersInjector != null;
        this.listFragmentPresenterMembersInjector = listFragmentPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ListFragmentPresenter get() {
        // Nothing is cached: every call yields a distinct presenter, and injectMembers returns the
        // instance it was given.
        return MembersInjectors.injectMembers(
                listFragmentPresenterMembersInjector, new ListFragmentPresenter(dataManagerProvider.get()));
    }

    public static Factory<ListFragmentPresenter> create(
            MembersInjector<ListFragmentPresenter> listFragmentPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new ListFragmentPresenter_Factory(listFragmentPresenterMembersInjector, dataManagerProvider);
    }
}
