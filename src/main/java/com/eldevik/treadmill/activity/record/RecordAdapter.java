/*
 * Binds two kinds of history rows, chosen by HistoryItem.type. Type 0 is a workout card with day
 * and day-period, distance, duration, a scaled calorie figure and an upload icon. Any other type
 * is a month header with year, month and the month's total distance. In selectable mode,
 * selectedPosition marks one card, and every tap rebinds all rows so only that card has a border.
 */
package com.eldevik.treadmill.activity.record;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.data.entity.record.HistoryItem;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RecordAdapter extends BaseQuickAdapter<HistoryItem, BaseViewHolder> implements LoadMoreModule {
    /**
     * Layout position of the highlighted card; -1 matches no row, so nothing is highlighted before
     * the first tap.
     */
    public int selectedPosition = -1;
    public boolean selectable = false;

    public RecordAdapter(List<HistoryItem> data) {
        super(R.layout.item_treadmill_history, data);
    }

    public void setSelectable(boolean canSelect) {
        this.selectable = canSelect;
    }

    @Override
    public void convert(final BaseViewHolder holder, HistoryItem historyItem) {

        if (historyItem.type == 0) {

            // Cards show the card and hide the month header, and the else branch does the reverse,
            // because a recycled holder may still carry the other kind's visibility.
            holder.setGone(R.id.card_view, false);
            holder.setGone(R.id.tv_month, true);
            holder.setBackgroundResource(R.id.weather_img, historyItem.imageIdentifier);

            if (AppMachinePreference.getAppStatusType() == 0) {
                holder.setBackgroundResource(R.id.weather_img, historyItem.imageIdentifier);
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(historyItem.timeStamp);

            // The day of month is space-padded to width 2 and followed by getDayPeriod's label;
            // e.g. the 5th at 14:30 gives " 5" plus the 13–15 hour label.
            holder.setText(R.id.tv_date, String.format(
                    Locale.CHINA,
                    "%2d" + "日" + "%s",
                    calendar.get(Calendar.DAY_OF_MONTH),
                    getDayPeriod(calendar)

            ));

            holder.setText(R.id.tv_distance, MileUtils.getInstance().formatMeterDistance(historyItem.distance, true));
            holder.setText(R.id.tv_duration, CoreUtils.formatHms(historyItem.duration));
            // Divides the stored calorie value by 1000 and truncates, e.g. 123456 shows as "123".
            holder.setText(R.id.tv_calorie, String.valueOf((int) (historyItem.calorie / 1000.0)));

            // Uploaded records (isUpload == 1) hide the upload icon; all others show it.
            if (historyItem.isUpload == 1) {

                holder.setGone(R.id.iv_upload, true);
            }
            else {

                holder.setGone(R.id.iv_upload, false);
            }

            if(selectable) {
                QMUIConstraintLayout layout = (QMUIConstraintLayout)holder.getView(R.id.card_view);
                // The selected card hides the arrow and gets a 1 dp colorSport border; every other
                // card gets a zero-width border and its arrow back.
                if(holder.getLayoutPosition() == selectedPosition) {
                    holder.getView(R.id.ic_arrow).setVisibility(View.GONE);
                    layout.setBorderWidth(ScreenUtils.dpToPx(getContext(), 1f));
                    layout.setBorderColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorSport));
                } else {
                    holder.getView(R.id.ic_arrow).setVisibility(View.VISIBLE);
                    layout.setBorderWidth(ScreenUtils.dpToPx(getContext(), 0f));
                    layout.setBorderColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhiteStroke));
                }

                // Replaces the row's click listener. It forwards the tap to the adapter's item
                // click handling, stores the position, and rebinds every row so the old highlight
                // clears.
                holder.itemView.setOnClickListener(v -> {
                    setOnItemClick(v, holder.getLayoutPosition());

                    selectedPosition = holder.getLayoutPosition();
                    notifyDataSetChanged();
                });
            }
        }
        else {

            holder.setGone(R.id.card_view, true);
            holder.setGone(R.id.tv_month, false);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(historyItem.timeStamp);

            // Calendar.MONTH is zero-based, hence the +1; single digits get a leading zero, e.g.
            // March gives 2+1=3, then "03".
            String year = "" + calendar.get(Calendar.YEAR);
            String month = (calendar.get(Calendar.MONTH) + 1) + "";
            if (month.length() == 1) month = "0" + month;
            holder.setText(R.id.tv_month, String.format(
                    Locale.CHINA,
                    AppHolder.getInstance().getString(R.string.time_header),
                    year,
                    month

            ));

            String formatDistance = MileUtils.getInstance().formatMeterDistance(historyItem.distance, true);
            String monthInfo = String.format(getContext().getString(R.string.month_run), formatDistance);
            holder.setText(R.id.tv_month_info, MileUtils.getInstance().replaceKmUnit(monthInfo));
        }
    }

    /**
     * Maps HOUR_OF_DAY to one of seven labels by upper bound: 0–4, 5–6, 7–10, 11–12, 13–15, 16–17
     * and 18–23. For example, hour 14 fails the first four tests and returns at cur < 16.
     */
    public final String getDayPeriod(Calendar calendar) {

        int cur = calendar.get(Calendar.HOUR_OF_DAY);

        if (cur < 5) return "凌晨";
        else if (cur < 7) return "清晨";
        else if (cur < 11) return "上午";
        else if (cur < 13) return "中午";
        else if (cur < 16) return "下午";
        else if (cur < 18) return "傍晚";
        else return "晚上";
    }
}
