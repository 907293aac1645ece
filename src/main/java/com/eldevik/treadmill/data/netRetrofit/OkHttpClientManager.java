package com.eldevik.treadmill.data.netRetrofit;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient behind RetrofitClient. Every request it sends carries the headers
 * from HeadersInterceptor (user agent, language, udid, token and equipment type).
 */
public class OkHttpClientManager {
    private static final long TIMEOUT_SECONDS = 30;

    private static final List<String> OWN_HOSTS = Arrays.asList("api.fitness.example", "fitness-api.example",
            "api.example", "server.example", "api.service.example", "oss.fitness.example");

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new HeadersInterceptor());
            if (getBackend() != null) {
                builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(toBackend(chain.request().url().toString())).build()));
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * The one setting that points the app's own hosts at another server: the system property
     * "backend", e.g. http://127.0.0.1:8765. Unset (null), every request goes where the app sends it.
     */
    public static String getBackend() {
        return System.getProperty("backend");
    }

    /**
     * The URL with the scheme, host and port of the backend setting when its host is one of the
     * app's own; any other URL, or every URL while the setting is unset, comes back as it was.
     */
    public static String toBackend(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        HttpUrl backend = getBackend() == null ? null : HttpUrl.parse(getBackend());
        if (parsed == null || backend == null || !OWN_HOSTS.contains(parsed.host())) {
            return url;
        }
        return parsed.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build().toString();
    }
}
