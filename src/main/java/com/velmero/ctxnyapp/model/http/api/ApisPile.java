/*
 * Declares an API service interface with no endpoint methods.
 */
package com.velmero.ctxnyapp.model.http.api;

public interface ApisPile {
}
