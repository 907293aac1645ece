/*
 * Lays out a fixed 14-cell calendar grid for a RecyclerView. Cells 0–6 are weekday headers, and
 * cells 7–13 each show one CourseCalendarData, where cell p reads dataList index p minus 7. Header
 * column i also reads index i and switches to the "today" string when that entry's day is the
 * current date. Tapping a day cell marks only that entry selected and rebinds the grid, then posts
 * an UnSelectDayEvent followed by a CalendarDataEvent carrying the tapped entry on the default
 * EventBus.
 */
package com.eldevik.treadmill.adapter.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.currentDetail.CourseCalendarData;
import com.eldevik.treadmill.data.entity.event.CalendarDataEvent;
import com.eldevik.treadmill.data.entity.event.UnSelectDayEvent;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.view.calendar.CalendarView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CourseDetailCalendarAdapter extends RecyclerView.Adapter {
    /**
     * Entries are read in column order: index i feeds header column i and day cell i + 7. Because
     * the grid has 14 cells, only indexes 0–6 are ever shown.
     */
    public List<CourseCalendarData> dataList;
    public Context context;

    public CourseDetailCalendarAdapter(Context context, List<CourseCalendarData> dataList) {
        this.context=context;
        this.dataList=dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 1 for positions below 7, and those get the header layout; every
        // other position gets the day-cell layout.
        if(viewType==1){
            View v= LayoutInflater.from(context).inflate(R.layout.item_course_calendar_title_view,null);
            return new TitleHolder(v);
        }else {
            View v= LayoutInflater.from(context).inflate(R.layout.item_course_calendar_content_view,null);
            return new ContentHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position)==1){
            bindTitleHolder((TitleHolder)holder,position);
        }else {
            bindContentHolder((ContentHolder)holder,position);
        }
    }

    public final void bindContentHolder(ContentHolder holder, final int position) {
        // The guard keeps the get(position - 7) call in range. With 5 entries, positions 12 and 13
        // are hidden and have no click listener.
        if(position<dataList.size()+7) {
            holder.calendarView.setVisibility(View.VISIBLE);
            // Cell 7 shows entry 0 and cell 13 shows entry 6.
            holder.calendarView.setCourseCalendarData(dataList.get(position - 7));
            holder.calendarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before the events are posted, so subscribers see
                    // the tapped entry already flagged.
                    setSelectedPosition(position);
                    //通过eventbus发送event
                    EventBus.getDefault().post(new UnSelectDayEvent());
                    EventBus.getDefault().post(new CalendarDataEvent(dataList.get(position - 7)));
                }
            });
        }else {
            // Holders are reused, so a cell that earlier showed a day would otherwise still carry
            // that day's listener.
            holder.calendarView.setOnClickListener(null);
            // INVISIBLE rather than GONE keeps the empty cell's space, so the cells after it do
            // not shift.
            holder.calendarView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return 14;
    }


    @Override
    public int getItemViewType(int position) {
        if(position<7){//前七位为星期标题
            return 1;
        }else {
            return 2;
        }
    }

    public final void bindTitleHolder(TitleHolder holder, int position) {
        // Column 0 is Monday and column 6 is Sunday; only view type 1 positions (0–6) are bound
        // through this method.
        switch (position){
            case 0:
                holder.textView.setText(AppHolder.getInstance().getString(R.string.calendar_item_monday));
                break;
            case 1:
                holder.textView.setText(AppHolder.getInstance().getString(R.string.calendar_item_tuesday));
                break;
            case 2:
                holder.textView.setText(AppHolder.getInstance().getString(R.string.calendar_item_wednesday));
                break;
            case 3:
                holder.textView.setText(AppHolder.getInstance().getString(R.string.calendar_item_thursday));
                break;
            case 4:
                holder.textView.setText(AppHolder.getInstance().getString(R.string.calendar_item_friday));
                break;
            case 5:
                holder.textView.setText(AppHolder.getInstance().getString(R.string.calendar_item_saturday));
                break;
            case 6:
                holder.textView.setText(AppHolder.getInstance().getString(R.string.calendar_item_sunday));
                break;
        }
        // Column i pairs with day cell i + 7, so a header reads "today" when the day beneath it is
        // today. With fewer than i + 1 entries the weekday name stays.
        if(position<dataList.size()){
            CourseCalendarData data=dataList.get(position);
            if(isSameDay(data.getDay())){
                holder.textView.setText(AppHolder.getInstance().getString(R.string.home_title_today));
            }
        }
    }

    public class ContentHolder extends RecyclerView.ViewHolder {

        public final CalendarView calendarView;

        private ContentHolder(View itemView) {
            super(itemView);
            calendarView= (CalendarView) itemView.findViewById(R.id.calendar_itemView);
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        private TitleHolder(View itemView) {
            super(itemView);
            textView= (TextView) itemView.findViewById(R.id.title_item_textView);
        }
    }

    public final boolean isSameDay(int timeStamp){
        // The day value is in seconds. Casting to long before multiplying keeps the millisecond
        // value from overflowing int: 1,700,000,000 × 1000 is far above the int maximum of about
        // 2.1 billion.
        return CalendarUtils.isSameDayMillis(System.currentTimeMillis(),(long)timeStamp*1000);
    }

    public final void setSelectedPosition(int position){
        // Index i is drawn at cell i + 7, so cell 9 selects entry 2 and clears all the others; a
        // position under 7 clears everything.
        for(int i=0;i<dataList.size();i++){

            if(position==i+7)
                dataList.get(i).setSelected(true);
            else
                dataList.get(i).setSelected(false);
        }

        // Every cell is bound again from the updated flags.
        notifyDataSetChanged();
    }

    /**
     * Clears every entry's selected flag and rebinds the grid without posting any event.
     */
    public void clearSelection(){
        for(int i=0;i<dataList.size();i++){
                dataList.get(i).setSelected(false);
        }

        notifyDataSetChanged();
    }




}
