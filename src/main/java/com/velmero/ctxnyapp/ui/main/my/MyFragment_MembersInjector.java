/*
 * Fills the three injected fields of a MyFragment from the providers given at construction.
 * injectMembers sets mPresenter through the base fragment's injector and then sets mRxUser and
 * mDataManager, calling each provider once per injection. The static helpers set one field at a
 * time.
 */
package com.velmero.ctxnyapp.ui.main.my;

import com.velmero.ctxnyapp.base.BaseFragment_MembersInjector;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.my.p.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> mPresenterProvider;

  private final Provider<RxUser> mRxUserProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public MyFragment_MembersInjector(
      Provider<MyPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later on get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<MyPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new MyFragment_MembersInjector(
        mPresenterProvider, mRxUserProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // A null instance is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is declared on BaseFragment, so the base injector sets it rather than this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mRxUser = mRxUserProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Sets only mRxUser, leaving the other fields as they are.
   */
  public static void injectMRxUser(MyFragment instance, Provider<RxUser> mRxUserProvider) {
    instance.mRxUser = mRxUserProvider.get();
  }

  public static void injectMDataManager(
      MyFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
