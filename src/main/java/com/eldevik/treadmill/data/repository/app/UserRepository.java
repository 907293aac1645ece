/*
 * Fetches user data: basic info, phone binding state, a user flag, VIP info and the user page, and
 * also cancels the account. Several reads pass the current user id, read from UserInfoManager when
 * the method is called, and most unwrap the payload with the result transformer. The user page
 * follows a cache-then-network flow. getCachedUserPage reads "cache_key_home_my",
 * fetchUserPageFromNet passes the same key to its cache-aware transformer, and getUserPage
 * concatenates the two unless network-only is requested.
 */
package com.eldevik.treadmill.data.repository.app;

import com.eldevik.treadmill.data.db.cache.CacheConstants;
import com.eldevik.treadmill.data.db.cache.CacheManager;
import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.entity.userinfo.PhoneBindStateBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfo;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.utils.LanguageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * 用户信息仓库
 * 功能：优先读取缓存，后台网络请求刷新
 */
public class UserRepository {
    
    public static UserRepository instance = null;

    public static UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepository();
        }
        return instance;
    }

    /**
     * 获取用户基础信息
     */
    public Observable<UserInfo> getUserInfo() {
        return RetrofitClient.getInstance().getApiService()
                .getUserInfo(UserInfoManager.getUserid())
                .compose(RxResultCompat.transformResult());
    }

    /**
     * 获取手机绑定信息
     */
    public Observable<PhoneBindStateBean> getPhoneBindState() {
        return RetrofitClient.getInstance().getApiService()
                .getPhoneBindState()
                .compose(RxResultCompat.transformResult());
    }

    /**
     * 获取用户标签
     */
    public Observable<Boolean> getUserFlag() {
        return RetrofitClient.getInstance().getApiService()
                .getUserFlag(UserInfoManager.getUserid())
                .compose(RxResultCompat.transformResult());
    }

    /**
     * 注销账户
     */
    public Observable<BaseResult> cancelAccount () {
        // Returns the BaseResult envelope unprocessed, with only scheduling applied.
        return RetrofitClient.getInstance().getApiService()
                .cancelAccount()
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * 获取用户页面信息（使用CacheManager缓存）
     */
    public Observable<UserInfoPage> getUserPage(CacheConstants.CacheType cacheType) {
        // NET_ONLY bypasses the cache. Every other type emits the cached page first, when there is
        // one, and then the network page.
        if (cacheType == CacheConstants.CacheType.NET_ONLY) {
            return fetchUserPageFromNet();
        }
        // concat starts the network request only after the cache observable completes, so an error
        // while reading the cache ends the stream with no network request.
        return Observable.concat(getCachedUserPage(),
                fetchUserPageFromNet());
    }

    /**
     * 从网络获取用户页面信息（直接存储缓存）
     */
    public final Observable<UserInfoPage> fetchUserPageFromNet() {
        return RetrofitClient.getInstance().getApiService()
                .getUserPage(UserInfoManager.getUserid(), LanguageUtils.getLangShort())
                .compose(RxResultCompat.transformResultWithCache("cache_key_home_my"));
    }

    /**
     * 从缓存获取数据（使用CacheManager）
     */
    public final Observable<UserInfoPage> getCachedUserPage() {
        return Observable.create((ObservableOnSubscribe<UserInfoPage>) emitter -> {
            try {
                Object cachedData = CacheManager.getCache("cache_key_home_my");
                // A null cache entry just completes, which lets concat move on. A value of another
                // type fails the cast and is reported through onError.
                if (cachedData != null) {
                    // 如果有缓存，发射缓存数据
                    emitter.onNext((UserInfoPage) cachedData);
                }
                // 无论是否有缓存，都完成订阅，交给网络数据处理剩下的逻辑
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).compose(RxSchedulerHelper.ioToMainThread());
    }

    public Observable<VipUserInfoBean> getVipUserInfo() {
        return RetrofitClient.getInstance().getApiService()
                .getVipUserInfo()
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }
}
