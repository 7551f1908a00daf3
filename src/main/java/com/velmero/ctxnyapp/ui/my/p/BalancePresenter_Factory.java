/*
 * Builds a BalancePresenter for injection. Each get() call takes a DataManager and an RxUser from
 * their providers, constructs a new presenter and runs the members injector on it before returning
 * it.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BalancePresenter_Factory implements Factory<BalancePresenter> {
    private final MembersInjector<BalancePresenter> balancePresenterMembersInjector;
    private final Provider<DataManager> mDataManagerProvider;
    private final Provider<RxUser> rxUserProvider;

    public BalancePresenter_Factory(
            MembersInjector<BalancePresenter> balancePresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider,
            Provider<RxUser> rxUserProvider) {
        // These asserts only run when assertions are enabled; otherwise a null argument is stored
        // and only fails later, when get() uses it.
        assert balancePresenterMembersInjector != null;
        this.balancePresenterMembersInjector = balancePresenterMembersInjector;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
        assert rxUserProvider != null;
        this.rxUserProvider = rxUserProvider;
    }

    @Override
    public BalancePresenter get() {
        return MembersInjectors.injectMembers(
                balancePresenterMembersInjector,
                new BalancePresenter(
                        mDataManagerProvider.get(),
                        rxUserProvider.get()
                )
        );
    }

    public static Factory<BalancePresenter> create(
            MembersInjector<BalancePresenter> balancePresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider,
            Provider<RxUser> rxUserProvider) {
        // Static entry point that wraps the three arguments in a new factory; nothing is cached,
        // so every get() on the result makes a fresh presenter.
        return new BalancePresenter_Factory(
                balancePresenterMembersInjector, mDataManagerProvider, rxUserProvider);
    }
}
