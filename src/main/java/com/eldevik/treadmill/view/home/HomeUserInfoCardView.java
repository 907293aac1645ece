/*
 * Home card that shows a weekly total and two links: the ranking icon opens the rank screen and
 * the all-records text opens the calendar.
 */
package com.eldevik.treadmill.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.home.HomeData;
import com.eldevik.treadmill.databinding.LayoutHomeuserInfoCardViewBinding;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

/**
 * 首页用户信息展示视图
 */
public class HomeUserInfoCardView extends ConstraintLayout {

    public LayoutHomeuserInfoCardViewBinding binding;

    public HomeUserInfoCardView(Context context) {
        this(context, null);
    }

    public HomeUserInfoCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeUserInfoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_homeuser_info_card_view, this, true);
        initViews();
    }

    /**
     * The 6 dp corner radius is converted to pixels so it scales with screen density.
     */
    public final void initViews() {
        binding.homeuserInfoParent.setRadius(ScreenUtils.dp2px(getContext(), 6));
        binding.ivRanking.setOnClickListener(this::onProfileClick);
        binding.tvAllSportInfo.setOnClickListener(this::onRecordClick);
    }

    private void onProfileClick(View view) {
        CoreUtils.launchRank(getContext());
    }

    private void onRecordClick(View view) {
        CoreUtils.launchCalendar(getContext());
    }

    /**
     * Shows weekly.accum as plain text. A null personBean or weekly field throws a
     * NullPointerException.
     */
    public void setPersonData(HomeData.PersonBean personBean) {
        binding.tvWeekNum.setText(String.valueOf(personBean.weekly.accum));
    }
}
