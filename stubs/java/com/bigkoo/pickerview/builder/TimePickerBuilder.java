/*
 * Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview, not served): keeps
 * the picker's options and builds the TimePickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * The options sit in public fields in this stub, unlike the library, whose builder keeps them in a
 * private PickerOptions that it passes to TimePickerView.
 */
public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    /** Which of year, month, day, hour, minute, second get a wheel. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = 0xFFFFFFFF;
    public int dividerColor = 0xFFD5D5D5;
    public int itemVisibleCount = 9;
    public int contentTextSize = 18;
    public float lineSpacingMultiplier = 1.6f;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int itemVisibleCount) {
        this.itemVisibleCount = itemVisibleCount;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
