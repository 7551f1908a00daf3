/*
 * Dagger uses this factory to supply MapFragmentPresenter. create captures the injector and the
 * DataManager provider, and get constructs a presenter with the DataManager provided at call time,
 * then runs member injection on it.
 */
package com.velmero.ctxnyapp.ui.index.p;

import com.velmero.ctxnyapp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a MapFragmentPresenter for Dagger: constructor injection first, then member injection.
 */
public final class MapFragmentPresenter_Factory implements Factory<MapFragmentPresenter> {
    /**
     * Performs MapFragmentPresenter's field and method injection after the constructor.
     */
    private final MembersInjector<MapFragmentPresenter> mapFragmentPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public MapFragmentPresenter_Factory(
            MembersInjector<MapFragmentPresenter> mapFragmentPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        // With assertions enabled, passing null for either dependency raises AssertionError here.
        assert mapFragmentPresenterMembersInjector != null;
        this.mapFragmentPresenterMembersInjector = mapFragmentPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MapFragmentPresenter get() {
        // Each call returns a fresh presenter; injectMembers returns the object it injected, not a
        // copy.
        return MembersInjectors.injectMembers(
                mapFragmentPresenterMembersInjector, new MapFragmentPresenter(dataManagerProvider.get()));
    }

    public static Factory<MapFragmentPresenter> create(
            MembersInjector<MapFragmentPresenter> mapFragmentPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new MapFragmentPresenter_Factory(mapFragmentPresenterMembersInjector, dataManagerProvider);
    }
}
