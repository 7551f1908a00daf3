/*
 * Plugs into Retrofit as the body converter. Each response is parsed once into a JSON object, and
 * its code decides between throwing an exception and converting the data field to the declared
 * return type; the body is always closed.
 */
package com.velmero.ctxnyapp.model.http.json.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velmero.ctxnyapp.model.http.exception.ApiServerException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Unwraps the server envelope {"code":"0","msg":"…","data":…}: code "0" gives data as the
 * method's type, any other code throws ApiServerException(code, msg).
 */
public class ResponseConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * Private: instances come from create, with the Gson to use.
     */
    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResponseConverterFactory create(Gson gson) {
        return new ResponseConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonObject envelope = gson.fromJson(value.charStream(), JsonObject.class);
                    // An envelope without a code field throws a NullPointerException here.
                    String code = envelope.get("code").getAsString();
                    if (!"0".equals(code)) {
                        JsonElement msg = envelope.get("msg");
                        // Example: {"code":"5","msg":null} throws ApiServerException("5", "").
                        throw new ApiServerException(code, msg == null || msg.isJsonNull() ? "" : msg.getAsString());
                    }
                    JsonElement data = envelope.get("data");
                    // RxJava forbids null: String endpoints without a payload give "".
                    if (type == String.class && (data == null || data.isJsonNull())) {
                        return "";
                    }
                    // For other types, a missing or null data field yields null from Gson.
                    return gson.fromJson(data, type);
                } finally {
                    // Runs on both the return path and the throw path.
                    value.close();
                }
            }
        };
    }
}
