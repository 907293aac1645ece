/*
 * Card that shows or hides a menstrual-period message. It finds its two views by id in the
 * inflated layout rather than through data binding.
 */
package com.eldevik.treadmill.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldevik.treadmill.R;

/**
 * 经期信息卡片视图
 */
public class MenstruationCardView extends ConstraintLayout {

    public TextView daysText;

    public ConstraintLayout contentLayout;

    public MenstruationCardView(Context context) {
        this(context, null);
    }

    public MenstruationCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenstruationCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_menstrual_when_sport, this, true);
        initViews(view);
    }

    public final void initViews(View view) {
        daysText = view.findViewById(R.id.tv_menstruation_info);
        contentLayout = view.findViewById(R.id.layout_menstrual);
    }

    /**
     * -1 hides the content. Any other value shows it with days + 1 inserted into the format
     * string, so 0 is shown as 1.
     */
    public void setMenstrualDays(int days) {
        if (days == -1) {
            contentLayout.setVisibility(GONE);
        } else {
            contentLayout.setVisibility(VISIBLE);
            daysText.setText(String.format(getContext().getString(2131821418), days + 1));
        }
    }
}
