/*
 * Builds the app's HTTP stack for Dagger: one OkHttpClient with a request-parameter interceptor, a
 * retry interceptor, an SSL socket factory made from an embedded PEM certificate and fixed
 * timeouts, then two Retrofit instances on top of it, told apart by the @PileUrl and @AppUrl
 * qualifiers, each turned into an API interface. The client depends on the injected RxUser, whose
 * id and verify values are added to requests at send time. Both Retrofits use RxJava2 call
 * adapters and a Gson-based response converter with the same date pattern; the pile one copies the
 * client and widens its timeouts to 60 seconds.
 */
package com.velmero.ctxnyapp.di.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velmero.ctxnyapp.di.qualifier.AppUrl;
import com.velmero.ctxnyapp.di.qualifier.PileUrl;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.http.HttpsUtils;
import com.velmero.ctxnyapp.model.http.RetryAndGetFlagInterceptor;
import com.velmero.ctxnyapp.model.http.api.ApisApp;
import com.velmero.ctxnyapp.model.http.api.ApisPile;
import com.velmero.ctxnyapp.model.http.json.converter.ResponseConverterFactory;

import dagger.Provides;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@dagger.Module
public class HttpModule {

    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * Only provideClient in this module consumes this builder; it adds its settings and builds the
     * shared client from it.
     */
    @Provides
    @Singleton
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    @PileUrl
    Retrofit providePileRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Same date pattern as createRetrofit, so Date fields in pile and app responses are parsed
        // alike.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy.MM.dd HH:mm:ss")
                .create();

