/*
 * Binds a list of CalendarRecord items, one row each, showing a course title, the start time, a
 * distance and duration line, an icon for the plan type, and a status label. Plan types 4, 5 and
 * 10 use the free title template with only the plan name, and types 4 and 5 also hide the status
 * label. The adapter keeps the caller's list directly, so the row count follows that list.
 */
package com.eldevik.treadmill.adapter.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.calendar.CalendarRecord;
import com.eldevik.treadmill.data.process.sport.RecordUtils;
import com.eldevik.treadmill.utils.MileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日历页面打开课程开始信息
 */
public class CalendarCourseStartItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CalendarRecord> records;

    public CalendarCourseStartItemAdapter(List<CalendarRecord> records) {
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the root's XML layout parameters are dropped and
            // RecyclerView supplies its default ones.
            View view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.single_calendar_item_start_course, null);
            return new contentViewHolder(view);
        }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        contentViewHolder contentViewHolder = (contentViewHolder) holder;
        String calendarRecordInfoTemplate = AppHolder.getContext().getString(R.string.calendar_record_info_template);
        String planName = records.get(position).getPlan_name();
        String planLevel = records.get(position).getPlan_level();
        // order is 0-based in the record, so order 0 is shown as 1.
        int planOrder = records.get(position).getOrder() + 1;
        // duration is in seconds: 125 becomes 2 minutes and 5 seconds.
        int minute = records.get(position).getDuration() / 60;
        int second = records.get(position).getDuration() % 60;
        long beginTimestamp = records.get(position).getBeginTimeStamp();
        // The distance is turned into a display string from meters, and the template's km unit is
        // swapped by replaceKmUnit to match.
        String distance = MileUtils.getInstance().formatMeterDistance(records.get(position).getDistance(), true);

        // 设置标题
        String title = buildCourseName(position, planName, planLevel, planOrder);
        contentViewHolder.courseNameText.setText(title);

        // 设置时间
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        // beginTimestamp is in seconds, so it is multiplied by 1000 for Date. The time is
        // formatted as 24-hour HH:mm:ss in the device's default time zone.
        contentViewHolder.timeText.setText(sdf.format(new Date(beginTimestamp * 1000)));

        // 设置单行课程信息
        contentViewHolder.infoText.setText(String.format(
                MileUtils.getInstance().replaceKmUnit(calendarRecordInfoTemplate),
                distance, minute, second));

        // 设置状态
        int courseType = records.get(position).getPlan_type();
        // An is_completed of 0 offers to start a new course; any other value offers the course
        // details.
        if (records.get(position).getIs_completed() == 0) {
            contentViewHolder.statusText.setText(AppHolder.getContext().getString(R.string.start_a_new_course));
        } else {
            contentViewHolder.statusText.setText(AppHolder.getContext().getString(R.string.record_course_details));
        }

        // set icon
        contentViewHolder.iconImage.setImageResource(RecordUtils.getPlanIconRes(courseType));

        // 隐藏‘开始新课程’和‘查看课程详情’字段
        if (courseType == 4 || courseType == 5) {
            // Rows are recycled, so the else branch must set VISIBLE again, or a row reused from a
            // type 4 or 5 record would stay hidden.
            contentViewHolder.statusText.setVisibility(View.GONE);
        } else {
            contentViewHolder.statusText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Type 10 shares the free title with types 4 and 5 but keeps its status label. Other types
     * fill the course template with name, level and the 1-based order.
     */
    public final String buildCourseName(int position, String planName, String planLevel, int planOrder) {
        int courseType = records.get(position).getPlan_type();
        if (courseType == 4 || courseType == 5
                || courseType == 10) {
            return String.format(AppHolder.getContext().getString(R.string.calendar_title_free_for_template), planName);
        } else {
            return String.format(AppHolder.getContext().getString(R.string.calendar_title_course_template),
                    planName, planLevel, planOrder);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    public class contentViewHolder extends RecyclerView.ViewHolder {

        // 行数位置
        public TextView timeText;
        // 内容信息位置
        public TextView infoText;
        // 跑步课程名称
        public TextView courseNameText;
        // 某行跑步类型的图标
        public ImageView iconImage;
        // '开始新课程'和'查看课程详情'状态位置
        public TextView statusText;
        public final View rootView;

        public contentViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.timeText = view.findViewById(R.id.start_course_item_time_text);
            this.infoText = view.findViewById(R.id.start_course_item_info_text);
            this.courseNameText = view.findViewById(R.id.start_course_item_course_name_text);
            this.iconImage = view.findViewById(R.id.start_course_item_icon);
            this.statusText = view.findViewById(R.id.start_course_item_status_text);
        }
    }
}
