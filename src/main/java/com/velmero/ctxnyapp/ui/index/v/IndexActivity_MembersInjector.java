/*
 * Sets IndexActivity's injected fields from three providers. The presenter goes through
 * BaseActivity's injector, then rxUser and mDataManager each take one get() from their provider.
 * create builds the injector, and injectMembers fills all three fields. The static helpers set one
 * field each, and a null activity throws NullPointerException.
 */
package com.velmero.ctxnyapp.ui.index.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.index.p.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexActivity_MembersInjector implements MembersInjector<IndexActivity> {
  private final Provider<IndexPresenter> mPresenterProvider;

  private final Provider<RxUser> rxUserProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public IndexActivity_MembersInjector(
      Provider<IndexPresenter> mPresenterProvider,
      Provider<RxUser> rxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // only later, at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert rxUserProvider != null;
    this.rxUserProvider = rxUserProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<IndexActivity> create(
      Provider<IndexPresenter> mPresenterProvider,
      Provider<RxUser> rxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new IndexActivity_MembersInjector(
        mPresenterProvider, rxUserProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(IndexActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, through the base class's helper, before the two fields of this
    // class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.rxUser = rxUserProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectRxUser(IndexActivity instance, Provider<RxUser> rxUserProvider) {
    instance.rxUser = rxUserProvider.get();
  }

  public static void injectMDataManager(
      IndexActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
