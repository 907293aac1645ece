/*
 * Gathers app-wide requests: ad reporting, the home advertisement, the version and status check,
 * the home page, the unread message count and two configuration lookups. Request bodies are built
 * as JSON and posted as application/json. Home data and the two configs are read from CacheManager
 * under keys that the matching network methods also pass to their cache-aware result transformer,
 * so each reader and fetcher pair must use the same key string. Home data is served
 * cache-then-network through concat. The configs use the cache alone when it holds a value and go
 * to the network only when it is empty.
 */
package com.eldevik.treadmill.data.repository;

import android.text.TextUtils;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.db.cache.CacheConstants;
import com.eldevik.treadmill.data.db.cache.CacheManager;
import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.advertisement.Advertisement;
import com.eldevik.treadmill.data.entity.finish.AppConfigLookupBean;
import com.eldevik.treadmill.data.entity.finish.VideoLessonConfigBean;
import com.eldevik.treadmill.data.entity.home.AppStatusResponseBean;
import com.eldevik.treadmill.data.entity.home.HomeData;
import com.eldevik.treadmill.data.entity.message.NewMessageCountResponseBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.eldevik.treadmill.utils.VersionUtils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 应用级别信息仓库
 */
public class AppRepository {

    public static AppRepository instance = null;

    public static AppRepository getInstance() {
        if (instance == null) {
            instance = new AppRepository();
        }
        return instance;
    }

