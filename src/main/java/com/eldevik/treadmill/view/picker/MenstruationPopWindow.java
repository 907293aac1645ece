/*
 * Shows a full-screen dimmed popup for editing one menstruation setting and sends the chosen value
 * through MenstruationNetUtils on save. One constructor fills a single value picker for cycle
 * length, duration or days of duration. The other fills linked month and day pickers for the last
 * start date, where changing the month reloads the day list. onClick reads the pickers that the
 * stored popWindowType implies, so the type must match the constructor that built the popup. After
 * saving, a popup opened from the status fragment switches the activity back to its setting
 * fragment.
 */
package com.eldevik.treadmill.view.picker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.activity.setting.MenstruationSettingActivity;
import com.eldevik.treadmill.data.process.calendar.MenstruationNetUtils;
import com.eldevik.treadmill.data.process.recommend.MenstrualCycleModel;
import com.eldevik.treadmill.fragment.setting.MenstruationSettingFragment;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.view.CustomPopWindow;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 选择器弹窗
 */
public class MenstruationPopWindow implements View.OnClickListener {

    private CustomPopWindow popWindow;
    private PickerView valuePicker;
    private RecommendPickView monthPicker;
    private RecommendPickView dayPicker;
    /**
     * Chooses the title at build time and the update call made on save.
     */
    private MenstruationSettingFragment.PopWindowType popWindowType;
    private String fromFragmentTag;
    /**
     * Cast to MenstruationSettingActivity on save when fromFragmentTag is the status tag.
     */
    private Activity activity;

