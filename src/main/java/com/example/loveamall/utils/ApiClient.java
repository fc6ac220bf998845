package com.example.loveamall.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import reactive.ApiObservable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * Makes the ApiEndpoints services, sending the session as the JSESSIONID cookie.
 */
public class ApiClient {

    public static final String BASE_URL = "https://msi-mall.agrihub.example/";

    private static final OkHttpClient client = new OkHttpClient();

    public static <T> T create(Class<T> service, final String session) {
        OkHttpClient sessionClient = client.newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(session)) {
                            request = request.newBuilder().header("Cookie", "JSESSIONID=" + session).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(sessionClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ApiObservableCallAdapterFactory())
                .build()
                .create(service);
    }

    /**
     * Adapts ApiObservable<T> by wrapping the RxJava adapter's Observable<T>.
     */
    static class ApiObservableCallAdapterFactory extends CallAdapter.Factory {

        private final CallAdapter.Factory rxFactory = RxJavaCallAdapterFactory.create();

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ApiObservable.class) {
                return null;
            }
            Type observableType = TypeToken.getParameterized(Observable.class,
                    getParameterUpperBound(0, (ParameterizedType) returnType)).getType();
            final CallAdapter<Object, Observable<Object>> delegate =
                    (CallAdapter<Object, Observable<Object>>) rxFactory.get(observableType, annotations, retrofit);
            return new CallAdapter<Object, ApiObservable<Object>>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public ApiObservable<Object> adapt(Call<Object> call) {
                    return new ApiObservable<>(delegate.adapt(call));
                }
            };
        }
    }
}
