/*
 * An immutable message for the event bus: receivers switch on the type code and read the bundle,
 * which may be null.
 */
package com.velmero.ctxnyapp.model.event;

import android.os.Bundle;

/**
 * An event-bus message: a type code and its payload.
 */
public class BusEvent {
	private int type;
	private Bundle bundle;

	public BusEvent(int type, Bundle bundle) {
		this.type = type;
		this.bundle = bundle;
	}

	public int getType() {
		return type;
	}

	public Bundle getBundle() {
		return bundle;
	}
}
