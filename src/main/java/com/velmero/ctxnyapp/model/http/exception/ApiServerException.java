/*
 * Server-side exception tagged ExcType.server that keeps its own copy of the error code,
 * overriding the inherited code accessors to read and write that field.
 */
package com.velmero.ctxnyapp.model.http.exception;

import com.m2.exc.BaseException;

/**
 * server端
 */

public class ApiServerException extends BaseException {
    private String code;

    /**
     * Leaves code unset, so getCode returns null for exceptions built this way.
     */
    public ApiServerException(String msg){
        super(msg);
    }
    public ApiServerException(String code, String detail) {
        super(ExcType.server, code, detail);
        this.code = code;
    }

    public ApiServerException(String code, Throwable cause) {
        super(ExcType.server, code, "", cause);
        this.code = code;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }
}
