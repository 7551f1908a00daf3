/*
 * Feeds JSON envelopes of code, msg and data straight to the converter that
 * ResponseConverterFactory.create(Gson) makes for a type. Code "0" returns data converted to that
 * type, and for String both empty data and null data come back as "". Any other code throws
 * ApiServerException carrying the envelope's code and msg.
 */
package com.velmero.ctxnyapp.model.http.json.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;
import com.velmero.ctxnyapp.model.http.exception.ApiServerException;

import org.junit.Test;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class ResponseConverterFactoryTest {

    /**
     * Builds the converter for type and runs it once on json, sent as an application/json body.
     */
    private static Object convert(Type type, String json) throws IOException {
        return ResponseConverterFactory.create(new Gson()).responseBodyConverter(type, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.get("application/json"), json));
    }

    @Test
    public void unwrapsThePayload() throws IOException {
        UserInfoBean user = (UserInfoBean) convert(UserInfoBean.class,
                "{\"code\":\"0\",\"msg\":\"成功\",\"data\":{\"id\":\"7\",\"account\":\"13800138000\"}}");
        assertEquals("7", user.getId());
        assertEquals("13800138000", user.getAccount());
        assertEquals("", convert(String.class, "{\"code\":\"0\",\"msg\":\"成功\",\"data\":\"\"}"));
        assertEquals("", convert(String.class, "{\"code\":\"0\",\"msg\":\"成功\",\"data\":null}"));
        // The anonymous TypeToken subclass keeps the full List<String> type, so the generic list
        // case is tested rather than a raw List.
        assertEquals(Arrays.asList("a", "b"), convert(new TypeToken<List<String>>() {
        }.getType(), "{\"code\":\"0\",\"msg\":\"成功\",\"data\":[\"a\",\"b\"]}"));
    }

    @Test
    public void otherCodeBecomesApiServerException() throws IOException {
        try {
            convert(UserInfoBean.class, "{\"code\":\"9007\",\"msg\":\"验证码错误\",\"data\":\"\"}");
            fail();
        } catch (ApiServerException e) {
            assertEquals("9007", e.getCode());
            assertEquals("验证码错误", e.getMessage());
        }
    }
}
