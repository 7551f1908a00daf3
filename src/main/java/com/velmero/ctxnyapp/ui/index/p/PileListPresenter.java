/*
 * Base presenter for the station searches on the map and list pages. getPileListData passes the
 * fields of a PileStubSearch to the app service's stationList and moves the work off the main
 * thread with rxSchedulerHelper. It hands the resulting list to the bound view's
 * pileListSuccessCallback, and the subscription is passed to RxPresenter's addSubscribe.
 */
package com.velmero.ctxnyapp.ui.index.p;

import com.m2.view.BaseView;
import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.PileStub;
import com.velmero.ctxnyapp.model.bean.PileStubSearch;
import com.velmero.ctxnyapp.model.http.CommonSubscriber;
import com.velmero.ctxnyapp.util.RxUtil;

import java.util.List;

/**
 * Station search shared by the map and list pages: every field of the search goes to stationList
 * (null fields are left out of the form) and the stations come back to the page.
 */
public abstract class PileListPresenter<V extends PileListPresenter.PileView> extends RxPresenter<V> {

    /**
     * The one callback that both pages share; their contracts extend it with their own drawing
     * methods.
     */
    public interface PileView extends BaseView {
        void pileListSuccessCallback(List<PileStub> result);
    }

    protected DataManager mDataManager;

    protected PileListPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    public void getPileListData(PileStubSearch search) {
        // The fourteen arguments are positional, so their order must match stationList's
        // parameters; a null search throws NullPointerException before any request starts.
        addSubscribe(mDataManager.getAppService().stationList(search.getCity(), search.getOrderType(),
                search.getKeywords(), search.getHasGun(), search.getEquipmentType(), search.getOpenType(),
                search.getPowerLow(), search.getPowerHigh(), search.getParkingFree(), search.getServiceAllTime(),
                search.getGisType(), search.getLat(), search.getLng(), search.getOperatorId())
                .compose(RxUtil.<List<PileStub>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<PileStub>>(mView) {
                    @Override
                    public void onSuccess(List<PileStub> result) {
                        // Runs on the main thread because of rxSchedulerHelper, and it reads mView
                        // when the result arrives, not when the request was made.
                        mView.pileListSuccessCallback(result);
                    }
                }));
    }
}
