/*
 * Presenter for the search screen. Dagger builds it through SearchPresenter_Factory and passes a
 * DataManager, which it keeps in mDataManager; it declares no methods of its own.
 */
package com.velmero.ctxnyapp.ui.index.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;

import javax.inject.Inject;

public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public SearchPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
