/*
 * Holds three LiveData values for the home shell, and each has its own request method: a home
 * advertisement, whether a phone is bound, and whether to prompt for an account upgrade. Requests
 * run on the io scheduler with no observeOn, so results are posted with postValue from a
 * background thread. Values are posted only from handleResult, so otherwise observers keep their
 * last value. hasNewVersion only reads a stored flag, and initUserInfo only saves the user
 * locally.
 */
package com.eldevik.treadmill.viewmodels.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.advertisement.Advertisement;
import com.eldevik.treadmill.data.entity.userinfo.PhoneBindStateBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfo;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.AppRepository;
import com.eldevik.treadmill.data.repository.app.UserRepository;
import com.eldevik.treadmill.utils.CoreUtils;

import io.reactivex.schedulers.Schedulers;

/**
 * 首页外壳（HomepageActivity）的提示：广告、绑定手机、账号升级、新版本。
 */
public class HomePageViewModel extends ViewModel {

    public final MutableLiveData<Advertisement> advertisement = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bindPhoneState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> upgradeAccount = new MutableLiveData<>();

    public MutableLiveData<Advertisement> getAdvertisement() {
        return advertisement;
    }

    public MutableLiveData<Boolean> getBindPhoneState() {
        return bindPhoneState;
    }

    public MutableLiveData<Boolean> getUpgradeAccount() {
        return upgradeAccount;
    }

    /**
     * 版本检查（NewVersionUpdateHelper）发现新的安卓版本时为 true
     */
    public boolean hasNewVersion() {
        // Returns false when the flag was never stored.
        return AppPreferences.getBoolean("isAndroidUpdateNeeded", false);
    }

    /**
     * 从服务器同步用户基础信息到本地
     */
    public void initUserInfo() {
        UserRepository.getInstance().getUserInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseResultCallBack<UserInfo>() {
                    @Override
                    public void handleResult(UserInfo userInfo) {
                        // Nothing is posted to observers; only the local copy of the user is
                        // updated.
                        UserInfoManager.saveUserInfo(userInfo);
                    }
                });
    }

    /**
     * 有首页广告时才下发，由 HomepageActivity 决定是否弹出
     */
    public void requestAdvertisement() {
        AppRepository.getInstance().getHomeAdvertisement()
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseResultCallBack<BaseResult<Advertisement>>() {
                    @Override
                    public void handleResult(BaseResult<Advertisement> result) {
                        // A reply without data leaves the LiveData untouched, so no advertisement
                        // is shown.
                        if (result.getData() != null) {
                            advertisement.postValue(result.getData());
                        }
                    }
                });
    }

    /**
     * 已绑定手机时为 true（bind 为脱敏手机号，未绑定时为空）
     */
    public void requestBindPhoneState() {
        UserRepository.getInstance().getPhoneBindState()
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseResultCallBack<PhoneBindStateBean>() {
                    @Override
                    public void handleResult(PhoneBindStateBean bean) {
                        // Example: a masked number gives true, and an empty value gives false.
                        bindPhoneState.postValue(!CoreUtils.isTextEmpty(bean.getBind()));
                    }
                });
    }

    /**
     * 用户标签为 true 时提示升级账号
     */
    public void requestAccountUpgrade() {
        UserRepository.getInstance().getUserFlag()
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseResultCallBack<Boolean>() {
                    @Override
                    public void handleResult(Boolean flag) {
                        // The server's flag is forwarded as it is, with no local check.
                        upgradeAccount.postValue(flag);
                    }
                });
    }
}
