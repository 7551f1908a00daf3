/*
 * A fragment that only inflates its scan-prompt layout; it injects nothing and sets up no data.
 */
package com.velmero.ctxnyapp.ui.charge.fragment;

import android.os.Bundle;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseFragment;

/**
 * Page shown when there is no charging order: it only invites the user to scan a pile.
 */
public class ScanCodeFragment extends BaseFragment {

    public static ScanCodeFragment newInstance() {
        ScanCodeFragment fragment = new ScanCodeFragment();
        // An empty arguments bundle is attached, so getArguments() returns non-null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_code;
    }

    /**
     * Left empty: this page needs no injected dependencies.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }
}
