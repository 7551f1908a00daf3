/*
 * Fills MyAccountDetailActivity's injected fields from Dagger providers: the presenter through the
 * base activity's injector, and the RxUser directly. create only wraps the two providers. Each
 * injectMembers call pulls a value from each provider at that moment.
 */
package com.velmero.ctxnyapp.ui.my.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.my.p.MyAccountDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountDetailActivity_MembersInjector implements MembersInjector<MyAccountDetailActivity> {
  private final Provider<MyAccountDetailPresenter> mPresenterProvider;

  private final Provider<RxUser> mRxUserProvider;

  public MyAccountDetailActivity_MembersInjector(
      Provider<MyAccountDetailPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider) {
    // Java assert statements run only when assertions are enabled, so these checks may not execute
    // at runtime.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
  }

  public static MembersInjector<MyAccountDetailActivity> create(
      Provider<MyAccountDetailPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider) {
    return new MyAccountDetailActivity_MembersInjector(mPresenterProvider, mRxUserProvider);
  }

  @Override
  public void injectMembers(MyAccountDetailActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through the base class's helper first, then the activity's own RxUser
    // field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mRxUser = mRxUserProvider.get();
  }

  /**
   * Sets only mRxUser, for callers that inject this single field.
   */
  public static void injectMRxUser(
      MyAccountDetailActivity instance, Provider<RxUser> mRxUserProvider) {
    instance.mRxUser = mRxUserProvider.get();
  }
}
