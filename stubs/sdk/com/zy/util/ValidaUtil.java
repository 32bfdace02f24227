/* Stand-in for the com.zy helper library (not served): a small working replacement, written from its callers. */
package com.zy.util;

import java.util.regex.Pattern;

public class ValidaUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A mainland China mobile number: 11 digits starting 13–19. */
    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }
}
