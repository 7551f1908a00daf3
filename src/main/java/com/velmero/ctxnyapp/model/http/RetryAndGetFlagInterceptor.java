/*
 * An OkHttp interceptor that can send requests to another server and repeats failed attempts.
 */
package com.velmero.ctxnyapp.model.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Retries a request up to maxRetry times after an IOException or an unsuccessful response. When
 * the JVM property ctxny.server is set, every request goes to that server (path and query kept).
 */
public class RetryAndGetFlagInterceptor implements Interceptor {

    private final int maxRetry;

    public RetryAndGetFlagInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty("ctxny.server");
        if (server != null && !server.isEmpty()) {
            // HttpUrl.get throws IllegalArgumentException when the property is not a valid http or
            // https URL.
            HttpUrl target = HttpUrl.get(server);
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
        }
        // retry counts attempts from 0, so maxRetry 2 allows three calls; with maxRetry 0, the
        // result or exception of a single call is passed straight on.
        for (int retry = 0; ; retry++) {
            try {
                Response response = chain.proceed(request);
                if (response.isSuccessful() || retry >= maxRetry) {
                    return response;
                }
                // Closing the failed response frees its connection before the next attempt.
                response.close();
            } catch (IOException e) {
                if (retry >= maxRetry) {
                    throw e;
                }
            }
        }
    }
}
