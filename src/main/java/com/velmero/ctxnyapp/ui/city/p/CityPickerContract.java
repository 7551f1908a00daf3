/*
 * MVP contract that pairs the city picker view with its presenter; neither declares methods beyond
 * its base interface.
 */
package com.velmero.ctxnyapp.ui.city.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

public interface CityPickerContract {
    interface View extends BaseView{
    }

    interface Presenter extends BasePresenter<View> {
    }
}
