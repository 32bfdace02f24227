/* Stand-in for the com.zy helper library (not served): a small working replacement, written from its callers. */
package com.zy;

public class DataUitl {

    /** The number in the text, or 0 when there is none. */
    public static long strToLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
