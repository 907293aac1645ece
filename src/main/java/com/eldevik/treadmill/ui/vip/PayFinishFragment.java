/*
 * Shows the confirmation screen after a VIP payment. It greets the user by nickname with their
 * avatar, fills four coach chat messages, and closes the host activity from either button. Once
 * the view is set up, it marks the user as VIP in preferences, broadcasts a VipChangeDataEvent on
 * RxBus, and fetches the VIP user info. That request lets the expiry date replace the blank
 * placeholder when it returns.
 */
package com.eldevik.treadmill.ui.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppUserPreference;
import com.eldevik.treadmill.data.constant.VipChangeDataEvent;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.databinding.FragmentPayFinishBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.bus.RxBus;

public class PayFinishFragment extends BaseDataBindingFragment<FragmentPayFinishBinding> {
    public static PayFinishFragment newInstance() {
        return new PayFinishFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_pay_finish;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initViews();
        // Started before the preference flag and the event are set, but it is asynchronous, so the
        // flag and event are in place before the expiry date arrives.
        loadExpiration();
        AppUserPreference.setVip(true);
        // Posted right after the flag is set, so any subscriber that reads AppUserPreference
        // already sees VIP status.
        RxBus.getInstance().post(new VipChangeDataEvent());
    }

    private void loadExpiration() {
        RetrofitClient.getInstance().getApiService().getVipUserInfo()
                .compose(RxResultCompat.transformResult())
                .subscribe(new BaseResultCallBack<VipUserInfoBean>() {
                    @Override
                    public void handleResult(VipUserInfoBean vipUserInfoBean) {
                        // Runs when the response comes back; CalendarUtils formats the expiration
                        // timestamp, and the result goes into the format string's placeholder.
                        binding.payFinishEndDate.setText(String.format(getResources().getString(2131822356),
                                CalendarUtils.formatTimestampDate(vipUserInfoBean.expiration)));
                    }
                });
    }

    private void initViews() {
        this.binding.finish.setOnClickListener(this::onCloseClick);
        this.binding.payFinishGohome.setOnClickListener(this::onDoneClick);
        // The nickname is read at setup time and inserted into the format string.
        this.binding.payFinishUserName.setText(String.format(getResources().getString(2131821537), UserInfoManager.getNickName()));
        ImageUtils.loadUserAvatar(this.binding.payFinishUserPhoto);

        // Cleared so nothing stale shows until the loadExpiration callback fills it in.
        this.binding.payFinishEndDate.setText("");

        // Four fixed chat messages; only this first one passes true as its last argument, and the
        // second one embeds the user's nickname.
        this.binding.payChatUnlocked.setChatMessage(2131165983, "小智教练", "您已解锁所有视频内容，可以在首页【会员推荐】找到我们哦！~", true);
        this.binding.payChatWelcomeFamily.setChatMessage(2131165985, "雨桐教练", UserInfoManager.getNickName()+"，欢迎加入我们的大家庭～", false);
        this.binding.payChatAccompany.setChatMessage(2131165984, "凯文教练", "欢迎欢迎，我们将陪你一同打造更完美 的自己～", false);
        this.binding.payChatRunTogether.setChatMessage(2131165982, "MMM教练", "做好准备，大家一起跑起来！", false);
    }

    /**
     * Both buttons do the same thing: they finish the hosting activity if the fragment is still
     * attached.
     */
    private void onCloseClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    private void onDoneClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
