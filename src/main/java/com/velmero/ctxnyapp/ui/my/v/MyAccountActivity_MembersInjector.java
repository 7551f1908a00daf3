/*
 * Injects MyAccountActivity: the presenter through the BaseActivity helper, then mRxUser from its
 * provider. injectMRxUser sets only that one field, for callers that inject fields one at a time.
 * A null activity raises NullPointerException. Null providers are caught only by asserts, which
 * run only when Java assertions are enabled.
 */
package com.velmero.ctxnyapp.ui.my.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.my.p.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final Provider<MyPresenter> mPresenterProvider;

  private final Provider<RxUser> mRxUserProvider;

  public MyAccountActivity_MembersInjector(
      Provider<MyPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
  }

  public static MembersInjector<MyAccountActivity> create(
      Provider<MyPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider) {
    return new MyAccountActivity_MembersInjector(mPresenterProvider, mRxUserProvider);
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes through the shared BaseActivity helper rather than being assigned here.
    // Each provider get may hand back a new object, depending on scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mRxUser = mRxUserProvider.get();
  }

  public static void injectMRxUser(MyAccountActivity instance, Provider<RxUser> mRxUserProvider) {
    instance.mRxUser = mRxUserProvider.get();
  }
}
