/*
 * Card showing the current user next to one workout row. On construction it rounds and shadows the
 * card and fills in the current user's nickname and avatar. Callers then supply the course name,
 * date, distance, duration and calorie text through setRowData, and a day count through
 * setRowingDays.
 */
package com.eldevik.treadmill.ui.finish.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.databinding.CardFinishRowUserBinding;
import com.eldevik.treadmill.utils.ImageUtils;
import com.blankj.utilcode.util.ConvertUtils;

public class FinishRowUserCard extends ConstraintLayout {

    public CardFinishRowUserBinding binding;

    public FinishRowUserCard(Context context) {
        this(context, null);
    }

    public FinishRowUserCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinishRowUserCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true places the inflated layout inside this card, and binding keeps its
        // views for the setters.
        binding = DataBindingUtil.inflate(inflater, 2131493003, this, true);

        initView();
    }


    public final void initView() {
        binding.layoutCard.setRadius(ConvertUtils.dp2px(6.0F));
        binding.layoutCard.setShadowColor(ContextCompat.getColor(getContext(), 2131034190));
        binding.layoutCard.setShadowElevation(2);

        // Nickname and avatar are read once when the card is built, so later changes to the user
        // info appear only on a newly built card.
        binding.tvNickName.setText(UserInfoManager.getNickName());
        //设置头像
        ImageUtils.loadUserAvatar(binding.ivAvatar);

    }

    /**
     * All values arrive as preformatted strings; this method only places them in their text views.
     */
    public void setRowData(String courseName, String date, String distance, String duration, String calorie) {
        binding.tvCourseName.setText(courseName);
        binding.tvDate.setText(date);
        binding.tvDistance.setText(distance);
        binding.tvDuration.setText(duration);
        binding.tvCalorie.setText(calorie);
    }

    public void setRowingDays(int days) {
        // days is passed into a string resource as an int, so that resource must hold an integer
        // placeholder such as %d.
        binding.tvRowingDays.setText(String.format(AppHolder.getContext().getString(2131822232), days));
    }
}
