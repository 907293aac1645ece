/*
 * Hint area that shows one of two things: a ViewFlipper cycling through one notice per participant
 * name, or a single reward line. setUserData and showReward each make their own view visible and
 * hide the other, so whichever ran last decides what is shown. Both constructors inflate the
 * layout into this view, and the fields are bound in onFinishInflate.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalContent;
import com.facebook.FacebookSdk;

import java.text.DecimalFormat;
import java.util.List;

public class SmallGoalHint extends ConstraintLayout
{
    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;
    @BindView(R.id.textView2)
    public TextView textView2;

    public SmallGoalHint(Context context)
    {
        super(context);
        inflateLayout(context);
    }

    public SmallGoalHint(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflateLayout(context);
    }

    public final void inflateLayout(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.small_goal_hint, this, true);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setUserData(List<SmallGoalContent.ParticipantsBean> participants)
    {
        // Visibility is switched before the loop, so the flipper shows even for an empty list. A
        // null list throws at size().
        viewFlipper.setVisibility(VISIBLE);
        textView2.setVisibility(GONE);

        for (int i = 0; i < participants.size(); i++)
        {
            // Each notice row is inflated with the FacebookSdk application context and no parent.
            // The participant's name is formatted into the marquee string, and the row is appended
            // after any children the flipper already has.
            View noticeItem = LayoutInflater.from(FacebookSdk.getApplicationContext()).inflate(R.layout.item_small_goal_notice_layout, null);
            TextView marqueeTitle = noticeItem.findViewById(R.id.marqueeTitle);
            marqueeTitle.setText(String.format(getResources().getString(R.string.marquee), participants.get(i).name));
            viewFlipper.addView(noticeItem);
        }

        // Flipping starts only after all rows are added.
        viewFlipper.startFlipping();
    }

    public void showReward(float allMoney, float everyMoney)
    {
        textView2.setVisibility(VISIBLE);
        // Only the per-person amount uses the 0.00 pattern, while the total goes through
        // String.valueOf. A total of 100 prints as 100.0 and a share of 25 prints as 25.00.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        textView2.setText(String.format(getResources().getString(R.string.small_goal_reward_hint),
                String.valueOf(allMoney),
                decimalFormat.format(everyMoney)));
        // Only visibility changes here, and the flipper's children stay in place.
        viewFlipper.setVisibility(GONE);
    }



}
