/*
 * One shared holder for the home screen and its fragments. Four request methods each post into
 * their own LiveData, and many getters are alternate names for the same objects. machineType is
 * read from the stored app status at creation and picks the repository for home data and the user
 * page: 1 means rowing, 2 means elliptical, and any other value uses the default app repository.
 * loadHomeData sets the type and fires all four requests, cache first where the repository accepts
 * a cache type; the refresh methods repeat subsets of these from the network only. Results are
 * posted from background callbacks, so the order in which the LiveData values arrive is not fixed.
 */
package com.eldevik.treadmill.viewmodels.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.data.db.cache.CacheConstants;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.entity.home.HomeData;
import com.eldevik.treadmill.data.entity.message.NewMessageCountResponseBean;
import com.eldevik.treadmill.data.entity.record.RowingRecordStatisticsResponse;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.AppRepository;
import com.eldevik.treadmill.data.repository.app.UserRepository;
import com.eldevik.treadmill.data.repository.elliptical.EllipticalHomeRepository;
import com.eldevik.treadmill.data.repository.rowing.RowingHomeRepository;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页数据，HomepageActivity 与其中的各个 Fragment 共用：首页推荐、个人页、会员信息、未读消息数。
 * Home data and the user page come from the repository of the current machine type
 * (0 跑步机, 1 划船机, 2 椭圆机).
 */
public class HomeViewModel extends ViewModel {

    /**
     * Changing this affects only later fetches; values already posted stay in place.
     */
    public int machineType = AppMachinePreference.getAppStatusType();

    public final MutableLiveData<HomeData> homeData = new MutableLiveData<>();
    public final MutableLiveData<UserInfoPage> userInfoPage = new MutableLiveData<>();
    public final MutableLiveData<VipUserInfoBean> vipUserInfo = new MutableLiveData<>();
    public final MutableLiveData<Integer> unreadNoticeCount = new MutableLiveData<>();
    // 划船机运动统计：服务端暂无对应接口，由页面观察
    public final MutableLiveData<RowingRecordStatisticsResponse> rowingStatistics = new MutableLiveData<>();

    public MutableLiveData<HomeData> getHomeData() {
        return homeData;
    }

    /**
     * getUserInfoPage, getUserInfoPageLiveData, getUserInfo and getUserInfoLiveData all return
     * this same object, so observers on any of them see the same updates.
     */
    public MutableLiveData<UserInfoPage> getUserInfoPage() {
        return userInfoPage;
    }

    public MutableLiveData<UserInfoPage> getUserInfoPageLiveData() {
        return userInfoPage;
    }

    public MutableLiveData<UserInfoPage> getUserInfo() {
        return userInfoPage;
    }

    public MutableLiveData<UserInfoPage> getUserInfoLiveData() {
        return userInfoPage;
    }

    public MutableLiveData<VipUserInfoBean> getVipUserInfo() {
        return vipUserInfo;
    }

    /**
     * Another name for getVipUserInfo; it returns the same LiveData.
     */
    public MutableLiveData<VipUserInfoBean> getVipInfoLiveData() {
        return vipUserInfo;
    }

    public MutableLiveData<Integer> getUnreadNoticeCount() {
        return unreadNoticeCount;
    }

    public MutableLiveData<RowingRecordStatisticsResponse> getRowingStatisticsLiveData() {
        return rowingStatistics;
    }

    /**
     * Only stores the type. Nothing is fetched until a load or refresh method runs.
     */
    public void updateMachineType(int type) {
        machineType = type;
    }

    /**
     * 首次加载：先显示缓存，再显示网络数据
     */
    public void loadHomeData(int type) {
        updateMachineType(type);
        // Every value the observable emits is posted, so observers see each emission that the
        // cache policy produces.
        fetchHomeData(CacheConstants.CacheType.CACHE_FIRST);
        fetchUserInfoPage(CacheConstants.CacheType.CACHE_FIRST);
        fetchVipUserInfo();
        fetchUnreadNoticeCount();
    }

    /**
     * 重新加载当前机型的全部数据
     */
    public void reloadData() {
        // Reuses the stored type, so it reloads whichever machine was set last.
        loadHomeData(machineType);
    }

    /**
     * 下拉刷新：只从网络获取
     */
    public void refreshHomeData() {
        fetchHomeData(CacheConstants.CacheType.NET_ONLY);
    }

    /**
     * Sets the type first so the network fetch targets the new machine. The user page is not
     * refreshed here; refreshHomePageData does both.
     */
    public void refreshHomeData(int type) {
        updateMachineType(type);
        refreshHomeData();
    }

    public void refreshHomePageData(int type) {
        refreshHomeData(type);
        refreshUserInfo();
    }

    public void refreshUserInfo() {
        fetchUserInfoPage(CacheConstants.CacheType.NET_ONLY);
    }

    /**
     * 运动统计在个人页数据中
     */
    public void loadStatistics() {
        // Same as refreshUserInfo: a network-only fetch of the user page.
        refreshUserInfo();
    }

    /**
     * 回到首页时刷新会员状态和未读消息数
     */
    public void refreshOnResume() {
        fetchVipUserInfo();
        fetchUnreadNoticeCount();
    }

    public final void fetchHomeData(CacheConstants.CacheType cacheType) {
        Observable<HomeData> observable;
        // The rowing branch takes no cache type, so CACHE_FIRST and NET_ONLY behave the same
        // there.
        if (machineType == 1) {
            observable = RowingHomeRepository.getInstance().getHomeData();
        } else if (machineType == 2) {
            observable = EllipticalHomeRepository.getInstance().getHomeData(cacheType);
        } else {
            observable = AppRepository.getInstance().getHomeData(cacheType);
        }
        // Some repository branches set no scheduler; the request must not run on the main thread.
        observable.subscribeOn(Schedulers.io()).subscribe(new BaseResultCallBack<HomeData>() {
            @Override
            public void handleResult(HomeData data) {
                // postValue is used because the callback runs off the main thread. Posts that come
                // in quick succession can be merged, so only the last one may reach observers.
                homeData.postValue(data);
            }
        });
    }

    public final void fetchUserInfoPage(CacheConstants.CacheType cacheType) {
        Observable<UserInfoPage> observable;
        // Only the default branch passes cacheType. The rowing and elliptical user pages are
        // fetched the same way whatever cache type is given.
        if (machineType == 1) {
            observable = RowingHomeRepository.getInstance().getUserInfo();
        } else if (machineType == 2) {
            observable = EllipticalHomeRepository.getInstance().getUserInfoPage();
        } else {
            observable = UserRepository.getInstance().getUserPage(cacheType);
        }
        observable.subscribeOn(Schedulers.io()).subscribe(new BaseResultCallBack<UserInfoPage>() {
            @Override
            public void handleResult(UserInfoPage page) {
                userInfoPage.postValue(page);
            }
        });
    }

    public final void fetchVipUserInfo() {
        // Not tied to machineType: the same VIP request is made for every machine.
        UserRepository.getInstance().getVipUserInfo()
                .subscribe(new BaseResultCallBack<VipUserInfoBean>() {
                    @Override
                    public void handleResult(VipUserInfoBean bean) {
                        vipUserInfo.postValue(bean);
                    }
                });
    }

    public final void fetchUnreadNoticeCount() {
        AppRepository.getInstance().getNewMessageCount()
                .subscribe(new BaseResultCallBack<NewMessageCountResponseBean>() {
                    @Override
                    public void handleResult(NewMessageCountResponseBean bean) {
                        // Only the count field of the reply is kept.
                        unreadNoticeCount.postValue(bean.count);
                    }
                });
    }
}
