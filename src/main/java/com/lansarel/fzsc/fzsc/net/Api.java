/*
 * Builds the app's single Retrofit APIService lazily, adds the common client and version
 * parameters to query maps, and supplies the io-to-main thread switch for Flowable requests. An
 * OkHttp interceptor reads a system property on every request, so the target host can change at
 * runtime without rebuilding the cached service.
 */
package com.lansarel.fzsc.fzsc.net;

import android.content.Context;

import com.lansarel.fzsc.fzsc.constants.UrlConstants;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Request setup: the APIService, the common query parameters and the schedulers.
 */
public class Api {

    /**
     * System property with a scheme://host[:port] that every request is sent to instead (path and
     * query kept), e.g. "http://127.0.0.1:8123"; unset, requests go where APIService says.
     */
    public static final String BASE_URL_PROPERTY = "fzsc.api.base";

    private static APIService apiService;

    public static class ApiParams extends HashMap<String, String> {
    }

    public static synchronized APIService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Read for each request rather than when the service is built, so setting
                        // or clearing the property affects the next call even though apiService is
                        // cached.
                        String base = System.getProperty(BASE_URL_PROPERTY);
                        // HttpUrl.parse returns null for an unparsable value, so the request then
                        // keeps its original host instead of failing.
                        HttpUrl to = base == null ? null : HttpUrl.parse(base);
                        if (to != null) {
                            HttpUrl url = request.url().newBuilder()
                                    .scheme(to.scheme()).host(to.host()).port(to.port()).build();
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl("https://app.portal.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
        }
        return apiService;
    }

    /**
     * A new map of params (null allowed) plus client and version.
     */
    public static Map<String, String> bindGetApiParams(Context context, ApiParams params) {
        // A fresh map on each call, so the caller's ApiParams is never changed.
        Map<String, String> map = new HashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        // Put after the caller's entries, so these two values always override any client or
        // version the caller passed.
        map.put("client", UrlConstants.CLIENT);
        map.put("version", UrlConstants.VERSION);
        return map;
    }

    /**
     * Requests on the io scheduler, results on the main thread.
     */
    public static <T> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
