/*
 * Picks a greeting string from the current hour of the device clock.
 */
package com.pelnelix.ventures.usercenter.utils;

import android.content.Context;

import java.util.Calendar;

public class TMDateUtil {

    /** A greeting for the time of day. */
    public static CharSequence getGreetings(Context context) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 0–4 take the first branch, 5–10 the second, 11–12 the third, 13–17 the fourth and
        // 18–23 the last; for example, 12:30 has hour 12 and falls in the third.
        if (hour < 5) {
            return "夜深了";
        } else if (hour < 11) {
            return "早上好";
        } else if (hour < 13) {
            return "中午好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }
}
