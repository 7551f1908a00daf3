/*
 * Fills a MyPayPwdActivity's injected fields from two providers: the presenter goes through
 * BaseActivity_MembersInjector.injectMPresenter, and the RxUser is taken from its provider and
 * assigned directly. initEventAndData uses both fields, so injection has to happen before it runs.
 */
package com.velmero.ctxnyapp.ui.my.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.my.p.MyPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPayPwdActivity_MembersInjector implements MembersInjector<MyPayPwdActivity> {
  private final Provider<MyPwdPresenter> mPresenterProvider;

  private final Provider<RxUser> mRxUserProvider;

  public MyPayPwdActivity_MembersInjector(
      Provider<MyPwdPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider) {
    // These asserts only act when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
  }

  public static MembersInjector<MyPayPwdActivity> create(
      Provider<MyPwdPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider) {
    return new MyPayPwdActivity_MembersInjector(mPresenterProvider, mRxUserProvider);
  }

  @Override
  public void injectMembers(MyPayPwdActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mRxUser = mRxUserProvider.get();
  }

  public static void injectMRxUser(
      MyPayPwdActivity instance, Provider<RxUser> mRxUserProvider) {
    instance.mRxUser = mRxUserProvider.get();
  }
}
