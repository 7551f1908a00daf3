/*
 * Contracts for the list page. The view handles the two sort actions and draws rows, and it also
 * gets search results through the PileView callback it inherits from PileListPresenter.
 */
package com.velmero.ctxnyapp.ui.index.p;

import com.m2.presenter.BasePresenter;
import com.velmero.ctxnyapp.model.bean.PileStub;
import com.velmero.ctxnyapp.model.bean.PileStubSearch;

import java.util.List;

/**
 * List page: sorting by distance or price, the stations found come back through
 * pileListSuccessCallback and are shown as rows.
 */
public interface ListFragmentContract {
    interface View extends PileListPresenter.PileView {
        void distanceSearch();

        void priceSearch();

        void drawPileList(List<PileStub> result);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Already implemented by PileListPresenter, which ListFragmentPresenter extends.
         */
        void getPileListData(PileStubSearch search);
    }
}
