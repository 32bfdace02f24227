/*
 * Maps a name to the first letter of the pinyin of its first character, using pinyin4j.
 */
package com.velvovio.yj.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * The pinyin initial that a Chinese name is grouped under (北京 → b).
 */
public class PinyinUtils {

    public static String converterToFirstSpell(String chinese) {
        if (chinese == null || chinese.isEmpty()) {
            return "";
        }
        char c = chinese.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        // pinyin4j returns null for a non-Chinese character, so "Anna" gives "A" unchanged; a
        // character with several readings uses the first one.
        if (pinyin != null && pinyin.length > 0) {
            return String.valueOf(pinyin[0].charAt(0));
        }
        return String.valueOf(c);
    }
}
