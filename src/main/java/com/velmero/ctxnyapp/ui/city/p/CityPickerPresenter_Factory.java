/*
 * Dagger factory for CityPickerPresenter. Each get call fetches a DataManager from its provider,
 * passes it to the constructor, and then runs the members injector on the new object. The static
 * create method gives the generated component a typed Factory.
 */
package com.velmero.ctxnyapp.ui.city.p;

import com.velmero.ctxnyapp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CityPickerPresenter_Factory implements Factory<CityPickerPresenter> {
    /**
     * Applied after construction, so any field or method injection runs on an already-built
     * presenter.
     */
    private final MembersInjector<CityPickerPresenter> cityPickerPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public CityPickerPresenter_Factory(
            MembersInjector<CityPickerPresenter> cityPickerPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null argument is
        // stored without a check.
        assert cityPickerPresenterMembersInjector != null;
        this.cityPickerPresenterMembersInjector = cityPickerPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CityPickerPresenter get() {
        // Every call builds a new presenter and asks the provider for a DataManager again, so the
        // factory itself caches nothing.
        return MembersInjectors.injectMembers(
                cityPickerPresenterMembersInjector, new CityPickerPresenter(dataManagerProvider.get()));
    }

    public static Factory<CityPickerPresenter> create(
            MembersInjector<CityPickerPresenter> cityPickerPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new CityPickerPresenter_Factory(cityPickerPresenterMembersInjector, dataManagerProvider);
    }
}
