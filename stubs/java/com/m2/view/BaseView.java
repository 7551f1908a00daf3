// Stand-in for the maker's unpublished base library (com.m2.view.BaseView): what every screen offers its presenter.
package com.m2.view;

import android.content.Context;

import com.m2.exc.BaseException;

public interface BaseView {
    void showProgress();

    void hideProgress();

    void hideProgressAll();

    void clearDialog();

    void showError(BaseException e);

    Context getTContext();

    void toast(String msg);
}
