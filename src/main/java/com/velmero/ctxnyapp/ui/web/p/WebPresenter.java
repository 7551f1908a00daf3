/*
 * Presenter for the web screens that holds a data manager and the current user, both supplied
 * through its injected constructor, and adds no behaviour of its own.
 */
package com.velmero.ctxnyapp.ui.web.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;

import javax.inject.Inject;

public class WebPresenter extends RxPresenter<WebContract.View> implements WebContract.Presenter {
    private RxUser mRxUser;
    private DataManager mDataManager;


    @Inject
    public WebPresenter(DataManager dataManager, RxUser rxUser) {
        this.mDataManager = dataManager;
        this.mRxUser = rxUser;
    }
}
