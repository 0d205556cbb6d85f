package com.ixravia.sunmi.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Amounts with thousands commas: 1234567.5 gives "1,234,567.50" as a double and "1,234,568" as a long.
 */
public class FormatUtil {

    public static String addCommaDouble(String num) {
        return new DecimalFormat("#,##0.00").format(new BigDecimal(num));
    }

    public static String addCommaLong(String num) {
        return new DecimalFormat("#,##0").format(new BigDecimal(num));
    }
}
