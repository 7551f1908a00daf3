/*
 * Subclasses must implement every UMShareListener callback as well as onDismiss.
 */
package com.velmero.ctxnyapp.wxapi;

import com.umeng.socialize.UMShareListener;

/**
 * Share callbacks plus onDismiss, called when the share popup closes.
 */
public abstract class MSocialShareListener implements UMShareListener {

    public abstract void onDismiss();
}
