/*
 * Supplies the elliptical home screen's data, either straight from the network or from the offline
 * cache first and then the network. getNetHomeData passes its result to
 * RxResultCompat.transformResultWithCache under the same key that getCachedHomeData reads through
 * CacheManager, so the two key strings must stay identical. getUserInfoPage is a separate request
 * on the same service.
 */
package com.eldevik.treadmill.data.repository.elliptical;

import com.eldevik.treadmill.data.db.cache.CacheConstants;
import com.eldevik.treadmill.data.db.cache.CacheManager;
import com.eldevik.treadmill.data.entity.home.HomeData;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;

import io.reactivex.Observable;

public class EllipticalHomeRepository {

    /**
     * Created on the first getInstance call and reused afterwards; it is public, so it can also be
     * read or replaced directly.
     */
    public static EllipticalHomeRepository instance;

    public static EllipticalHomeRepository getInstance() {
        if (instance == null) {
            instance = new EllipticalHomeRepository();
        }
        return instance;
    }

    /**
     * 获取主页个人数据
     */
    public Observable<UserInfoPage> getUserInfoPage(){
        return RetrofitClient.getInstance().getEllipticalService()
                .getUserInfoPage("ch")
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * 获取首页数据
     */
    public Observable<HomeData> getHomeData(CacheConstants.CacheType cacheType) {
        // NET_ONLY skips the cache. Every other cache type goes through concat, which emits the
        // cached item if there is one and subscribes to the network only after the cache source
        // completes, so a cache error ends the stream before any request is made.
        if (cacheType == CacheConstants.CacheType.NET_ONLY) {
            return getNetHomeData();
        } else {
            return Observable.concat(getCachedHomeData(), getNetHomeData());
        }
    }

    /**
     * 从网络获取首页数据
     */
    public Observable<HomeData> getNetHomeData() {
        return RetrofitClient.getInstance().getEllipticalService()
                .getHomeData(3)
                .compose(RxResultCompat.transformResultWithCache("cache_key_elliptical_home_data"))
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * 从离线缓存获取首页数据
     */
    public final Observable<HomeData> getCachedHomeData() {
        return Observable.create(emitter -> {
            try {
                // If the stored object has another type, the cast throws and the exception is
                // routed to onError; a missing entry just completes with no item.
                HomeData homeData = (HomeData) CacheManager.getCache("cache_key_elliptical_home_data");
                if (homeData != null) {
                    emitter.onNext(homeData);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }
}
