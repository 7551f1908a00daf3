/*
 * Carries a charge check result as two strings whose getters turn null into "", so a missing
 * errorType reads as empty.
 */
package com.velmero.ctxnyapp.model.bean;

/**
 * 充电检测 实体类: an empty errorType means the pile can charge.
 */
public class ChargeCheckBean {

    String errorType;
    String error;

    public String getErrorType() {
        return errorType == null ? "" : errorType;
    }

    public String getError() {
        return error == null ? "" : error;
    }
}
