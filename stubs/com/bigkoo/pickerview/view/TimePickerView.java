/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves. Only the
 * members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A dialog with Android's date picker, within the range and at the date given; 确定 hands the
 * picked day to the listener, 取消 closes.
 */
public class TimePickerView {
    private final Dialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, int cancelColor, int submitColor, int subCalSize,
                          int contentTextSize, float lineSpacingMultiplier, Calendar startDate, Calendar endDate, Calendar date) {
        dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        // The title is fixed here, while the library leaves it empty unless setTitleText is
        // called.
        title.setText("选择日期");
        title.setTextSize(contentTextSize);
        title.setLineSpacing(0, lineSpacingMultiplier);
        title.setGravity(Gravity.CENTER);
        // Android's own DatePicker in a plain Dialog is shown where the library draws its wheel
        // columns, so contentTextSize and lineSpacingMultiplier style only the title rather than
        // the wheels.
        DatePicker picker = new DatePicker(context);
        if (startDate != null && endDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        Calendar shown = date != null ? date : Calendar.getInstance();
        picker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = button(context, "取消", cancelColor, subCalSize);
        Button submit = button(context, "确定", submitColor, subCalSize);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            dialog.dismiss();
            listener.onTimeSelect(picked.getTime(), v);
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(title);
        content.addView(picker);
        content.addView(buttons);
        dialog.setContentView(content);
    }

    private static Button button(Context context, String text, int color, int textSize) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(textSize);
        return button;
    }

    public void show() {
        dialog.show();
    }
}
