/*
 * Performs field injection for SearchFragment. It holds one provider for the presenter and one for
 * DataManager. injectMembers sets the presenter through the base fragment's injector and then sets
 * mDataManager. The static helper sets DataManager alone.
 */
package com.velmero.ctxnyapp.ui.main.index;

import com.velmero.ctxnyapp.base.BaseFragment_MembersInjector;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.ui.index.p.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector
    implements MembersInjector<SearchFragment> {
  /**
   * Providers are asked for a value at each injection instead of once at construction.
   */
  private final Provider<SearchPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public SearchFragment_MembersInjector(
      Provider<SearchPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    // These checks run only when assertions are enabled, so a null provider otherwise surfaces
    // later, at injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new SearchFragment_MembersInjector(
        mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Sets only mDataManager, leaving the presenter as it was.
   */
  public static void injectMDataManager(
      SearchFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
