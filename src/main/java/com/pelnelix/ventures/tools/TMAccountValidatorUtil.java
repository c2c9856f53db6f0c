/*
 * Checks whether a string is a mainland mobile number, and treats null as not one.
 */
package com.pelnelix.ventures.tools;

import java.util.regex.Pattern;

public class TMAccountValidatorUtil {
    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Example: a string starting with 12, or one of ten digits, fails.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
