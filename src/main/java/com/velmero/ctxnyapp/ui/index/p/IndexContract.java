/*
 * Contracts for the index screen: the view takes three header actions, and the presenter adds
 * nothing to BasePresenter of that view.
 */
package com.velmero.ctxnyapp.ui.index.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

/**
 * Index screen: the header switches between city picking, searching and the map/list pages.
 */
public interface IndexContract {
    interface View extends BaseView {
        void switchCity();

        void switchSearch();

        void switchSearchCancel();
    }

    interface Presenter extends BasePresenter<View> {
    }
}
