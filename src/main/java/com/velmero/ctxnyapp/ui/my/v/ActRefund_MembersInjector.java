/*
 * Fills the injectable fields of an ActRefund. The presenter is set through the BaseActivity
 * helper, and then the RxUser and DataManager fields are set directly from their providers. The
 * static injectMRxUser and injectMDataManager each set one field, for callers that inject fields
 * one at a time.
 */
package com.velmero.ctxnyapp.ui.my.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.my.p.RefundPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActRefund_MembersInjector implements MembersInjector<ActRefund> {
  private final Provider<RefundPresenter> mPresenterProvider;

  private final Provider<RxUser> mRxUserProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ActRefund_MembersInjector(
      Provider<RefundPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    // Null providers are caught only when Java assertions are enabled. Otherwise they fail later,
    // at injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ActRefund> create(
      Provider<RefundPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new ActRefund_MembersInjector(
        mPresenterProvider, mRxUserProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ActRefund instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is handed to the BaseActivity helper rather than assigned here. Each get may
    // return a new object, depending on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mRxUser = mRxUserProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Replaces whatever the field held with a new value taken from the provider.
   */
  public static void injectMRxUser(ActRefund instance, Provider<RxUser> mRxUserProvider) {
    instance.mRxUser = mRxUserProvider.get();
  }

  public static void injectMDataManager(ActRefund instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
