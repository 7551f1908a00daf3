/*
 * Presenter for the index screen. Dagger builds it through IndexPresenter_Factory and passes a
 * DataManager, which it keeps in mDataManager; it declares no methods of its own.
 */
package com.velmero.ctxnyapp.ui.index.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;

import javax.inject.Inject;

public class IndexPresenter extends RxPresenter<IndexContract.View> implements IndexContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public IndexPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
