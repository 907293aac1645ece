/*
 * Fetches the rowing home-screen data and the current user's profile from the rowing service
 * through one lazily created shared instance. Each call builds a new stream that applies the
 * ioToIoThread transformer and then RxResultCompat.transformResult, so subscribers receive the
 * payload type rather than the raw service response.
 */
package com.eldevik.treadmill.data.repository.rowing;

import com.eldevik.treadmill.data.entity.home.HomeData;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.utils.LanguageUtils;

import io.reactivex.Observable;

public class RowingHomeRepository {
    public static RowingHomeRepository instance;
    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static RowingHomeRepository getInstance() {
        if (instance == null) {
            instance = new RowingHomeRepository();
        }
        return instance;
    }

    public Observable<HomeData> getHomeData() {
        return RetrofitClient.getInstance().getRowingService()
                .getHomeData()
                .compose(RxSchedulerHelper.ioToIoThread())
                .compose(RxResultCompat.transformResult());
    }

    public Observable<UserInfoPage> getUserInfo() {
        // The user id and short language code are read when this method is called, not when the
        // stream is subscribed.
        return RetrofitClient.getInstance().getRowingService()
                .getUserInfo(UserInfoManager.getUserid(), LanguageUtils.getLangShort())
                .compose(RxSchedulerHelper.ioToIoThread())
                .compose(RxResultCompat.transformResult());
    }
}
