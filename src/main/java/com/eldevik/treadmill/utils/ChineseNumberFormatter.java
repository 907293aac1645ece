/*
 * Turns the last three decimal digits of an int into an ordered list of integer codes by letting
 * three helpers append to one shared list: hundreds first, then tens, then units. Each helper
 * reads only its own digit positions from the full number, so the call order in
 * formatChineseNumber fixes the order of the codes. For 106 the list is 2429, 2401, 2407; for 120
 * it is 2429, 2421; for 0 or 1000 it is only 2401.
 */
package com.eldevik.treadmill.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 中文格式化
 */
public class ChineseNumberFormatter {
    /**
     * 格式化中文
     */
    public static List<Integer> formatChineseNumber(int number) {
        List<Integer> list = new ArrayList<>();

        addHundredsCode(list, number);
        addTensCode(list, number);
        addUnitCode(list, number);

        return list;
    }


    /**
     * 添加个位的编码
     */
    public static void addUnitCode(List<Integer> list, int number) {
        // A negative number gives a negative digit here, which matches no case below and adds
        // nothing.
        int unit = number % 10;

        if (unit == 0) {
            // A zero unit is added only when the last three digits are below 10. For 100 or 120 nothing
            // is added here.
            if (number % 1000 < 10) {
                // 如果大于等于10位，十位有数字，不用添加0。
                list.add(2401);
            }
            return;
        }
        // Digits 1 to 9 map to the consecutive codes 2402 to 2410.
        switch (unit) {
            case 1:
                list.add(2402);
                break;
            case 2:
                list.add(2403);
                break;
            case 3:
                list.add(2404);
                break;
            case 4:
                list.add(2405);
                break;
            case 5:
                list.add(2406);
                break;
            case 6:
                list.add(2407);
                break;
            case 7:
                list.add(2408);
                break;
            case 8:
                list.add(2409);
                break;
            case 9:
                list.add(2410);
                break;
            default:
                break;
        }
    }

    /**
     * 添加十位编码
     */
    public static void addTensCode(List<Integer> list, int number) {
        // A middle zero gets 2401 only when both neighbouring digits are non-zero. For example,
        // 105 gets the extra code, but 100 and 5 do not, because their unit or hundred is 0.
        int hundred = number % 1000 / 100;
        int ten = number % 100 / 10;
        int unit = number % 10;
        if (ten == 0 && hundred > 0 && unit > 0) {
            // 百位和个位不是0，但是十位是0，正常读出为：一百零六。添加一个0，即为零
            list.add(2401);
            return;
        }
        // A tens digit of 0 that failed the test above adds nothing.
        switch (ten) {
            case 1:
                list.add(2411);
                break;
            case 2:
                list.add(2421);
                break;
            case 3:
                list.add(2422);
                break;
            case 4:
                list.add(2423);
                break;
            case 5:
                list.add(2424);
                break;
            case 6:
                list.add(2425);
                break;
            case 7:
                list.add(2426);
                break;
            case 8:
                list.add(2427);
                break;
            case 9:
                list.add(2428);
                break;
            default:
                break;
        }
    }


    /**
     * 添加百位编码
     */
    public static void addHundredsCode(List<Integer> list, int number) {
        // Only the hundreds digit counts, so 1234 reads as 2 here, and a 0 digit adds no code.
        int hundred = number % 1000 / 100;
        if (hundred == 0) {
            return;
        }
        switch (hundred) {
            case 1:
                list.add(2429);
                break;
            case 2:
                list.add(2430);
                break;
            case 3:
                list.add(2431);
                break;
            case 4:
                list.add(2432);
                break;
            case 5:
                list.add(2433);
                break;
            case 6:
                list.add(2434);
                break;
            case 7:
                list.add(2435);
                break;
            case 8:
                list.add(2436);
                break;
            case 9:
                list.add(2437);
                break;
            default:
                break;
        }
    }
}
