/*
 * Fills MyActivity's injected fields from three Dagger providers: the presenter through the base
 * activity's injector, plus RxUser and DataManager directly. create just wraps the providers.
 * injectMembers reads each provider once per call, in the order presenter, RxUser, DataManager.
 * The static helpers each set one field, for callers that inject fields separately.
 */
package com.velmero.ctxnyapp.ui.my.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.my.p.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyActivity_MembersInjector implements MembersInjector<MyActivity> {
  private final Provider<MyPresenter> mPresenterProvider;

  private final Provider<RxUser> mRxUserProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public MyActivity_MembersInjector(
      Provider<MyPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts run only when Java assertions are enabled, so a null provider is not always
    // stopped here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MyActivity> create(
      Provider<MyPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new MyActivity_MembersInjector(
        mPresenterProvider, mRxUserProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes through the base class's helper, since that field belongs to BaseActivity
    // and not to MyActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mRxUser = mRxUserProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Sets only mRxUser from its provider and leaves the other fields untouched.
   */
  public static void injectMRxUser(MyActivity instance, Provider<RxUser> mRxUserProvider) {
    instance.mRxUser = mRxUserProvider.get();
  }

  /**
   * Sets only mDataManager, which MyActivity uses for system info, logout clearing and push
   * switching.
   */
  public static void injectMDataManager(MyActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
