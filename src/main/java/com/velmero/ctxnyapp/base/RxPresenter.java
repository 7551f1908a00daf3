/*
 * Base presenter that holds the attached view and collects the Disposables of started requests in
 * one CompositeDisposable. detachView drops the view and disposes them all.
 */
package com.velmero.ctxnyapp.base;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter: keeps the attached view and the requests it started, which are disposed when
 * the view detaches.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable subscription) {
        // Created on first use, so presenters that never subscribe hold no container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    public void unSubscribe() {
        if (mCompositeDisposable != null) {
            // clear disposes every request but, unlike dispose, keeps the container usable for
            // later addSubscribe calls.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // The view is cleared before the requests are disposed.
        this.mView = null;
        unSubscribe();
    }
}
