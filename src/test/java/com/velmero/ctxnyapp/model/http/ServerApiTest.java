/*
 * Tests the app's real request path: the Retrofit service from App's data manager, talking to a
 * local ApiServer started fresh for each test on a free port. setUp sets the ctxny.server property
 * to the server's URL before it reads the service. tearDown clears the property and stops the
 * server. errorCode turns a call that should fail into the code of its ApiServerException, so
 * tests can assert on server error codes.
 */
package com.velmero.ctxnyapp.model.http;

import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.http.api.ApisApp;
import com.velmero.ctxnyapp.model.http.exception.ApiServerException;
import com.velmero.ctxnyapp.server.ApiServer;
import com.velmero.ctxnyapp.util.verify.Md5;

import io.reactivex.Flowable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/**
 * App → DataManager → Retrofit → the stand-in server named by ctxny.server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    private static final String PHONE = "13800138000";

    private ApiServer mServer;
    private ApisApp mApi;
    private RxUser mRxUser;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and url() then gives the base address to use.
        mServer = new ApiServer().start(0);
        System.setProperty("ctxny.server", mServer.url());
        mApi = App.getAppComponent().getDataManager().getAppService();
        mRxUser = App.getAppComponent().getUserInfo();
    }

    @After
    public void tearDown() {
        System.clearProperty("ctxny.server");
        mServer.stop();
    }

    /**
     * fail throws AssertionError, which this catch does not take, so a call that succeeds ends the
     * test; the return null only satisfies the compiler.
     */
    private static String errorCode(Flowable<?> call) {
        try {
            call.blockingFirst();
            fail("no error");
            return null;
        } catch (ApiServerException e) {
            return e.getCode();
        }
    }

    @Test
    public void baseParamsCarryTheSession() {
        // The server reads the session only from the userId and verify the interceptor adds to the query.
        assertEquals("402", errorCode(mApi.getUserInfo("")));

        mApi.sendSmsCode(PHONE).blockingFirst();
        UserInfoBean user = mApi.login(PHONE, Md5.mD5(mServer.lastCode(PHONE))).blockingFirst();
        // Storing the user and verify in RxUser lets later requests carry them, and the next lines
        // check the server received that verify.
        mRxUser.setUserInfoBean(user, user.getVerify());
        assertEquals(PHONE, mApi.getUserInfo(user.getId()).blockingFirst().getAccount());
        assertEquals(user.getVerify(), mServer.lastQuery("getUserInfo").get("verify"));

        mServer.signUp(PHONE); // a new token for this phone makes the held one stale
        assertEquals("402", errorCode(mApi.getUserInfo(user.getId())));
    }

    @Test
    public void uploadGoesWithoutBaseParams() {
        mApi.sendSmsCode(PHONE).blockingFirst();
        UserInfoBean user = mApi.login(PHONE, Md5.mD5(mServer.lastCode(PHONE))).blockingFirst();
        mRxUser.setUserInfoBean(user, user.getVerify());
        List<String> ids = mApi.upload(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("addPoto0", "a.jpg", RequestBody.create(MediaType.parse("image/*"), new byte[]{1, 2}))
                .build()).blockingFirst().getFileIdList();
        // One form part yields one file id, the same id the server recorded as issued.
        assertEquals(1, ids.size());
        assertEquals(mServer.fileIds(), ids);
        // The server recorded resultFlag 2 but no userId for uploadFile.do, so the upload went
        // without the session base parameters.
        assertEquals("2", mServer.lastQuery("uploadFile.do").get("resultFlag"));
        assertFalse(mServer.lastQuery("uploadFile.do").containsKey("userId"));
    }
}
