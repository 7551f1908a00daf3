/*
 * Fills ChargePayActivity's two injected members from providers: the presenter through
 * BaseActivity_MembersInjector, and the RxUser directly into the package-visible field. create
 * only wraps the constructor, and injectMRxUser sets the user alone.
 */
package com.velmero.ctxnyapp.ui.charge.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.charge.p.ChargePayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargePayActivity_MembersInjector implements MembersInjector<ChargePayActivity> {
    private final Provider<ChargePayPresenter> mPresenterProvider;

    private final Provider<RxUser> mRxUserProvider;

    public ChargePayActivity_MembersInjector(
            Provider<ChargePayPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider) {
        // These checks run only when JVM assertions are enabled; otherwise a null provider is kept
        // and fails on its first get().
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mRxUserProvider != null;
        this.mRxUserProvider = mRxUserProvider;
    }

    public static MembersInjector<ChargePayActivity> create(
            Provider<ChargePayPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider) {
        return new ChargePayActivity_MembersInjector(mPresenterProvider, mRxUserProvider);
    }

    @Override
    public void injectMembers(ChargePayActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        // get() runs again on every injection, so whether screens share one RxUser depends on the
        // provider's scope.
        instance.mRxUser = mRxUserProvider.get();
    }

    public static void injectMRxUser(
            ChargePayActivity instance, Provider<RxUser> mRxUserProvider) {
        instance.mRxUser = mRxUserProvider.get();
    }
}
