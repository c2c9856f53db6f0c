/*
 * Formats counts for display.
 */
package com.pelnelix.ventures.tm_news.util;

public class NumberUtil {
    /** A count as shown: up to 9999 as it is, then in 万 with one decimal (12345: 1.2万). */
    public static CharSequence formatNumber(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // Float division keeps one decimal: 10000 gives 1.0万 and 25000 gives 2.5万, and
        // Locale.CHINA fixes the dot as separator.
        return String.format(java.util.Locale.CHINA, "%.1f万", number / 10000f);
    }
}
