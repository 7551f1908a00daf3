/*
 * Dagger members injector that keeps a presenter Provider and, for each activity passed to
 * injectMembers, hands it to BaseActivity_MembersInjector to set the presenter. create is a
 * factory for the same constructor, and a null instance raises a NullPointerException.
 */
package com.velmero.ctxnyapp.ui.my.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.ui.my.p.MyAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAddressEditActivity_MembersInjector implements MembersInjector<MyAddressEditActivity> {
  private final Provider<MyAddressPresenter> mPresenterProvider;

  public MyAddressEditActivity_MembersInjector(
      Provider<MyAddressPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAddressEditActivity> create(
      Provider<MyAddressPresenter> mPresenterProvider) {
    return new MyAddressEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAddressEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in BaseActivity, so the base injector assigns it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
