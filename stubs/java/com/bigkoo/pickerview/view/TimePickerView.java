/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served): a bottom
 * dialog with one wheel per shown date field (year, month, day, hour, minute, second) and cancel /
 * confirm buttons; confirm hands the chosen date, kept within the range, to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Builds one Dialog up front with six wheels, shows only those the builder's type marks, and on
 * confirm reads the wheels back into a Calendar. The library adds the picker to the activity's
 * decor view by default, but this stub always uses a Dialog.
 */
public class TimePickerView {
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final int startYear;
    private final int endYear;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : DEFAULT_START_YEAR;
        endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : DEFAULT_END_YEAR;

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(options.titleBgColor);
        TextView cancel = createButton(context, android.R.string.cancel, options.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = createButton(context, android.R.string.ok, options.submitColor);
        submit.setOnClickListener(this::returnData);
        titleBar.addView(cancel);
        titleBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        titleBar.addView(submit);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setBackgroundColor(options.bgColor);
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.setItemsVisibleCount(options.itemVisibleCount);
            wheel.setTextSize(options.contentTextSize);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setDividerColor(options.dividerColor);
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Wheel items here are bare numbers, while the library shows a unit label beside each
        // wheel by default.
        wheels[0].setAdapter(new ArrayWheelAdapter<>(numbers(startYear, endYear, "%d")));
        wheels[1].setAdapter(new ArrayWheelAdapter<>(numbers(1, 12, "%d")));
        wheels[3].setAdapter(new ArrayWheelAdapter<>(numbers(0, 23, "%02d")));
        wheels[4].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59, "%02d")));
        wheels[5].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59, "%02d")));
        // The day wheel follows the chosen year and month.
        wheels[0].setOnItemSelectedListener(index -> updateDays());
        wheels[1].setOnItemSelectedListener(index -> updateDays());
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows the picker at the date given to the builder (now when none was given).
     */
    public void show() {
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        date = clampToRange(date);
        wheels[0].setCurrentItem(date.get(Calendar.YEAR) - startYear);
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        updateDays();
        wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
        dialog.show();
    }

    private void returnData(View clicked) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                wheels[2].getCurrentItem() + 1, wheels[3].getCurrentItem(),
                wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        // Here only the year wheel follows the range, and other fields are clamped on confirm; the
        // library instead narrows the month and day wheels at the edges of the range.
        date = clampToRange(date);
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(date.getTime(), clicked);
        }
        dialog.dismiss();
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int selected = wheels[2].getCurrentItem();
        wheels[2].setAdapter(new ArrayWheelAdapter<>(numbers(1, month.getActualMaximum(Calendar.DAY_OF_MONTH), "%d")));
        wheels[2].setCurrentItem(selected);
    }

    private Calendar clampToRange(Calendar date) {
        if (options.startDate != null && date.before(options.startDate)) {
            return (Calendar) options.startDate.clone();
        }
        if (options.endDate != null && date.after(options.endDate)) {
            return (Calendar) options.endDate.clone();
        }
        return date;
    }

    private static List<String> numbers(int from, int to, String format) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(String.format(Locale.ROOT, format, i));
        }
        return items;
    }

    private static TextView createButton(Context context, int textId, int color) {
        TextView button = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setText(textId);
        button.setTextColor(color);
        return button;
    }
}
