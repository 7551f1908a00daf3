/*
 * Presenter for the list page. All of its behaviour, including getPileListData, comes from
 * PileListPresenter, which gets the DataManager that Dagger passes in.
 */
package com.velmero.ctxnyapp.ui.index.p;

import com.velmero.ctxnyapp.model.DataManager;

import javax.inject.Inject;

public class ListFragmentPresenter extends PileListPresenter<ListFragmentContract.View> implements ListFragmentContract.Presenter {

    @Inject
    public ListFragmentPresenter(DataManager dataManager) {
        super(dataManager);
    }
}
