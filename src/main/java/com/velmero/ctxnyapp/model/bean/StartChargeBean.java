/*
 * Reply to a start or stop charge request; the getters turn null into empty strings.
 */
package com.velmero.ctxnyapp.model.bean;

/**
 * 开始/停止充电 实体类
 */
public class StartChargeBean {

    String error;
    String tip;

    public String getError() {
        return error == null ? "" : error;
    }

    public String getTip() {
        return tip == null ? "" : tip;
    }
}
