/*
 * Builds a settings dialog and drives three PickerViews from the stored birthday. Year and month
 * changes refill the day list for that month, and every selection writes the date back through
 * UserInfoManager. The pickers hold strings, which are read with getLastSelect and parsed to ints.
 * initView must run before any listener fires, because the handlers use the picker fields it
 * assigns.
 */
package com.eldevik.treadmill.view;

import android.app.Activity;
import android.view.View;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.utils.SettingDialogUtils;
import com.eldevik.treadmill.view.picker.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Sets up the year, month and day pickers (firstPicker, secondPicker, thirdPicker) of a birthday
 * view from the saved birthday ("yyyy-MM-dd"). Every change is saved at once; the OK button, when
 * the view has one, reports settingType 2 to the callback.
 */
public class BirthdayViewInitiator {

    /**
     * Passed both to createDialog and to onResult, so the callback can recognise the birthday
     * dialog.
     */
    public static final int SETTING_TYPE_BIRTHDAY = 2;
    /**
     * The year list runs from 100 years ago to this year inclusive: 101 entries.
     */
    public static final int YEAR_SPAN = 100;

    public PickerView yearPicker;
    public PickerView monthPicker;
    public PickerView dayPicker;

    public View createBirthdayView(Activity activity, SettingDialogUtils.SettingDialogInterface callback) {
        View view = SettingDialogUtils.createDialog(activity, callback, SETTING_TYPE_BIRTHDAY);
        initView(view, activity, callback);
        return view;
    }

    public void initView(View view, Activity activity, final SettingDialogUtils.SettingDialogInterface callback) {
        yearPicker = view.findViewById(R.id.firstPicker);
        monthPicker = view.findViewById(R.id.secondPicker);
        dayPicker = view.findViewById(R.id.thirdPicker);

        // The stored value needs three dash-separated numeric parts; anything shorter or
        // non-numeric throws at the parseInt calls below.
        String[] birthday = UserInfoManager.getBirthday().split("-");
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        yearPicker.setData(numbers(thisYear - YEAR_SPAN, thisYear));
        monthPicker.setData(numbers(1, 12));
        // Parsing and then reformatting drops leading zeros, so a stored 07 matches the picker
        // entry 7.
        yearPicker.setSelected(String.valueOf(Integer.parseInt(birthday[0])));
        monthPicker.setSelected(String.valueOf(Integer.parseInt(birthday[1])));
        // Year and month are selected first because updateDays reads them to size the month.
        updateDays(String.valueOf(Integer.parseInt(birthday[2])));

        // Year and month changes can change the month's length, so they refill the days; a day
        // change only needs saving.
        yearPicker.setOnSelectListener(text -> onYearOrMonthSelected());
        monthPicker.setOnSelectListener(text -> onYearOrMonthSelected());
        dayPicker.setOnSelectListener(text -> saveBirthday());

        View okButton = view.findViewById(R.id.ButtonOkay);
        if (okButton != null) {
            okButton.setOnClickListener(v -> {
                saveBirthday();
                callback.onResult(SETTING_TYPE_BIRTHDAY);
            });
        }
    }

    public final void onYearOrMonthSelected() {
        // Passes the current day so it survives the refill, clamped if the new month is shorter.
        updateDays(dayPicker.getLastSelect());
        saveBirthday();
    }

    /**
     * Fills the day picker for the chosen month, keeping the day where the month has it (31 in
     * a 30-day month becomes 30).
     */
    public final void updateDays(String day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, and day 1 avoids the rollover that a day past the
        // month's end would cause when setting the date.
        calendar.clear();
        calendar.set(Integer.parseInt(yearPicker.getLastSelect()), Integer.parseInt(monthPicker.getLastSelect()) - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setData(numbers(1, maxDay));
        // An empty previous selection falls back to day 1. Day 31 in February 2024 becomes min(31,
        // 29) = 29.
        int selectedDay = day.isEmpty() ? 1 : Math.min(Integer.parseInt(day), maxDay);
        // This overload takes a zero-based index, so day 29 is index 28.
        dayPicker.setSelected(selectedDay - 1);
        dayPicker.invalidate();
    }

    public final void saveBirthday() {
        // Locale.US keeps ASCII digits, and zero padding gives a form like 2024-02-09, which the
        // dash split in initView reads back.
        UserInfoManager.setBirthday(String.format(Locale.US, "%04d-%02d-%02d",
                Integer.parseInt(yearPicker.getLastSelect()),
                Integer.parseInt(monthPicker.getLastSelect()),
                Integer.parseInt(dayPicker.getLastSelect())));
    }

    public static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        // Both ends are included; a from greater than to gives an empty list.
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
