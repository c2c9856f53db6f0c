/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves. Only the
 * members the app calls.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Builds a date picker: its button colours and text size, its range and its date.
 */
public class TimePickerBuilder {
    final Context context;
    final OnTimeSelectListener listener;
    /**
     * An unset colour stays 0, which Android's setTextColor draws as fully transparent text,
     * unlike the library, whose buttons have visible default colours.
     */
    int cancelColor;
    int submitColor;
    int subCalSize = 17;
    int contentTextSize = 18;
    float lineSpacingMultiplier = 1.6f;
    Calendar startDate;
    Calendar endDate;
    Calendar date;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    /** The buttons' text size, in sp. */
    public TimePickerBuilder setSubCalSize(int size) {
        subCalSize = size;
        return this;
    }

    /** The title's text size, in sp; Android's date picker keeps its own. */
    public TimePickerBuilder setContentTextSize(int size) {
        contentTextSize = size;
        return this;
    }

    /** The spacing of the title's lines. */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, cancelColor, submitColor, subCalSize, contentTextSize,
                lineSpacingMultiplier, startDate, endDate, date);
    }
}
