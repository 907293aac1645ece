/*
 * Fills a fixed 35-cell month grid: the first seven cells are weekday headers and the other 28
 * show entries of days, so grid position p shows days[p - 7]. Tapping a day runs updateSelection,
 * which clears the old highlight and colours the new day by whether it is today and whether it is
 * a menstruation day. It then fetches that day's records from the server for today and past days,
 * or builds its content view locally for later days. selectedPosition is a grid position, not a
 * list index, so every lookup subtracts 7. The selection and the day content are announced through
 * EventBus events.
 */
package com.eldevik.treadmill.adapter.calendar;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.calendar.DisplayedCalendarDay;
import com.eldevik.treadmill.data.entity.event.CalendarDateSelectedEvent;
import com.eldevik.treadmill.data.entity.event.OnCalendarDaySelectedEvent;
import com.eldevik.treadmill.data.entity.plan.CalendarDay;
import com.eldevik.treadmill.data.oldnet.plan.CalendarNetDataManager;
import com.eldevik.treadmill.data.oldnet.plan.DownloadCalendarRecordsNet;
import com.eldevik.treadmill.data.process.calendar.CalendarMonthListGenerator;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.view.calendar.CalendarDateBackgroundView;
import com.eldevik.treadmill.view.calendar.TodayViewsGenerator;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter {

    // 选中的日期位置
    public int selectedPosition;
    // 页面上所有的日期
    public List<DisplayedCalendarDay> days;
    public Activity activity;
    // 月信息
    public final long monthTimeStamp;
    /**
     * Builds the views for the selected day. The server-result path uses handleDaySelected, and
     * the future-day path uses the create methods.
     */
    public TodayViewsGenerator viewsGenerator;

    /**
     * These colours are resolved once, when the class loads, so AppHolder must already hold a
     * context by then. resetPreviousSelection uses them to restore an unselected day.
     */
    public static final int colorNormalText =
            ContextCompat.getColor(AppHolder.getContext(), R.color.calendar_normal_text);
    public static final int colorGrayText =
            ContextCompat.getColor(AppHolder.getContext(), R.color.calendar_gray_text);
    public static final int colorMenstruationText =
            ContextCompat.getColor(AppHolder.getContext(), R.color.calendar_menstruation_text);

    /**
     * Keeps the caller's list directly; refreshSelection later swaps in a regenerated list.
     */
    public CalendarAdapter(Activity mCalendarActivity,
                           List<DisplayedCalendarDay> displayedDays,
                           long mMonthTimeStamp) {
        this.activity = mCalendarActivity;
        this.days = displayedDays;
        this.monthTimeStamp = mMonthTimeStamp;

        viewsGenerator = new TodayViewsGenerator();
    }

    /**
     * selectedPosition is set to the new position before updateSelection runs. The reset step
     * therefore clears that same cell, and the mark step re-highlights it on the freshly generated
     * days. notifyDataSetChanged then redraws all 35 cells.
     */
    public void refreshSelection(int newPosition) {
        selectedPosition = newPosition;

        // 重新获取本月的日期数据
        CalendarMonthListGenerator calendarMonthListGenerator = CalendarMonthListGenerator.getInstance();
        days = calendarMonthListGenerator.generateMonthDaysWithDownload(monthTimeStamp);

        updateSelection(newPosition);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is a weekday header (positions 0 to 6); any other type is a day cell.
        if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.calendar_title_item, null);
            return new TitleHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.single_calendar_item, null);
            return new ContentHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            bindTitleHolder((TitleHolder) holder, position);
        } else {
            bindContentHolder((ContentHolder) holder, position);
        }
    }

    public final void bindContentHolder(final ContentHolder holder, final int position) {

        // Position 7 is the first day cell and maps to days[0], and position 34 maps to days[27],
        // so days must hold at least 28 entries.
        holder.dateView.setDisplayedCalendarDay(days.get(position - 7));
        // The listener captures the position it was bound with. Taps are ignored while days is
        // empty.
        holder.dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "umeng_1_1_2_21");

                if (days.size() == 0) {
                    return;
                }

                updateSelection(position);
            }
        });
    }

    /**
     * 更新日期
     * @param position
     */
    public final void updateSelection(int position) {
            // The order matters: reset reads selectedPosition before overwriting it, mark then
            // colours the new cell, and the click handler loads that cell's content. Any
            // exception, such as an index outside days when selectedPosition is below 7, is
            // reported and skips the remaining steps.
            try {
                /**
                 * 取消之前的选择
                 */
                resetPreviousSelection(position);

                /**
                 * 选中当前的日期
                 */
                markDayStatus(position);

                /**
                 * 点击当前的日期
                 */
                handleDayClick(position);
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
    }

    /**
     * Asks the server for the day's records. On any result, with or without records, the generator
     * receives the day; nothing is done on error.
     */
    public final void loadDayRecords(final int position) {
        DownloadCalendarRecordsNet calendarRecordsNet = new DownloadCalendarRecordsNet(
                new DownloadCalendarRecordsNet.DownloadCalendarRecordsInterface() {
                    @Override
                    public void onResult(boolean hasRecord) {
                        viewsGenerator.handleDaySelected(days.get(position - 7));
                    }

                    @Override
                    public void onError(String warnInfo) {

                    }
                });
        // 点击过去或今天的日期重新获取该日期的记录
        int timeStamp = (int) (days.get(position - 7).getTimeStamp() / 1000);
        // The request takes whole seconds as an int, so a stored value of 90,000 ms is sent as 90.
        AppRequest.addRequest(calendarRecordsNet.createRequest(timeStamp));
    }

    /**
     * Days that compare no later than now go through the server. Later days are built from local
     * data only.
     */
    public final void handleDayClick(int position) {
        long timeStamp = days.get(position - 7).getTimeStamp();
        // 选中的日期是否为未来
        if (CalendarUtils.compareTimestamps(timeStamp, System.currentTimeMillis()) <= 0) {
            loadDayRecords(position);
        } else {
            // 选中未来日期时不调用服务器接口直接更新数据
            showDayContent(position);
        }
    }


    /**
     * Posts the selected timestamp first, then sets white text with a solid pink circle for
     * menstruation days and a solid green circle otherwise. For today the flag on the displayed
     * day decides. For other days the cached server day decides, where a jingqi_order of 0 or more
     * counts as menstruation. If no cached day exists, the cell keeps its reset look and is only
     * redrawn.
     */
    public final void markDayStatus(int currentPosition) {
        DisplayedCalendarDay currentDay = days.get(currentPosition - 7);

        EventBus.getDefault().post(new CalendarDateSelectedEvent(currentDay.getTimeStamp()));
        long timeStamp = currentDay.getTimeStamp();
        // 选中的日期是否为今日
        if (CalendarUtils.isSameDayMillis(timeStamp, System.currentTimeMillis())){
            if (currentDay.isMenstruation()) {
                // 月经期
                currentDay.setTextColor(Color.WHITE);
                currentDay.setCircleBackground(DisplayedCalendarDay.CircleBackground.SOLID_PINK_CIRCLE);
            } else {
                // 今天
                currentDay.setTextColor(Color.WHITE);
                currentDay.setCircleBackground(DisplayedCalendarDay.CircleBackground.SOLID_GREEN_CIRCLE);
            }
        } else {
            // 选中的为未来或者过去日期
            CalendarDay calendarDay = CalendarNetDataManager.getInstance().getDayByTimeStamp(timeStamp);
            if (calendarDay != null) {
                if (calendarDay.getJingqi_order() >= 0) {
                    // 月经期
                    currentDay.setTextColor(Color.WHITE);
                    currentDay.setCircleBackground(DisplayedCalendarDay.CircleBackground.SOLID_PINK_CIRCLE);
                } else {
                    // 非月经期
                    currentDay.setTextColor(Color.WHITE);
                    currentDay.setCircleBackground(DisplayedCalendarDay.CircleBackground.SOLID_GREEN_CIRCLE);
                }
            }
        }
        notifyItemChanged(currentPosition);
    }

    /**
     * 清除之前选择的日期状态
     *
     * @param position
     */
    public final void resetPreviousSelection(int position) {
        // Reset last day when selection changes
        DisplayedCalendarDay lastDay = days.get(selectedPosition - 7);
        // The previous cell loses its circle and gets its text colour back. Days with status 5301
        // use the menstruation or normal colour, and every other status is greyed.
        lastDay.setCircleBackground(DisplayedCalendarDay.CircleBackground.NULL);

        // Reset color
        if (isNormalStatus(lastDay.getStatus())) {
            if (lastDay.isMenstruation()) {
                lastDay.setTextColor(colorMenstruationText);
            } else {
                lastDay.setTextColor(colorNormalText);
            }
        } else {
            lastDay.setTextColor(colorGrayText);
        }
        notifyItemChanged(selectedPosition);

        // Storing the new position here is what lets the next reset find this cell.
        selectedPosition = position;
    }

    /**
     * Picks the content view by status 5301, 5302 or 5303. Any other status leaves the view null,
     * and that null is still posted in the event.
     */
    public final void showDayContent(int pos) {
        View view = null;
        int status = days.get(pos - 7).getStatus();
        if (status == 5301) {
            DisplayedCalendarDay day = days.get(pos - 7);
            view = viewsGenerator.createDayView(day);
        } else if (status == 5302) {
            view = viewsGenerator.createRestView();
        } else if (status == 5303) {
            view = viewsGenerator.createRestViewWithIcon();
        }

        // 更改选中的日期
        EventBus.getDefault().post(new OnCalendarDaySelectedEvent(view));
    }


    /**
     * Positions 0 to 6 take the header strings calendar_day0 to calendar_day6 in order. Other
     * positions never get here, because getItemViewType routes them to day cells.
     */
    public final void bindTitleHolder(TitleHolder holder, int position) {
        switch (position) {
            case 0:
                holder.titleText.setText(AppHolder.getInstance().getString(R.string.calendar_day0));
                break;
            case 1:
                holder.titleText.setText(AppHolder.getInstance().getString(R.string.calendar_day1));
                break;
            case 2:
                holder.titleText.setText(AppHolder.getInstance().getString(R.string.calendar_day2));
                break;
            case 3:
                holder.titleText.setText(AppHolder.getInstance().getString(R.string.calendar_day3));
                break;
            case 4:
                holder.titleText.setText(AppHolder.getInstance().getString(R.string.calendar_day4));
                break;
            case 5:
                holder.titleText.setText(AppHolder.getInstance().getString(R.string.calendar_day5));
                break;
            case 6:
                holder.titleText.setText(AppHolder.getInstance().getString(R.string.calendar_day6));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 7) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 5301 is the only normal status; it is the same value that showDayContent renders with a full
     * day view.
     */
    public final boolean isNormalStatus(int status) {
        return status == 5301;
    }

    @Override
    public int getItemCount() {
        // Fixed count of 7 headers plus 28 day cells, independent of the size of days.
        return 35;
    }

    /**
     * Day cell holder; its view shows one DisplayedCalendarDay and takes the selection taps.
     */
    public class ContentHolder extends RecyclerView.ViewHolder {

        public final CalendarDateBackgroundView dateView;

        public ContentHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date_view);
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;

        public TitleHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.calendar_title_text);
        }
    }
}
