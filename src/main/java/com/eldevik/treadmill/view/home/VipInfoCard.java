/*
 * Shows the user's VIP state on a card with a member layout and a non-member layout. Both layouts
 * get the nickname at construction. bindVipInfo then picks which layout is visible, loads the
 * avatar into it and, for members, fills in the expiry line. Both buttons open the VIP info
 * screen.
 */
package com.eldevik.treadmill.view.home;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.databinding.LayoutVipInfoCardViewBinding;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

public class VipInfoCard extends ConstraintLayout {
    public LayoutVipInfoCardViewBinding binding;
    public VipInfoCard(Context context) {
        this(context, null);
    }

    public VipInfoCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipInfoCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_vip_info_card_view, this, true);
        binding.vipInfoCardParent.setRadius(ScreenUtils.dpToPx(getContext(), 6.0F));

        initViews();

    }

    public final void initViews() {
        // The nickname is read once at construction, so a later change shows only when the card is
        // created again.
        binding.userNameIsText.setText(UserInfoManager.getNickName());
        binding.userNameNoText.setText(UserInfoManager.getNickName());

        binding.openVipButton.setOnClickListener(this::onVipButtonClick);
        binding.vipCenterButton.setOnClickListener(this::onVipCardClick);
        // Font tags colour each segment of the text; Html.fromHtml turns them into styled text for
        // the TextView.
        String desString = "<font color=\"#333333\">购买</font><font color=\"#DEA03C\">VIP</font><font color=\"#333333\">会员，享视频课程</font>";
        binding.vipDescText.setText(Html.fromHtml(desString));

    }

    private void onVipButtonClick(View v) {
        CoreUtils.launchVipInfo(getContext());
    }

    private void onVipCardClick(View v) {
        CoreUtils.launchVipInfo(getContext());
    }

    public void bindVipInfo(VipUserInfoBean vipUserInfo) {
        // Status 1 selects the member layout; any other value shows the non-member layout.
        if (vipUserInfo.status == 1) {
            binding.vipCardIsLayout.setVisibility(VISIBLE);
            binding.vipCardNoLayout.setVisibility(GONE);

            ImageUtils.loadUserAvatar(binding.userPhotoIs);

            // Member type 10 shows the life-member string instead of an expiry date.
            if (vipUserInfo.member_type == 10) {
                binding.vipEndTimeText.setText(getContext().getString(R.string.life_member));
            } else {

                // The expiration is formatted as a date by CalendarUtils and inserted into the
                // expire_at string resource.
                binding.vipEndTimeText.setText(String.format(getResources().getString(R.string.expire_at), CalendarUtils.formatTimestampChineseDate(vipUserInfo.expiration)));
            }
        } else {
            // The avatar is loaded into whichever layout is about to be shown.
            ImageUtils.loadUserAvatar(binding.userPhotoNo);

            binding.vipCardIsLayout.setVisibility(GONE);
            binding.vipCardNoLayout.setVisibility(VISIBLE);
        }
    }
}
