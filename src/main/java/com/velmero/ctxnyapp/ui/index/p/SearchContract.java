/*
 * Empty contracts for the search screen: neither the view nor the presenter adds methods to its
 * base.
 */
package com.velmero.ctxnyapp.ui.index.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

public interface SearchContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
