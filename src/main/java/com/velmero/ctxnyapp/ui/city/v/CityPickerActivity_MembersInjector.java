/*
 * Fills a CityPickerActivity's injected fields from two Providers, the presenter through
 * BaseActivity's injector and mDataManager directly. injectMembers has to run before the activity
 * reads mDataManager, which both initCityData and the location callback do.
 */
package com.velmero.ctxnyapp.ui.city.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.ui.city.p.CityPickerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityPickerActivity_MembersInjector implements MembersInjector<CityPickerActivity> {
  private final Provider<CityPickerPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public CityPickerActivity_MembersInjector(
      Provider<CityPickerPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    // These checks take effect only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CityPickerActivity> create(
      Provider<CityPickerPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new CityPickerActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(CityPickerActivity instance) {
    // A null instance fails at once with a NullPointerException instead of partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each injection calls get() once, so whether the activity shares a DataManager with others
    // depends on the Provider's scoping.
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Sets only mDataManager and leaves the presenter untouched.
   */
  public static void injectMDataManager(
      CityPickerActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
