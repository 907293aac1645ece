package com.eldevik.treadmill.data.netRetrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient behind RetrofitClient. Every request it sends carries the headers
 * from HeadersInterceptor (user agent, language, udid, token and equipment type).
 */
public class OkHttpClientManager {
    private static final long TIMEOUT_SECONDS = 30;

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new HeadersInterceptor())
                    .build();
        }
        return client;
    }
}