    /**
     * 上报广告行为
     */
    public Observable<BaseResult> postAdAction(int adId, int action) {
        // 创建JSONObject并设置属性
        JSONObject jsonObject = new JSONObject();
        // user_id is put last. If the stored user id is empty or not numeric, Integer.valueOf
        // throws, the exception is printed and swallowed, and the body still carries ad_id and
        // action but no user_id.
        try {
            jsonObject.put("ad_id", adId);
            jsonObject.put("action", action);
            jsonObject.put("user_id", Integer.valueOf(UserInfoManager.getUserid()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 将JSONObject转换为字符串
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The raw BaseResult is returned with no scheduler or result transformer, so the caller
        // chooses threads and checks the result itself.
        return RetrofitClient.getInstance().getApiService().postAdAction(body);
    }

    /**
     * 获取首页广告
     */
    public Observable<BaseResult<Advertisement>> getHomeAdvertisement() {
        // Like postAdAction, the result is not unwrapped; the caller reads the advertisement from
        // the BaseResult.
        return RetrofitClient.getInstance().getApiService().getHomeAdvertisement();
    }

    /**
     * 检查APP版本
     */
    public Observable<BaseResult<AppStatusResponseBean>> getAppStatus() {
        // 创建JSONObject并设置属性
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_version", VersionUtils.getVersionName());
        jsonObject.addProperty("system", "Android");
        jsonObject.addProperty("system_version", VersionUtils.getOsVersion());
        jsonObject.addProperty("phone_name", CoreUtils.getDeviceModel());
        jsonObject.addProperty("network_type", NetworkUtils.getNetworkType(AppHolder.getContext()));
        // Seconds since the epoch, sent as a string: 1700000000123 ms becomes "1700000000".
        jsonObject.addProperty("timestamp", String.valueOf(System.currentTimeMillis()/1000));
        String userId = UserInfoManager.getUserid();
        // For a user with no stored id, user_id is left out of the body entirely rather than sent
        // empty.
        if (!TextUtils.isEmpty(userId)) {
            jsonObject.addProperty("user_id", UserInfoManager.getUserid());
        }
        String jsonStr = jsonObject.toString();
        // 创建包含RAW内容的RequestBody，MediaType为JSON
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonStr);

        // Only the scheduling transformer is applied, so the BaseResult envelope reaches the
        // caller unchanged.
        return RetrofitClient.getInstance().getApiService().getAppStatus(requestBody)
                .compose(RxSchedulerHelper.ioToIoThread());
    }

    /**
     * 获取首页信息（使用CacheManager缓存）
     */
    public Observable<HomeData> getHomeData(CacheConstants.CacheType cacheType) {
        // NET_ONLY skips the cache; any other cache type yields cached data first and then fresh
        // network data.
        if (cacheType == CacheConstants.CacheType.NET_ONLY) {
            return fetchHomeDataFromNet();
        }
        // concat subscribes to the network source only after the cache source completes, so the
        // cache observable must always terminate. With no cache it completes empty and the
        // subscriber sees only the network result. A cache error ends the stream before the
        // network is tried.
        return Observable.concat(getCachedHomeData(),
                fetchHomeDataFromNet());
    }
    
    /**
     * 从网络获取首页数据（直接转换数据并缓存）
     * @return HomeData
     */
    public final Observable<HomeData> fetchHomeDataFromNet() {
        return RetrofitClient.getInstance().getApiService()
                .getHomeData()
                .compose(RxResultCompat.transformResultWithCache("cache_key_home_page"));
    }
    
    /**
     * 从缓存获取数据（使用CacheManager）
     */
    public final Observable<HomeData> getCachedHomeData() {
        return Observable.create((ObservableOnSubscribe<HomeData>) emitter -> {
            try {
                // A stored value of another type fails the HomeData cast below, and the catch
                // turns that into onError.
                Object cachedData = CacheManager.getCache("cache_key_home_page");
                if (cachedData != null) {
                    // 如果有缓存，发射缓存数据
                    emitter.onNext((HomeData) cachedData);
                }
                // 无论是否有缓存，都完成订阅，交给网络数据处理剩下的逻辑
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * 获取未读消息数
     */
    public Observable<NewMessageCountResponseBean> getNewMessageCount() {
        return RetrofitClient.getInstance().getApiService().getNewMessageCount()
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * 获取应用查找配置（使用CacheManager缓存）
     */
    public Observable<AppConfigLookupBean> getAppConfigLookup() {
        return Observable.create(new ObservableOnSubscribe<AppConfigLookupBean>() {
            @Override
            public void subscribe(ObservableEmitter<AppConfigLookupBean> emitter) throws Exception {
                // 首先尝试从缓存获取
                AppConfigLookupBean cachedData = (AppConfigLookupBean)CacheManager.getCache("cache_key_app_config_lookup_data");
                
                // The cache and network paths exclude each other: a cached value is emitted once
                // and no request is made, so the config is only fetched again when the cache is
                // empty.
                if (cachedData == null) {
                    // 如果没有缓存，则从网络获取
                    fetchAppConfigLookupFromNet().subscribe(new BaseResultCallBack<AppConfigLookupBean>() {
                        @Override
                        public void handleResult(AppConfigLookupBean data) {
                            emitter.onNext(data);
                            emitter.onComplete();
                        }
                        
                        @Override
                        public void onError(Throwable e) {
                            // The base callback's onError is still called before the error is
                            // forwarded to the outer subscriber.
                            super.onError(e);
                            emitter.onError(e);
                        }
                    });
                } else {
                    // 如果有缓存，发射缓存数据
                    emitter.onNext(cachedData);
                    emitter.onComplete();
                }
            }
        });
    }
    /**
     * 从网络获取应用查找配置（直接存储缓存）
     */
    public Observable<AppConfigLookupBean> fetchAppConfigLookupFromNet() {
        return RetrofitClient.getInstance().getApiService()
                .getAppConfigLookup()
                .compose(RxResultCompat.transformResultWithCache("cache_key_app_config_lookup_data"))
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * 获取视频课时配置
     */
    public Observable<VideoLessonConfigBean> getVideoLessonConfig() {
        // Same cache-or-network flow as getAppConfigLookup, using its own cache key and its own
        // network fetch.
        return Observable.create(new ObservableOnSubscribe<VideoLessonConfigBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoLessonConfigBean> emitter) throws Exception {
                VideoLessonConfigBean cachedData = (VideoLessonConfigBean) CacheManager.getCache("cache_key_video_lesson_config_data");
                
                if (cachedData == null) {
                    // 如果没有缓存，则从网络获取
                    fetchVideoLessonConfigFromNet().subscribe(new BaseResultCallBack<VideoLessonConfigBean>() {
                        @Override
                        public void handleResult(VideoLessonConfigBean data) {
                            emitter.onNext(data);
                            emitter.onComplete();
                        }
                        
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            emitter.onError(e);
                        }
                    });
                } else {
                    // 如果有缓存，发射缓存数据
                    emitter.onNext(cachedData);
                    emitter.onComplete();
                }
            }
        });
    }
    
    /**
     * 从网络获取视频课时配置（直接存储缓存）
     */
    public Observable<VideoLessonConfigBean> fetchVideoLessonConfigFromNet() {
        return RetrofitClient.getInstance().getApiService()
                .getVideoLessonConfig()
                .compose(RxResultCompat.transformResultWithCache("cache_key_video_lesson_config_data"))
                .compose(RxSchedulerHelper.ioToMainThread());
    }
}
