/*
 * Fills the injected fields of a MyBillActivity from two providers: first the presenter through
 * the base activity's injector, then the user directly. The static create builds the injector, and
 * injectMRxUser sets only the user.
 */
package com.velmero.ctxnyapp.ui.web.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.web.p.WebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBillActivity_MembersInjector implements MembersInjector<MyBillActivity> {
  private final Provider<WebPresenter> mPresenterProvider;

  private final Provider<RxUser> mRxUserProvider;

  public MyBillActivity_MembersInjector(
      Provider<WebPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
  }

  public static MembersInjector<MyBillActivity> create(
      Provider<WebPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider) {
    return new MyBillActivity_MembersInjector(mPresenterProvider, mRxUserProvider);
  }

  @Override
  public void injectMembers(MyBillActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on how they are
    // provided.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mRxUser = mRxUserProvider.get();
  }

  public static void injectMRxUser(MyBillActivity instance, Provider<RxUser> mRxUserProvider) {
    instance.mRxUser = mRxUserProvider.get();
  }
}
