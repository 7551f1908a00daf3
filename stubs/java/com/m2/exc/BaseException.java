// Stand-in for the maker's unpublished base library (com.m2.exc.BaseException): a typed, coded error.
package com.m2.exc;

public class BaseException extends RuntimeException {
    public enum ExcType { server, net, def }

    private ExcType type = ExcType.def;
    private String code;

    public BaseException(String msg) {
        super(msg);
    }

    public BaseException(ExcType type, String code, String msg) {
        this(type, code, msg, null);
    }

    public BaseException(ExcType type, String code, String msg, Throwable cause) {
        super(msg, cause);
        this.type = type;
        this.code = code;
    }

    public ExcType getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
