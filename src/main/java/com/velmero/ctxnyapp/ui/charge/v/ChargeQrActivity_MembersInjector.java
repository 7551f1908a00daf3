/*
 * Fills ChargeQrActivity's three injected members from providers: the presenter through
 * BaseQrActivity_MembersInjector, then RxUser and DataManager directly into the package-visible
 * fields. create only wraps the constructor, and injectMRxUser and injectMDataManager each set a
 * single field.
 */
package com.velmero.ctxnyapp.ui.charge.v;

import com.velmero.ctxnyapp.base.BaseQrActivity_MembersInjector;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.charge.p.ScanCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeQrActivity_MembersInjector implements MembersInjector<ChargeQrActivity> {
    private final Provider<ScanCodePresenter> mPresenterProvider;

    private final Provider<RxUser> mRxUserProvider;

    private final Provider<DataManager> mDataManagerProvider;

    public ChargeQrActivity_MembersInjector(
            Provider<ScanCodePresenter> mPresenterProvider,
            Provider<RxUser> mRxUserProvider,
            Provider<DataManager> mDataManagerProvider) {
        // These checks run only when JVM assertions are enabled; otherwise a null provider is
        // stored and throws NullPointerException on its first get().
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mRxUserProvider != null;
        this.mRxUserProvider = mRxUserProvider;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<ChargeQrActivity> create(
            Provider<ScanCodePresenter> mPresenterProvider,
            Provider<RxUser> mRxUserProvider,
            Provider<DataManager> mDataManagerProvider) {
        return new ChargeQrActivity_MembersInjector(
                mPresenterProvider, mRxUserProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(ChargeQrActivity instance) {
        // A null instance is rejected before any provider is queried, so no provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseQrActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        // Each injection calls get() again, so whether activities share one RxUser or DataManager
        // depends on how the providers are scoped.
        instance.mRxUser = mRxUserProvider.get();
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMRxUser(
            ChargeQrActivity instance, Provider<RxUser> mRxUserProvider) {
        instance.mRxUser = mRxUserProvider.get();
    }

    public static void injectMDataManager(
            ChargeQrActivity instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }
}
