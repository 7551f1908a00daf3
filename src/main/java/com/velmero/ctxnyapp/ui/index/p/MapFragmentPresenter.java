/*
 * Presenter for the map page. It only passes the Dagger-supplied DataManager up to
 * PileListPresenter, which does the station search.
 */
package com.velmero.ctxnyapp.ui.index.p;

import com.velmero.ctxnyapp.model.DataManager;

import javax.inject.Inject;

public class MapFragmentPresenter extends PileListPresenter<MapFragmentContract.View> implements MapFragmentContract.Presenter {

    @Inject
    public MapFragmentPresenter(DataManager dataManager) {
        super(dataManager);
    }
}