    /**
     * @param type                     选择器的类型
     * @param data                     数据集合
     * @param value                    当前选中的值
     */
    public MenstruationPopWindow(Activity activity, MenstruationSettingFragment.PopWindowType type,
                                 String fromFragmentTag, View view, List<String> data, String value) {
        this.popWindowType = type;
        this.fromFragmentTag = fromFragmentTag;
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_menstruation_choose_date, null);
        TextView tvTitle = contentView.findViewById(R.id.title_pop_window);
        TextView tvMeasurementUnit = contentView.findViewById(R.id.measurement_unit);
        TextView tvDays = contentView.findViewById(R.id.tv_day);
        // Cycle hides the unit label. DayOfDuration keeps it and, outside Chinese, hides tv_day
        // and shows the days string in the unit label. Every other type, Duration included, gets
        // the duration title without a unit label.
        switch (type) {
            case Cycle:
                contentView.findViewById(R.id.measurement_unit).setVisibility(View.GONE);
                tvTitle.setText(activity.getString(R.string.cycle_length));
                break;
            case DayOfDuration:
                tvTitle.setText(activity.getString(R.string.days_of_duration));
                if (!LanguageUtils.isChinese()) {
                    tvDays.setVisibility(View.GONE);
                    tvMeasurementUnit.setText(R.string.days);
                }
                break;
            default:
                contentView.findViewById(R.id.measurement_unit).setVisibility(View.GONE);
                tvTitle.setText(activity.getString(R.string.duration_of_menstruation));
                break;
        }
        // 创建PopupWindow对象
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(activity);
        builder.setContentView(contentView);
        builder.setDimBackground(true);
        builder.setDimValue(0.7f);
        // Outside touches do not close the popup; it is closed from the cancel and save buttons.
        builder.setOutsideTouchable(false);
        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        CustomPopWindow popWindow = builder.create();
        // The popup is shown before the picker is filled.
        popWindow.showAsDropDown(view);
        this.popWindow = popWindow;
        contentView.findViewById(R.id.cancel_pop_window).setOnClickListener(this);
        contentView.findViewById(R.id.save).setOnClickListener(this);
        valuePicker = contentView.findViewById(R.id.picker);
        valuePicker.setData(data);
        // A value not in the list gets -1 from indexOf and falls back to the first entry.
        int index = data.indexOf(value);
        if (index >= 0 && index <= data.size()) {
            valuePicker.setSelected(index);
        } else {
            valuePicker.setSelected(0);
        }
        valuePicker.invalidate();

    }

    public MenstruationPopWindow(Activity activity, MenstruationSettingFragment.PopWindowType popWindowType,
                                 String fromFragmentTag, View view, int endDate) {
        this.popWindowType = popWindowType;
        this.fromFragmentTag = fromFragmentTag;
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_menstruation_choose_date_picker, null);
        TextView tvTitle = contentView.findViewById(R.id.title_pop_window);
        tvTitle.setText(activity.getString(R.string.last_started_date));
        // 创建PopupWindow对象
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(activity);
        builder.setContentView(contentView);
        builder.setDimBackground(true);
        builder.setDimValue(0.7f);
        builder.setOutsideTouchable(false);
        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        CustomPopWindow popWindow = builder.create();
        popWindow.showAsDropDown(view);
        this.popWindow = popWindow;
        contentView.findViewById(R.id.cancel_pop_window).setOnClickListener(this);
        contentView.findViewById(R.id.save).setOnClickListener(this);

        monthPicker = contentView.findViewById(R.id.month);
        monthPicker.setSelectTextColor(activity.getResources().getColor(R.color.green_0D9782));
        monthPicker.setUnSelectTextColor(activity.getResources().getColor(R.color.text_black));
        dayPicker = contentView.findViewById(R.id.day);
        dayPicker.setSelectTextColor(activity.getResources().getColor(R.color.green_0D9782));
        dayPicker.setUnSelectTextColor(activity.getResources().getColor(R.color.text_black));

        // The month and day options come from a model built from yesterday's date. Offset 0
        // supplies the fallback month and day used when the end date cannot be selected.
        MenstrualCycleModel model = new MenstrualCycleModel();
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DATE, -1);
        model.buildCycleRange(today.getTime(), 100);

        monthPicker.setText(activity.getString(R.string.text_month));
        dayPicker.setText(activity.getString(R.string.text_day));
        monthPicker.setData(model.getMonths());
        dayPicker.setData(model.getDaysOfOffset(0));

        // 优先选中结束日期，找不到时回退到默认日期
        int[] values = parseEndDate(endDate);
        boolean foundMonth = monthPicker.selectValue(String.valueOf(values[0]));
        if (foundMonth) {
            // Switches the day list to the matched month before the day is looked up, because the
            // day is searched in that month's list.
            dayPicker.setData(model.getDaysOfMonth(String.valueOf(values[0])));
        }
        boolean foundDay = dayPicker.selectValue(String.valueOf(values[1]));
        // If either part is missing, both pickers are reset together so that month and day come
        // from the same source.
        if (!foundMonth || !foundDay) {
            monthPicker.selectValue(model.getMonthOfOffset(0));
            dayPicker.setData(model.getDaysOfOffset(0));
            dayPicker.selectValue(model.getDayOfOffset(0));
        }

        // Set only after the initial selection, so it reloads days only for later month changes.
        monthPicker.setOnSelectListener(new RecommendPickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                dayPicker.setData(model.getDaysOfMonth(text));
            }
        });
    }


    /**
     * Converts epoch seconds to {month, day} in the device's default time zone. Multiplying by
     * 1000L is done in long, so large second counts do not overflow int. Calendar.MONTH is
     * zero-based, so 1 is added to get 1 to 12.
     */
    private int[] parseEndDate(int endDate) {
        int[] defaultDate = new int[2]; // {month, day}
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(endDate * 1000L);
        defaultDate[0] = today.get(Calendar.MONTH) + 1;
        defaultDate[1] = today.get(Calendar.DATE);

        if (defaultDate[0] == 0) {
            defaultDate[0] = 1;
        }

        if (defaultDate[1] == 0) {
            defaultDate[1] = 1;
        }

        return defaultDate;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_pop_window:
                popWindow.dismiss();
                break;
            case R.id.save:
                switch (popWindowType) {
                    case Cycle:
                        // Integer.valueOf needs the picker text to be a plain integer and throws
                        // NumberFormatException otherwise.
                        MenstruationNetUtils.updateCycle(Integer.valueOf(valuePicker.getLastSelect()));
                        break;
                    case Duration:
                        MenstruationNetUtils.updateDuration(Integer.valueOf(valuePicker.getLastSelect()));
                        break;
                    case LastDate:
                        // A fixed locale keeps the digits ASCII whatever the device language; %02d
                        // pads single digits, so 3 becomes 03. This branch reads monthPicker and
                        // dayPicker, which only the date constructor sets.
                        String timeValue = String.format(Locale.CHINA, "%02d-%02d",
                                Integer.valueOf(monthPicker.getLastSelect()), Integer.valueOf(dayPicker.getLastSelect()));
                        MenstruationNetUtils.updateStatusWithDate(2,
                                timeValue);
                        break;
                    case DayOfDuration:
                        MenstruationNetUtils.updateStatusByDay(1, Integer.valueOf(valuePicker.getLastSelect()));
                        break;
                }
                // Only popups opened from the status fragment switch the activity to its setting
                // fragment, and the cast needs the activity to be a MenstruationSettingActivity.
                if (MenstruationSettingActivity.MENSTRUATION_STATUS_FRAGMENT_TAG.equals(fromFragmentTag)) {
                    ((MenstruationSettingActivity)activity).showSettingFragment();
                }
                popWindow.dismiss();
                break;
        }
    }
}
