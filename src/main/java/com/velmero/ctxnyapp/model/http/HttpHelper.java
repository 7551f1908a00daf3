/*
 * Abstracts access to the two Retrofit API service interfaces, ApisPile and ApisApp.
 */
package com.velmero.ctxnyapp.model.http;

import com.velmero.ctxnyapp.model.http.api.ApisApp;
import com.velmero.ctxnyapp.model.http.api.ApisPile;

/**
 * 网络请求服务者用于管理api service
 */
public interface HttpHelper {
	ApisPile getPileService();
	ApisApp getAppService();
}
