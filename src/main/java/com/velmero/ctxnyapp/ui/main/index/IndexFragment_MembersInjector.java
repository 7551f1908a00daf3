/*
 * Fills IndexFragment's injected fields. injectMembers first sets the presenter through the base
 * fragment's injector, then rxUser and mDataManager, each taken from its provider's get() at that
 * moment. The static helpers set one field each, for callers that inject field by field.
 */
package com.velmero.ctxnyapp.ui.main.index;

import com.velmero.ctxnyapp.base.BaseFragment_MembersInjector;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.index.p.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragment_MembersInjector implements MembersInjector<IndexFragment> {
  private final Provider<IndexPresenter> mPresenterProvider;
  private final Provider<RxUser> rxUserProvider;
  private final Provider<DataManager> mDataManagerProvider;

  public IndexFragment_MembersInjector(
      Provider<IndexPresenter> mPresenterProvider,
      Provider<RxUser> rxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later, at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert rxUserProvider != null;
    this.rxUserProvider = rxUserProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<IndexFragment> create(
      Provider<IndexPresenter> mPresenterProvider,
      Provider<RxUser> rxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new IndexFragment_MembersInjector(
        mPresenterProvider, rxUserProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each call to injectMembers asks the provider again; whether that gives a new object or a
    // shared one depends on the provider's scope.
    instance.rxUser = rxUserProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectRxUser(IndexFragment instance, Provider<RxUser> rxUserProvider) {
    instance.rxUser = rxUserProvider.get();
  }

  public static void injectMDataManager(
      IndexFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
