/*
 * Single shared holder of the user's distance unit, read once from preferences when the instance
 * is created. It converts kilometre and metre values to miles when needed and formats them with
 * the matching unit string. Values flow through a convert step, then formatNumber, then addUnit.
 * The same mile flag also drives the text unit swaps and the request parameter. resetInstance
 * drops the shared instance so the next getInstance reads the preference again.
 */
package com.eldevik.treadmill.utils;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferences;

public class MileUtils {
    public static MileUtils instance = null;

    public boolean mile = false;

    public MileUtils() {
        // A stored 1 selects miles and 0 selects kilometres; any other stored value leaves mile at
        // its false default.
        int isMileInt = AppPreferences.getInt("KEY_IS_MILE_TREADMILL", 0);
        if (isMileInt == 1) {
            mile = true;
        } else if (isMileInt == 0) {
            mile = false;
        }
    }

    public synchronized static MileUtils getInstance() {
        if (instance == null) {
            instance = new MileUtils();
        }
        return instance;
    }

    /**
     * For 10 km in mile mode with doubleDigit true: 10 × 0.62 = 6.2, formatted as 6.20 by
     * halfUpFormat, then wrapped by addUnit.
     */
    public String formatKilometers(float kilometers, boolean doubleDigit) {
        String formatString = formatKmDistance(kilometers, doubleDigit);
        return addUnit(formatString);
    }

    public String formatMeters(float meters, boolean doubleDigit) {
        String formatString = formatMeterDistance(meters, doubleDigit);
        return addUnit(formatString);
    }

    public final String addUnit(String formatString) {
        if (mile) {
            // Each branch passes a resource pattern to String.format, with the already formatted
            // number as its only argument.
            return String.format(AppHolder.getContext().getString(2131822166), formatString);
        } else {
            return String.format(AppHolder.getContext().getString(2131822163), formatString);
        }
    }

    public final String formatKmDistance(float kilometers, boolean enoughDecimals) {
        float convertKm = convertKilometer(kilometers);
        return formatNumber(convertKm, enoughDecimals);
    }

    public String formatMeterDistance(float meters, boolean enoughDecimals) {
        float convertKm = convertMeter(meters);
        return formatNumber(convertKm, enoughDecimals);
    }

    public final String formatNumber(float kilometers, boolean enoughDecimals) {
        String formatString;
        if (enoughDecimals) {
            formatString = NumberUtils.halfUpFormat.format(kilometers);
        } else {
            formatString = NumberUtils.oneDecimalFormat.format(kilometers);
        }
        return formatString;
    }

    public float convertKilometer(float distance) {
        if (mile) {
            // One kilometre counts as 0.62 miles. toKilometer multiplies by 1.6129, which is about
            // 1 / 0.62, so the two undo each other: 6.2 goes back to about 10.0.
            float convertDistance = distance * 0.62f;
            return convertDistance;
        } else {
            return distance;
        }
    }

    public float toKilometer(float distance) {
        if (mile) {
            float convertDistance = distance * 1.6129f;
            return convertDistance;
        } else {
            return distance;
        }
    }


    /**
     * 1500 m becomes 1.5 km, which is 0.93 in mile mode.
     */
    public float convertMeter(float distance) {
        float k = distance / 1000f;
        return convertKilometer(k);
    }


    public String replaceKmUnit(String text) {
        String km = AppHolder.getContext().getString(2131820813);
        String mile = AppHolder.getContext().getString(2131820814);
        String KM = AppHolder.getContext().getString(2131822203);
        String MILE = AppHolder.getContext().getString(2131822204);
        String unit = AppHolder.getContext().getString(2131821286);

        // Text changes only in mile mode. The lowercase pair is tried before the uppercase pair,
        // and at most one pair is replaced.
        if (CoreUtils.isTextEmpty(text)) {
            return text;
        } else if (this.mile == false) {
            return text;
        } else if (text.contains(km) || text.contains(unit)) {
            return text.replace(km, mile);
        } else if (text.contains(KM) || text.contains(unit)) {
            return text.replace(KM, MILE);
        }

        return text;
    }

    public String replaceSpeedUnit(String text) {
        String km = AppHolder.getContext().getString(2131821980);

        String mile = AppHolder.getContext().getString(2131821981);

        if (CoreUtils.isTextEmpty(text)) {
            return text;
        } else if (this.mile == false) {
            return text;
        } else if (text.contains(km)) {
            return text.replace(km, mile);
        }
        return text;
    }

    public boolean isMile() {
        return mile;
    }

    public String getMileParam(){
        if (mile){
            return "isMile=1";
        }else {
            return "isMile=0";
        }
    }

    /**
     * Clears the shared field, so a unit change saved to preferences is picked up only by
     * instances created afterwards through getInstance.
     */
    public void resetInstance(){
        instance = null;
    }
}