        // newBuilder starts from the shared client's settings, including its interceptors and SSL
        // factory, and leaves that client untouched; only this copy gets the 60-second timeouts
        // below, replacing the 10 and 20 second values.
        OkHttpClient.Builder clientBuilder = client.newBuilder();
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60, TimeUnit.SECONDS);

        return builder
                .baseUrl("https://www.app-host.example/api/")
                .client(clientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ResponseConverterFactory.create(gson))
                .build();
    }

    /**
     * Goes through createRetrofit, so unlike the pile Retrofit it uses the shared client as is,
     * with its 10-second connect and 20-second read and write timeouts.
     */
    @Provides
    @Singleton
    @AppUrl
    Retrofit provideAppRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, "https://www.app-host.example/api/");
    }

    /**
     * OkHttp runs application interceptors in the order added, so the base-params interceptor
     * rewrites the request first and the retry interceptor then receives the request that already
     * carries userId, verify and appVersion.
     */
    @Provides
    @Singleton
    OkHttpClient provideClient(OkHttpClient.Builder builder, RxUser user) {
        //设置基础请求参数
        builder.addInterceptor(new HttpBaseParamsInterceptor(user));



        //设置请求重试次数
        builder.addInterceptor(new RetryAndGetFlagInterceptor(3));

        String crtString =   "-----BEGIN CERTIFICATE-----\n" +
                "MIIEqjCCA5KgAwIBAgIQAnmsRYvBskWr+YBTzSybsTANBgkqhkiG9w0BAQsFADBh" +
                "MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3" +
                "d3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBD" +
                "QTAeFw0xNzExMjcxMjQ2MTBaFw0yNzExMjcxMjQ2MTBaMG4xCzAJBgNVBAYTAlVT" +
                "MRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxGTAXBgNVBAsTEHd3dy5kaWdpY2VydC5j" +
                "b20xLTArBgNVBAMTJEVuY3J5cHRpb24gRXZlcnl3aGVyZSBEViBUTFMgQ0EgLSBH" +
                "MTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALPeP6wkab41dyQh6mKc" +
                "oHqt3jRIxW5MDvf9QyiOR7VfFwK656es0UFiIb74N9pRntzF1UgYzDGu3ppZVMdo" +
                "lbxhm6dWS9OK/lFehKNT0OYI9aqk6F+U7cA6jxSC+iDBPXwdF4rs3KRyp3aQn6pj" +
                "pp1yr7IB6Y4zv72Ee/PlZ/6rK6InC6WpK0nPVOYR7n9iDuPe1E4IxUMBH/T33+3h" +
                "yuH3dvfgiWUOUkjdpMbyxX+XNle5uEIiyBsi4IvbcTCh8ruifCIi5mDXkZrnMT8n" +
                "wfYCV6v6kDdXkbgGRLKsR4pucbJtbKqIkUGxuZI2t7pfewKRc5nWecvDBZf3+p1M" +
                "pA8CAwEAAaOCAU8wggFLMB0GA1UdDgQWBBRVdE+yck/1YLpQ0dfmUVyaAYca1zAf" +
                "BgNVHSMEGDAWgBQD3lA1VtFMu2bwo+IbG8OXsj3RVTAOBgNVHQ8BAf8EBAMCAYYw" +
                "HQYDVR0lBBYwFAYIKwYBBQUHAwEGCCsGAQUFBwMCMBIGA1UdEwEB/wQIMAYBAf8C" +
                "AQAwNAYIKwYBBQUHAQEEKDAmMCQGCCsGAQUFBzABhhhodHRwOi8vb2NzcC5kaWdp" +
                "Y2VydC5jb20wQgYDVR0fBDswOTA3oDWgM4YxaHR0cDovL2NybDMuZGlnaWNlcnQu" +
                "Y29tL0RpZ2lDZXJ0R2xvYmFsUm9vdENBLmNybDBMBgNVHSAERTBDMDcGCWCGSAGG" +
                "/WwBAjAqMCgGCCsGAQUFBwIBFhxodHRwczovL3d3dy5kaWdpY2VydC5jb20vQ1BT" +
                "MAgGBmeBDAECATANBgkqhkiG9w0BAQsFAAOCAQEAK3Gp6/aGq7aBZsxf/oQ+TD/B" +
                "SwW3AU4ETK+GQf2kFzYZkby5SFrHdPomunx2HBzViUchGoofGgg7gHW0W3MlQAXW" +
                "M0r5LUvStcr82QDWYNPaUy4taCQmyaJ+VB+6wxHstSigOlSNF2a6vg4rgexixeiV" +
                "4YSB03Yqp2t3TeZHM9ESfkus74nQyW7pRGezj+TC44xCagCQQOzzNmzEAP2SnCrJ" +
                "sNE2DpRVMnL8J6xBRdjmOsC3N6cQuKuRXbzByVBjCqAA8t1L0I+9wXJerLPyErjy" +
                "rMKWaBFLmfK/AHNF4ZihwPGOc7w6UHczBZXH5RFzJNnww+WnKuTPI0HfnVH8lg==\n" +
                "-----END CERTIFICATE-----";

        // The PEM text is written into an okio Buffer and read back as a UTF-8 byte stream, the
        // InputStream form HttpsUtils.getSslSocketFactory takes.
        InputStream certificate = new Buffer()
                .writeUtf8(crtString)
                .inputStream();
        // Only the sSLSocketFactory field of the object HttpsUtils returns is handed to the
        // builder.
        builder.sslSocketFactory(HttpsUtils.getSslSocketFactory(certificate).sSLSocketFactory);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        //设置读取超时时间
        builder.readTimeout(20, TimeUnit.SECONDS);
        //设置写的超时时间
        builder.writeTimeout(20, TimeUnit.SECONDS);
        //设置出现错误进行重新连接。
        builder.retryOnConnectionFailure(true);

        return builder.build();
    }

    /**
     * Header name a request can set to steer the interceptor below; any non-empty value other than
     * a case-insensitive "true" keeps the shared parameters off that request.
     */
    public static final String KEY_USE_BASE_PARAMS = "use_base_params";

    /**
     * 通用参数
     */
    class HttpBaseParamsInterceptor implements Interceptor {

        /**
         * Read through getId and getVerify on every intercepted request, so the values sent
         * reflect this object's state at send time rather than at client creation.
         */
        RxUser rxUser;

        public HttpBaseParamsInterceptor(RxUser rxUser) {
            this.rxUser = rxUser;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = null;
            Request oldRequest = chain.request();

            String useBaseParams = oldRequest.header(KEY_USE_BASE_PARAMS);

            // Boolean.valueOf accepts only "true" in any letter case, so: header absent or empty,
            // parameters added; "TRUE", parameters added; "false", "no" or "0", the request goes
            // on unchanged.
            if (!TextUtils.isEmpty(useBaseParams) && !Boolean.valueOf(useBaseParams)) {
                response = chain.proceed(oldRequest);

            } else {
                //分别添加公共参数
                HttpUrl.Builder authorizedUrlBuilder = oldRequest.url()
                        .newBuilder()
                        .addEncodedQueryParameter("userId", rxUser.getId())
                        .addEncodedQueryParameter("verify", rxUser.getVerify());

                // The URL built above treats userId and verify as already percent-encoded and
                // appends them after any existing query; the rebuilt request keeps the original
                // method and body and gains an appVersion header.
                Request newRequest = oldRequest.newBuilder()
                        .addHeader("appVersion", "4.0.0.1")
                        .method(oldRequest.method(), oldRequest.body())//原方法
                        .url(authorizedUrlBuilder.build())
                        .build();

                response = chain.proceed(newRequest);
            }

            return response;
        }
    }

    /**
     * Used by the app Retrofit; builds a fresh Gson with the fixed date pattern on each call and
     * plugs in the given client unchanged, whereas providePileRetrofit copies the client first.
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String url) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy.MM.dd HH:mm:ss")
                .create();

        return builder
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ResponseConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    ApisPile providePileService(@PileUrl Retrofit retrofit) {
        return retrofit.create(ApisPile.class);
    }

    @Provides
    @Singleton
    ApisApp provideAppService(@AppUrl Retrofit retrofit) {
        return retrofit.create(ApisApp.class);
    }
}
