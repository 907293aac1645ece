/*
 * Renders one small goal's enrolment card: a calendar title, a seven-column week grid, a delivery
 * time line and an action button. The constructor inflates the layout and binds the four views
 * once, and setData then fills them from a SmallGoalContent. setData chooses the button text or
 * the delivery line from the delivery time and the order status, and installs a fresh week adapter
 * each time. A button click either opens the homepage or passes the goal to the inherited
 * onEnrollClick.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalContent;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;

/**
 * 用于复用小目标的报名UI
 */

public class SmallGoalRegisterView extends BaseSmallGoalRegisterView {
    public TextView calendarTitleView;
    public RecyclerView weekRecyclerView;
    public TextView deliverTimeView;
    public TextView actionButton;

    public SmallGoalRegisterView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        // Because the layout is attached to this view, the returned root is this view itself, so
        // the lookups below search its new children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_small_goal_register, this, true);
        calendarTitleView = rootView.findViewById(R.id.goal_calendar_title);
        weekRecyclerView = rootView.findViewById(R.id.week_recycler_view);
        deliverTimeView = rootView.findViewById(R.id.deliver_time);
        actionButton = rootView.findViewById(R.id.action_button);
    }

    public void setData(SmallGoalContent content) {

        // Content times are in seconds, so the current time is divided by 1000 and every formatted
        // value is multiplied back. For example, deliver_time 1000 with now at 1001 s counts as
        // past. The past branch sets only the button text, built from end_time rather than
        // deliver_time.
        if (content.deliver_time < System.currentTimeMillis() / 1000L) { //已过交付时间
            actionButton.setText(String.format(getResources().getString(R.string.delivered_small_goal),
                    CalendarUtils.formatMonthDay(content.end_time * 1000L),
                    CalendarUtils.formatMillisHourMinute(content.end_time * 1000L))); //使用目标结束时间

        } else {
            // content.order must be non-null here. Statuses other than the two cases leave the
            // button and the delivery line as they were.
            int orderStatus = content.order.order_status;
            switch (orderStatus) {
                case SmallGoalContent.OrderBean.UNCOMPLETED:
                    updateActionButton(content);
                    break;
                case SmallGoalContent.OrderBean.COMPLETED:
                    // The delivery line is made visible only here and is never hidden by this
                    // class, so a reused view keeps it shown.
                    deliverTimeView.setVisibility(VISIBLE);
                    deliverTimeView.setText(String.format(getResources().getString(R.string.register_small_goal_deliver_time),
                            CalendarUtils.formatMonthDay(content.deliver_time * 1000L),
                            CalendarUtils.formatMillisHourMinute(content.deliver_time * 1000L)));
                    break;

            }
        }

        calendarTitleView.setText(content.calendar_title);

        // A new grid and adapter are created on each call, one column per weekday. can_complete is
        // passed so the adapter can colour today.
        weekRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        weekRecyclerView.setAdapter(new SmallGoalWeekViewAdapter(content.calendars, content.can_complete));
    }

    /**
     * can_complete of CAN_COMPLETE gives a reserve button that opens the homepage. Any other value gives a
     * register button that enrols in this goal. Both branches set the same colour and background.
     */
    public final void updateActionButton(SmallGoalContent content) {
        int canComplete = content.can_complete;
        if (canComplete == SmallGoalContent.CAN_COMPLETE) {
            calendarTitleView.setTextColor(getResources().getColor(R.color.primaryColor));
            actionButton.setText(getResources().getString(R.string.reserve));
            actionButton.setBackgroundResource(R.drawable.button_round_corner_primary_color);
            actionButton.setOnClickListener(this::onReserveClicked);
        } else {
            calendarTitleView.setTextColor(getResources().getColor(R.color.primaryColor));
            actionButton.setText(getResources().getString(R.string.register_this_goal));
            actionButton.setBackgroundResource(R.drawable.button_round_corner_primary_color);
            // The lambda captures this call's content, so a click enrols the goal from the latest
            // updateActionButton call.
            actionButton.setOnClickListener(v -> onGoalClicked(content, v));
        }
    }

    private void onReserveClicked(View v) {
        CoreUtils.launchHomepage(getContext());
    }

    private void onGoalClicked(SmallGoalContent content, View v) {
        onEnrollClick(content);
    }
}
