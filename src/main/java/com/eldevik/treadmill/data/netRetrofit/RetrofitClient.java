/*
 * Process-wide holder of one Retrofit instance, built against the base URL with the shared OkHttp
 * client, Gson conversion and RxJava2 call adapters. Callers go through getInstance and then fetch
 * a service interface. Each getter creates its proxy on first use and returns the same object
 * afterwards, so all services share one client and its interceptors.
 */
package com.eldevik.treadmill.data.netRetrofit;

import com.eldevik.treadmill.data.netRetrofit.service.AlbumService;
import com.eldevik.treadmill.data.netRetrofit.service.ApiService;
import com.eldevik.treadmill.data.netRetrofit.service.EllipticalService;
import com.eldevik.treadmill.data.netRetrofit.service.RowingService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Describe :Retrofit初始化管理
 */
public class RetrofitClient {
    public Retrofit retrofit;
    private static final String baseUrl = "https://api.fitness.example/";

    /**
     * volatile makes the fully constructed client visible to other threads once the double-checked
     * lock publishes it.
     */
    public static volatile RetrofitClient instance = null;

    public RetrofitClient() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(OkHttpClientManager.getClient());
        // Gson parses response bodies into the declared BaseResult types.
        builder.addConverterFactory(GsonConverterFactory.create());
        // Lets service methods return Observable rather than Call.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = builder.build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                // Checked again inside the lock so that two threads which both saw null build only
                // one client.
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private ApiService apiService;

    public ApiService getApiService() {
        if (apiService == null) {
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    public AlbumService albumService;

    public AlbumService getAlbumService() {
        if (albumService == null) {
            albumService = retrofit.create(AlbumService.class);
        }
        return albumService;
    }

    public RowingService rowingService;

    public RowingService getRowingService() {
        if (rowingService == null) {
            rowingService = retrofit.create(RowingService.class);
        }
        return rowingService;
    }

    public EllipticalService ellipticalService;

    public EllipticalService getEllipticalService() {
        if (ellipticalService == null) {
            ellipticalService = retrofit.create(EllipticalService.class);
        }
        return ellipticalService;
    }
}
