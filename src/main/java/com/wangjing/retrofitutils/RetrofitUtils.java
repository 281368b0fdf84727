/*
 * Builds one Retrofit with a fastjson converter and an RxJava2 call adapter, and creates service
 * proxies from it. init must run before the first getInstance, because the builder rejects a null
 * base url. Calling init again drops the cached instance, so the next getInstance uses the new
 * url.
 */
package com.wangjing.retrofitutils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitUtils {
    private static String baseUrl;
    private static RetrofitUtils instance;
    private final Retrofit retrofit;

    private RetrofitUtils() {
        retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static void init(String url) {
        baseUrl = url;
        instance = null;
    }

    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    public <T> T creatBaseApiWithRxAdapter(Class<T> service) {
        return retrofit.create(service);
    }
}
