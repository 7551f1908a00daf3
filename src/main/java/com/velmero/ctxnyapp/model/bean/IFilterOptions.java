/*
 * Lets callers count active filters and flag whether choices persist.
 */
package com.velmero.ctxnyapp.model.bean;

public interface IFilterOptions {
    int getCnt();

    void setSaveOptions(boolean isSave);

    boolean isSaveOptions();
}
