/*
 * Holds integer type codes for bus events, such as login success.
 */
package com.velmero.ctxnyapp.model.event;

public interface IBusEventConstant {
	int TYPE_LOGIN_SUCCESS = 0x11;

}
