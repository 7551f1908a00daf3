/*
 * Fills the dependency fields of a MyRechargeActivity through Dagger's MembersInjector contract.
 * Three Provider objects are captured once at construction, and each injectMembers call asks each
 * of them for a value. The presenter field is set through BaseActivity_MembersInjector's static
 * helper. The data manager and user object are written straight into the activity's fields, so
 * those fields must stay reachable from this package.
 */
package com.velmero.ctxnyapp.ui.my.v;

import com.velmero.ctxnyapp.base.BaseActivity_MembersInjector;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.ui.my.p.BalancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRechargeActivity_MembersInjector
    implements MembersInjector<MyRechargeActivity> {
  private final Provider<BalancePresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<RxUser> mRxUserProvider;

  public MyRechargeActivity_MembersInjector(
      Provider<BalancePresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<RxUser> mRxUserProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and only fails, with a NullPointerException, when get() is first called on it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
  }

  public static MembersInjector<MyRechargeActivity> create(
      Provider<BalancePresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<RxUser> mRxUserProvider) {
    return new MyRechargeActivity_MembersInjector(
        mPresenterProvider, mDataManagerProvider, mRxUserProvider);
  }

  @Override
  public void injectMembers(MyRechargeActivity instance) {
    // Rejects a null activity up front with a message that names the cause, before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so its injection is delegated to the base
    // injector's helper, which receives the provider rather than a value.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mDataManager = mDataManagerProvider.get();
    instance.mRxUser = mRxUserProvider.get();
  }

  /**
   * Static single-field entry points let one field be injected without building an injector
   * instance; each does the same write as the matching line in injectMembers.
   */
  public static void injectMDataManager(
      MyRechargeActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMRxUser(MyRechargeActivity instance, Provider<RxUser> mRxUserProvider) {
    instance.mRxUser = mRxUserProvider.get();
  }
}
