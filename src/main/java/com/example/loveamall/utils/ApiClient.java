/*
 * Builds Retrofit services against BASE_URL with Gson parsing and RxJava Observables. Each create
 * call derives a client from one shared OkHttpClient and adds an interceptor that puts the given
 * session into a JSESSIONID cookie on every request, so the returned service is tied to the
 * session passed at creation; after a login a fresh create is needed to send the new session.
 */
package com.example.loveamall.utils;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the ApiEndpoints services, sending the session as the JSESSIONID cookie.
 */
public class ApiClient {

    public static final String BASE_URL = "https://msi-mall.agrihub.example/";

    /**
     * Shared base; clients made from it with newBuilder share its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static <T> T create(Class<T> service, final String session) {
        OkHttpClient sessionClient = client.newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // UserInfo.getSession gives "" when no session is saved, so such requests,
                        // like null ones, go out with no cookie.
                        if (!TextUtils.isEmpty(session)) {
                            // header replaces any Cookie the request already carries; for session
                            // "abc" it sends "JSESSIONID=abc".
                            request = request.newBuilder().header("Cookie", "JSESSIONID=" + session).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        // A new client and Retrofit are built on every call, so a caller keeps the returned
        // service instead of making one per request.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(sessionClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
