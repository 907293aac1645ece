/*
 * Fetches the VIP user info from the API service and publishes it through one lazily created
 * LiveData. getVipUserInfo must be called before loadVipUserInfo, because the callback posts to
 * the field directly.
 */
package com.eldevik.treadmill.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;

public class UserInfoViewModel extends ViewModel {
  public MutableLiveData<VipUserInfoBean> vipUserInfo;

  public MutableLiveData<VipUserInfoBean> getVipUserInfo() {
    if (vipUserInfo == null) {
      vipUserInfo = new MutableLiveData<>();
    }
    return vipUserInfo;
  }

  public void loadVipUserInfo() {
    // The response passes through RxResultCompat.transformResult before BaseResultCallBack hands
    // the VipUserInfoBean to handleResult.
    RetrofitClient.getInstance().getApiService().getVipUserInfo().compose(RxResultCompat.<VipUserInfoBean>transformResult()).subscribe(new BaseResultCallBack<VipUserInfoBean>() {
      @Override
      public void handleResult(VipUserInfoBean vipUserInfoBean) {
        vipUserInfo.postValue(vipUserInfoBean);
      }
    });
  }
}
