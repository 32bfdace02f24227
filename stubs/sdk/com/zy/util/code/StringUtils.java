/* Stand-in for the com.zy helper library (not served): a small working replacement, written from its callers. */
package com.zy.util.code;

import java.math.BigDecimal;

public class StringUtils {

    /** The amount with two decimals, rounded half up: 12.5 → "12.50". */
    public static String floatTo2(float f) {
        return new BigDecimal(Float.toString(f)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
