/*
 * Carries out the address book actions for the address screen. Each method sends one app service
 * request, runs it through RxUtil.rxSchedulerHelper, registers it with addSubscribe, and on
 * success passes the server's result straight to the matching view callback. Each error handler
 * only calls CommonSubscriber's onError, so the view gets no separate failure call. Nothing here
 * reloads the list after a change.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.velmero.ctxnyapp.base.RxPresenter;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.AddressBean;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.http.CommonSubscriber;
import com.velmero.ctxnyapp.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class MyAddressPresenter extends RxPresenter<MyAddressContract.View> implements MyAddressContract.Presenter {
    private DataManager mDataManager;
    private RxUser mRxUser;

    @Inject
    public MyAddressPresenter(DataManager dataManager, RxUser rxUser) {
        this.mDataManager = dataManager;
        this.mRxUser = rxUser;
    }

    @Override
    public void findUserAddressList() {
        // The request carries no user id or filter.
        addSubscribe(mDataManager.getAppService().findUserAddressList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<AddressBean>>(mView) {
                    @Override
                    public void onSuccess(List<AddressBean> result) {
                        mView.findUserAddressListSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void deleteAddress(int position, String id) {
        // Only the id goes to the server; the callback captures position and returns it untouched,
        // so it must still match the view's list when the response arrives.
        addSubscribe(mDataManager.getAppService().deleteAddress(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        mView.deleteAddressSuccess(position, result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void updateDefaultAddress(String id) {
        addSubscribe(mDataManager.getAppService().updateDefaultAddress(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        // The id is sent alone, and the result string reaches the view unchecked;
                        // no local list is changed here.
                        mView.updateDefaultAddressSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void saveUserAddress(AddressBean info) {
        // Sends all eight fields of the bean, id included, as separate arguments in the same order
        // updateUserAddress uses, so a change to AddressBean's fields has to be made in both
        // calls.
        addSubscribe(mDataManager.getAppService().saveUserAddress(info.getId(), info.getProvince(), info.getCity(), info.getArea(), info.getAddress(),
                info.getName(), info.getPhone(), info.getIsDefault())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String s) {
                        // The view gets the server's string result as is; the saved address is not
                        // added to any list here.
                        mView.saveUserAddressSuccess(s);

                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void updateUserAddress(AddressBean info) {
        // Differs from saveUserAddress only in the service method called.
        addSubscribe(mDataManager.getAppService().updateUserAddress(info.getId(), info.getProvince(), info.getCity(), info.getArea(), info.getAddress(),
                info.getName(), info.getPhone(), info.getIsDefault())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String s) {
                        mView.updateUserAddressSuccess(s);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }
}
