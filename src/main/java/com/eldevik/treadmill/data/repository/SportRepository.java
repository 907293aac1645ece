/*
 * Exposes four sport-related reads: a small goal, the count of running users, and share details
 * for a running record and a rowing record. Each call forwards to the API service or the rowing
 * service and unwraps the payload with the result transformer. Only the rowing share detail also
 * applies a scheduling transformer; the others leave thread choice to the caller.
 */
package com.eldevik.treadmill.data.repository;

import com.eldevik.treadmill.data.entity.record.RowingShareDetail;
import com.eldevik.treadmill.data.entity.record.ShareDetailData;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalContent;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.utils.LanguageUtils;

import io.reactivex.Observable;

public class SportRepository {

    public static SportRepository instance = null;

    public static SportRepository getInstance() {
        if (instance == null) {
            instance = new SportRepository();
        }
        return instance;
    }

    public Observable<SmallGoalContent> getSmallGoal() {
        return RetrofitClient.getInstance().getApiService()
                .getSmallGoal(104)
                .compose(RxResultCompat.transformResult());
    }

    public Observable<Integer> getRunningUserCount() {
        return RetrofitClient.getInstance().getApiService()
                .getRunningUsersIn24h()
                .compose(RxResultCompat.transformResult());
    }

    public Observable<ShareDetailData> getShareDetail(int recordId) {
        return RetrofitClient.getInstance().getApiService()
                .getShareDetail(UserInfoManager.getUserid(), LanguageUtils.getLangShort(), recordId)
                .compose(RxResultCompat.transformResult());
    }

    public Observable<RowingShareDetail> getRowingShareDetail(int recordId) {
        return RetrofitClient.getInstance().getRowingService()
                .getRowingShareDetail(UserInfoManager.getUserid(), LanguageUtils.getLangShort(), recordId)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToIoThread());
    }
}
