/*
 * Fills in the presenter of a MyBillAddressActivity from a Provider. create or the constructor
 * keeps the provider, and injectMembers passes it, together with the instance, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.velmero.ctxnyapp.ui.my.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.my.p.MyAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBillAddressActivity_MembersInjector implements MembersInjector<MyBillAddressActivity> {
  private final Provider<MyAddressPresenter> mPresenterProvider;

  public MyBillAddressActivity_MembersInjector(Provider<MyAddressPresenter> mPresenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // without error.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyBillAddressActivity> create(Provider<MyAddressPresenter> mPresenterProvider) {
    return new MyBillAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBillAddressActivity instance) {
    // A null instance fails at once, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
