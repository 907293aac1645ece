package com.eldevik.treadmill;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadManager;
import com.eldevik.treadmill.data.netRetrofit.OkHttpClientManager;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Stands in for the backend inside the JVM: the app's OkHttp client (and so Retrofit) gets an
 * interceptor that records each request and answers it from {@link #answers} (keyed by a path
 * fragment) without opening a socket; the Volley queue only records requests, and tests deliver
 * replies themselves. OSS transfers fail at once ("offline"); only URL signing, which is local, goes
 * to the real client. Rx io and main schedulers run in place.
 */
public final class FakeBackend {
    public final List<okhttp3.Request> requests = new CopyOnWriteArrayList<>();
    public final Map<okhttp3.Request, String> bodies = new ConcurrentHashMap<>();
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    public final List<Request<?>> volleyRequests = new CopyOnWriteArrayList<>();
    public final List<Object> ossRequests = new CopyOnWriteArrayList<>();

    public static FakeBackend install() throws Exception {
        FakeBackend backend = new FakeBackend();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        OkHttpClient client = OkHttpClientManager.getClient().newBuilder()
                .addInterceptor(chain -> backend.answer(chain.request())).build();
        setStatic(OkHttpClientManager.class, "client", client);
        RetrofitClient.instance = null;
        setStatic(AppRequest.class, "requestQueue", new RequestQueue(new NoCache(), request -> {
            throw new AssertionError("no network");
        }) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                backend.volleyRequests.add(request);
                return request;
            }
        });
        OSS signer = OssDownloadManager.getOssClient();
        setStatic(OssDownloadManager.class, "ossClient", Proxy.newProxyInstance(OSS.class.getClassLoader(),
                new Class<?>[]{OSS.class}, (proxy, method, args) -> {
                    if (args == null || method.getName().startsWith("presign")) {
                        return method.invoke(signer, args);
                    }
                    backend.ossRequests.add(args[0]);
                    if (args[args.length - 1] instanceof OSSCompletedCallback) {
                        ((OSSCompletedCallback) args[args.length - 1]).onFailure((OSSRequest) args[0], new ClientException("offline"), null);
                        return null;
                    }
                    throw new ClientException("offline");
                }));
        return backend;
    }

    public static void uninstall() throws Exception {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        setStatic(OkHttpClientManager.class, "client", null);
        RetrofitClient.instance = null;
        setStatic(AppRequest.class, "requestQueue", null);
        setStatic(OssDownloadManager.class, "ossClient", null);
        resetAppState();
    }

    /**
     * Empties the app's two preference files. Their SharedPreferences sit in static fields that
     * outlive each test's application, so without this one test's login state reaches the next.
     */
    public static void resetAppState() {
        AppPreferences.getPreferences().edit().clear().commit();
        AppMachinePreference.preferences.clear(true);
    }

    /**
     * Starts the manifest's content providers (Facebook's SDK init, Picasso's context), as Android
     * does before the app; the Facebook SDK's own requests (app settings, app events) stay off the network.
     */
    public static void startProviders() throws Exception {
        FacebookSdk.setExecutor(task -> { });
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class));
        }
    }

    /** The last recorded request whose URL contains the fragment, or null. */
    public okhttp3.Request last(String urlPart) {
        okhttp3.Request found = null;
        for (okhttp3.Request r : requests) {
            if (r.url().toString().contains(urlPart)) {
                found = r;
            }
        }
        return found;
    }

    private Response answer(okhttp3.Request request) throws java.io.IOException {
        requests.add(request);
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            bodies.put(request, buffer.readUtf8());
        }
        String json = "{\"resultCode\":\"500000\",\"resultMsg\":\"offline\"}";
        for (Map.Entry<String, String> e : answers.entrySet()) {
            if (request.url().toString().contains(e.getKey())) {
                json = e.getValue();
            }
        }
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
