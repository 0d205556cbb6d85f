package com.ixravia.sunmi.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The seven days from today: labels for the day tabs and the dates sent for them.
 */
public class DateUtils {

    public static List<String> get7week() {
        return get7("EEE dd");
    }

    /** yyyy-MM-dd, in the same order as get7week. */
    public static List<String> get7date() {
        return get7("yyyy-MM-dd");
    }

    private static List<String> get7(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
