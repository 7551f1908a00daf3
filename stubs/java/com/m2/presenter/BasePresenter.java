// Stand-in for the maker's unpublished base library (com.m2.presenter.BasePresenter): a presenter bound to its view.
package com.m2.presenter;

import com.m2.view.BaseView;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
