/*
 * Fills GuideActivity's injected fields from providers: first the presenter through the base
 * activity's injector, then mDataManager. The constructor checks its providers with assert, which
 * runs only when assertions are enabled. injectMembers rejects a null activity with
 * NullPointerException, while the static injectMDataManager sets only the data manager field and
 * skips that check.
 */
package com.velmero.ctxnyapp.ui.common.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.ui.common.p.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public GuideActivity_MembersInjector(
      Provider<SplashPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<SplashPresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
    return new GuideActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // get is called on each injection, so the provider's scope decides whether activities share
    // one instance.
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      GuideActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
