/*
 * Presenter for the city picker, built by Dagger through its injected constructor with a
 * DataManager; it adds no methods to RxPresenter.
 */
package com.velmero.ctxnyapp.ui.city.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;

import javax.inject.Inject;

public class CityPickerPresenter  extends RxPresenter<CityPickerContract.View> implements CityPickerContract.Presenter{
    private DataManager mDataManager;

    @Inject
    public CityPickerPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
