/*
 * Maps 0 to 999 to an ordered list of integer codes taken from four lookup tables. The list holds
 * an optional hundreds code, followed by 9210 when a remainder exists, and then a tens code, a
 * teen code or a unit code. For 345 the list is 9431, 9210, 9423, 9406. 0 gives only 9401, and
 * negative input gives an empty list.
 */
package com.eldevik.treadmill.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 英文数字格式化
 */
public class EnglishNumberFormatter {
    public static final int[] unitCodes = new int[]{9402, 9403, 9404, 9405, 9406, 9407, 9408, 9409, 9410, 9411};
    public static final int[] teenCodes = new int[]{9412, 9413, 9414, 9415, 9416, 9417, 9418, 9419, 9420};
    public static final int[] tensCodes = new int[]{9421, 9422, 9423, 9424, 9425, 9426, 9427, 9428};
    public static final int[] hundredCodes = new int[]{9429, 9430, 9431, 9432, 9433, 9434, 9435, 9436, 9437};

    public static List<Integer> formatEnglishNumber(int numbers) {
        if (numbers == 0) {
            List<Integer> zeroCodes = new ArrayList<>();
            zeroCodes.add(9401);
            return zeroCodes;
        }

        List<Integer> codes = new ArrayList<>();
        if (numbers >= 100) {
            // 百位
            codes.add(hundredCode(numbers));
            if (numbers % 100 != 0) {
                codes.add(9210);
            }
            int hundreds = (numbers / 100) * 100;
            numbers = numbers - hundreds;
        }
        boolean havaTen = false;
        if (numbers >= 20) {
            // 十位
            codes.add(tensCode(numbers));
            havaTen = true;
            int ten = (numbers / 10) * 10;
            numbers = numbers - ten;
        }
        // Teen codes cover 11 to 19 only. 10 falls through to the unit table, whose tenth entry is
        // 9411.
        if (!havaTen && numbers > 10) {
            codes.add(teenCode(numbers));
            numbers = 0;
        }

        if (numbers > 0) {
            // 个位
            codes.add(unitCode(numbers));
        }

        return codes;
    }

    /**
     * A number of 1000 or more indexes past the nine entries and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Integer hundredCode(int numbers) {
        int hunder = numbers / 100;
        return hundredCodes[hunder - 1];
    }

    /**
     * Offset by 2 because the table starts at twenty: 45 gives index 2, which is 9423.
     */
    public static Integer tensCode(int numbers) {
        int ties = numbers / 10;
        return tensCodes[ties - 2];
    }


    public static Integer teenCode(int numbers) {
        return teenCodes[numbers - 11];
    }

    public static Integer unitCode(int numbers) {
        return unitCodes[numbers - 1];
    }
}
