/*
 * Reads the notification switch from the same "nim" file that Preferences uses; nothing in this
 * class writes the switch.
 */
package com.velvovio.yj.third.im;

/**
 * The user's IM settings.
 */
public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";

    /** Whether IM messages raise notifications; on unless the user turned it off. */
    public static boolean getNotificationToggle() {
        return Preferences.getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }
}
