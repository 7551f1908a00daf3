// Stand-in for the maker's unpublished base library (com.m2.widget.pop.XCallbackListener): a dialog button's action.
package com.m2.widget.pop;

public abstract class XCallbackListener {
    protected abstract void callback(Object... args);
}
