/*
 * Exception carrying an error code and message, passed up to BaseException with ExcType.net as the
 * type unless a constructor is given one explicitly.
 */
package com.velmero.ctxnyapp.model.http.exception;

import com.m2.exc.BaseException;

/**
 * 自定义异常,包含错误码,错误信息
 */
public class ApiException extends BaseException {
    /**
     * Stays null until setDisplayMessage is called; no constructor sets it.
     */
    private String displayMessage;

    public ApiException(String code, Throwable cause) {
        super(ExcType.net, code, "", cause);
    }

    public ApiException(ExcType excType, String code, Throwable cause) {
        super(excType, code, "", cause);
    }

    public ApiException(String code, String message) {
        super(ExcType.net, code, message);
    }

    public ApiException(String code, String message, Throwable cause) {
        super(ExcType.net, code, message, cause);
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
