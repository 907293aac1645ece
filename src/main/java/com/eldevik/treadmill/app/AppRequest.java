package com.eldevik.treadmill.app;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.eldevik.treadmill.data.netRetrofit.OkHttpClientManager;

/**
 * The one Volley request queue of the app. The data/oldnet *Net classes build their requests and
 * hand them here; the queue is created on the first request.
 */
public class AppRequest {
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(AppHolder.getContext(), new HurlStack(OkHttpClientManager::toBackend));
        }
        return requestQueue;
    }

    public static void addRequest(Request<?> request) {
        getRequestQueue().add(request);
    }
}
