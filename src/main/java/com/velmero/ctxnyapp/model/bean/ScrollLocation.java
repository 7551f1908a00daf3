/*
 * Remembers one x/y scroll offset together with the order it belongs to; the preferences helper
 * stores it as JSON.
 */
package com.velmero.ctxnyapp.model.bean;

/**
 * Scroll position of a charge order's page.
 */
public class ScrollLocation {

    String orderId = "";
    int x;
    int y;

    public String getOrderId() {
        // Guards against JSON that sets orderId to null.
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
