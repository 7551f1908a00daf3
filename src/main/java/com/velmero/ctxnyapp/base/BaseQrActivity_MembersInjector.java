/*
 * Each path calls Provider.get() and assigns the result directly to the protected presenter field
 * of BaseQrActivity, which the injector can reach because it shares the package. injectMembers
 * refuses a null target with NullPointerException, while the static injectMPresenter writes
 * without checking. A fresh get() per call means sharing depends on the provider's binding.
 */
package com.velmero.ctxnyapp.base;

import com.m2.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field declared in BaseQrActivity. The screens' own injectors call the static
 * injectMPresenter before filling their fields.
 */
public final class BaseQrActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseQrActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseQrActivity_MembersInjector(Provider<T> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseQrActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseQrActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseQrActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Replaces whatever presenter the screen already held.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> void injectMPresenter(
      BaseQrActivity<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
