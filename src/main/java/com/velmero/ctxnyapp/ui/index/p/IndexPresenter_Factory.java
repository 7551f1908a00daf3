/*
 * Dagger uses this factory to supply IndexPresenter. create stores the members injector and the
 * DataManager provider, and get builds a presenter from a freshly provided DataManager and then
 * injects its members.
 */
package com.velmero.ctxnyapp.ui.index.p;

import com.velmero.ctxnyapp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a IndexPresenter for Dagger: constructor injection first, then member injection.
 */
public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
    /**
     * Fills IndexPresenter's injected fields and methods once the constructor has returned.
     */
    private final MembersInjector<IndexPresenter> indexPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public IndexPresenter_Factory(
            MembersInjector<IndexPresenter> indexPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        // With assertions enabled, a null injector or provider fails here with AssertionError.
        assert indexPresenterMembersInjector != null;
        this.indexPresenterMembersInjector = indexPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public IndexPresenter get() {
        // A new IndexPresenter on every call; injectMembers hands back the same object it
        // injected.
        return MembersInjectors.injectMembers(
                indexPresenterMembersInjector, new IndexPresenter(dataManagerProvider.get()));
    }

    public static Factory<IndexPresenter> create(
            MembersInjector<IndexPresenter> indexPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new IndexPresenter_Factory(indexPresenterMembersInjector, dataManagerProvider);
    }
}
