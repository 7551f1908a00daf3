/*
 * Contracts for the map page. The presenter's getPileListData comes from PileListPresenter, and
 * the view receives the stations through PileView.pileListSuccessCallback and can draw them with
 * drawMapMarker.
 */
package com.velmero.ctxnyapp.ui.index.p;

import com.m2.presenter.BasePresenter;
import com.velmero.ctxnyapp.model.bean.PileStub;
import com.velmero.ctxnyapp.model.bean.PileStubSearch;

import java.util.List;

/**
 * Map page: the stations found come back through pileListSuccessCallback and are drawn as markers.
 */
public interface MapFragmentContract {
    interface View extends PileListPresenter.PileView {
        void drawMapMarker(List<PileStub> result);
    }

    interface Presenter extends BasePresenter<View> {
        void getPileListData(PileStubSearch search);
    }
}
