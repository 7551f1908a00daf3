/*
 * Callback contract with one method taking five ints and an object.
 */
package com.velmero.ctxnyapp.widget.tab;

public interface CurrentView {
    public void moveNow(int arg0, int arg1, int arg2, int arg3, int arg4, Object view);
}
