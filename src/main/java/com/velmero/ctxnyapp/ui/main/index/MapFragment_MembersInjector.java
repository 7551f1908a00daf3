/*
 * Fills MapFragment's injected fields from Dagger providers. The presenter goes through the base
 * fragment's injector, then rxUser and mDataManager are read from their providers at injection
 * time. create wraps the three providers. The static helpers set one field each.
 */
package com.velmero.ctxnyapp.ui.main.index;

import com.velmero.ctxnyapp.base.BaseFragment_MembersInjector;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.index.p.MapFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapFragmentPresenter> mPresenterProvider;

  private final Provider<RxUser> rxUserProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public MapFragment_MembersInjector(
      Provider<MapFragmentPresenter> mPresenterProvider,
      Provider<RxUser> rxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    // These null checks act only when Java assertions are enabled; otherwise a null provider fails
    // later, on get.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert rxUserProvider != null;
    this.rxUserProvider = rxUserProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<MapFragmentPresenter> mPresenterProvider,
      Provider<RxUser> rxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new MapFragment_MembersInjector(
        mPresenterProvider, rxUserProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A null target is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through the base injector before the two fields declared on MapFragment
    // itself.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.rxUser = rxUserProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectRxUser(MapFragment instance, Provider<RxUser> rxUserProvider) {
    instance.rxUser = rxUserProvider.get();
  }

  public static void injectMDataManager(
      MapFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
