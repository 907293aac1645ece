/*
 * Shared number formatters. oneDecimalFormat and twoDecimalFormat use English separators and
 * grouping, a fixed number of decimals, and the default half-even rounding. halfUpFormat always
 * shows two decimals, rounds half up and uses no grouping, so 0.125 gives 0.13 there but 0.12 in
 * twoDecimalFormat.
 */
package com.eldevik.treadmill.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {

    public static final NumberFormat oneDecimalFormat;

    public static final NumberFormat twoDecimalFormat;

    public static final DecimalFormat halfUpFormat;

    static {
        oneDecimalFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        oneDecimalFormat.setMinimumFractionDigits(1);
        oneDecimalFormat.setMaximumFractionDigits(1);

        twoDecimalFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        twoDecimalFormat.setMinimumFractionDigits(2);
        twoDecimalFormat.setMaximumFractionDigits(2);

        halfUpFormat = new DecimalFormat("0.00");
        halfUpFormat.setRoundingMode(RoundingMode.HALF_UP);
    }
}
