package com.eldevik.treadmill.ui.smallGoal;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalContent;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 用以复用周视图的adapter
 */

public class SmallGoalWeekViewAdapter extends BaseQuickAdapter<SmallGoalContent.CalendarsBean, BaseViewHolder> {
    /**
     * Only UN_COMPLETE and CAN_COMPLETE colour today's date. Other values leave the colour from the
     * layout or a recycled holder.
     */
    public int canComplete;

    public SmallGoalWeekViewAdapter(List<SmallGoalContent.CalendarsBean> data, int can_completed) {
        super(R.layout.view_small_goal_week_view, data);
        canComplete = can_completed;
    }

    @Override
    public void convert(BaseViewHolder helper, SmallGoalContent.CalendarsBean item) {
        // item.day is in seconds.
        if (CalendarUtils.isSameDayMillis(item.day * 1000L, System.currentTimeMillis())) {
            helper.setText(R.id.day_of_week, AppHolder.getContext().getString(R.string.today));
            // For STATUS_UNCOMPLETED the colour set below replaces this one, because today is never
            // greyed there.
            switch (canComplete) {
                case SmallGoalContent.UN_COMPLETE:
                    helper.setTextColor(R.id.day_of_month, AppHolder.getContext().getResources().getColor(R.color.goalGrayColor));
                    break;
                case SmallGoalContent.CAN_COMPLETE:
                    helper.setTextColor(R.id.day_of_month, AppHolder.getContext().getResources().getColor(R.color.goldColor));
                    break;
            }
        } else {
            helper.setText(R.id.day_of_week, CalendarUtils.getWeekdayNameOfMillis(item.day * 1000L));
        }

        switch (item.status) {
            case SmallGoalContent.CalendarsBean.STATUS_UNCOMPLETED:
                helper.setVisible(R.id.day_background, false);
                // An uncompleted day that started before today turns grey. Today and future days stay
                // gold.
                if (System.currentTimeMillis() >= item.day * 1000L && !CalendarUtils.isSameDayMillis(item.day * 1000L, System.currentTimeMillis())) {
                    //小目标开始一天后，置为灰色
                    helper.setTextColor(R.id.day_of_month, AppHolder.getContext().getResources().getColor(R.color.goalGrayColor));
                } else {
                    helper.setTextColor(R.id.day_of_month, AppHolder.getContext().getResources().getColor(R.color.goldColor));
                }
                break;
            case SmallGoalContent.CalendarsBean.STATUS_COMPLETED_GREEN:
                // Both completed statuses only show the background and leave the text colour as it was.
                helper.setVisible(R.id.day_background, true);
                break;
            case SmallGoalContent.CalendarsBean.STATUS_COMPLETED_GAY:
                helper.setVisible(R.id.day_background, true);
                break;
        }
        // The date number is set for every status.
        helper.setText(R.id.day_of_month, CalendarUtils.formatDayOfMonth(item.day * 1000L));
    }
}
