/*
 * Builds RefundPresenter instances for dependency injection. get constructs a presenter from the
 * current DataManager and RxUser values and then runs the members injector on it. create is the
 * static entry point that ties the three dependencies together into one factory.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RefundPresenter_Factory implements Factory<RefundPresenter> {
  private final MembersInjector<RefundPresenter> refundPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<RxUser> mrxuserProvider;

  public RefundPresenter_Factory(
      MembersInjector<RefundPresenter> refundPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null argument is stored
    // and only fails later, when get uses it.
    assert refundPresenterMembersInjector != null;
    this.refundPresenterMembersInjector = refundPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert mrxuserProvider != null;
    this.mrxuserProvider = mrxuserProvider;
  }

  @Override
  public RefundPresenter get() {
    // Each call asks both providers again and builds a new presenter. injectMembers runs after the
    // constructor, so injected fields are not yet set while the constructor itself runs.
    return MembersInjectors.injectMembers(
        refundPresenterMembersInjector,
        new RefundPresenter(dataManagerProvider.get(), mrxuserProvider.get()));
  }

  public static Factory<RefundPresenter> create(
      MembersInjector<RefundPresenter> refundPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    return new RefundPresenter_Factory(
        refundPresenterMembersInjector, dataManagerProvider, mrxuserProvider);
  }
}
