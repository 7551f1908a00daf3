/*
 * Sets a MyInfoActivity's dependencies from three Providers. The presenter goes through
 * BaseActivity_MembersInjector.injectMPresenter, and mRxUser and mDataManager are assigned
 * directly from each Provider's get. The static injectMRxUser and injectMDataManager set one field
 * each for callers that inject them separately. The activity calls mRxUser.getId() in
 * initEventAndData and doSubmit, so mRxUser has to be set before those run.
 */
package com.velmero.ctxnyapp.ui.my.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.my.p.MyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoActivity_MembersInjector implements MembersInjector<MyInfoActivity> {
  private final Provider<MyInfoPresenter> mPresenterProvider;

  private final Provider<RxUser> mRxUserProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public MyInfoActivity_MembersInjector(
      Provider<MyInfoPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    // Each assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when injectMembers calls get on it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MyInfoActivity> create(
      Provider<MyInfoPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new MyInfoActivity_MembersInjector(
        mPresenterProvider, mRxUserProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyInfoActivity instance) {
    // A null instance fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Fields are set in the order presenter, mRxUser, mDataManager, with one get call per field on
    // each injection.
    instance.mRxUser = mRxUserProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMRxUser(MyInfoActivity instance, Provider<RxUser> mRxUserProvider) {
    instance.mRxUser = mRxUserProvider.get();
  }

  public static void injectMDataManager(
      MyInfoActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
