/*
 * Writes a user and token through one ImplPreferencesHelper and reads them back through fresh
 * instances, which shows they persist outside any single helper object. After clearUserInfo, a new
 * instance returns a user whose id is the empty string.
 */
package com.velmero.ctxnyapp.model.prefs;

import com.google.gson.Gson;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImplPreferencesHelperTest {

    @Test
    public void userSurvivesANewInstanceUntilCleared() {
        new ImplPreferencesHelper().setUserInfo(new Gson().fromJson("{\"id\":\"7\"}", UserInfoBean.class), "token");
        ImplPreferencesHelper helper = new ImplPreferencesHelper();
        assertEquals("7", helper.getUserInfo().getId());
        assertEquals("token", helper.getUserInfo().getVerify());

        helper.clearUserInfo();
        assertEquals("", new ImplPreferencesHelper().getUserInfo().getId());
    }
}
