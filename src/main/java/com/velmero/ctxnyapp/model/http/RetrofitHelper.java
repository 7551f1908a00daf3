/*
 * Implements HttpHelper by holding the two API services handed to its injectable constructor and
 * returning those same instances on every getter call.
 */
package com.velmero.ctxnyapp.model.http;

import com.velmero.ctxnyapp.model.http.api.ApisApp;
import com.velmero.ctxnyapp.model.http.api.ApisPile;

import javax.inject.Inject;

public class RetrofitHelper implements HttpHelper {


	private ApisPile mApisPile;
	private ApisApp mApisApp;

	@Inject
	public RetrofitHelper(ApisPile apisPile, ApisApp apisApp) {
		this.mApisPile = apisPile;
		this.mApisApp=apisApp;
	}

	@Override
	public ApisPile getPileService() {
		return mApisPile;
	}

	@Override
	public ApisApp getAppService() {
		return mApisApp;
	}
}
