/*
 * Pairs an empty view and presenter type so the web screens share one contract.
 */
package com.velmero.ctxnyapp.ui.web.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

public interface WebContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
