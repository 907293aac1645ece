/*
 * Builds ordered lists of integer audio ids for workout prompts, picking from the Chinese ids
 * (2xxx) or the English ids (9xxx) by calling LanguageUtils.isChinese() on each call. Numbers are
 * spoken through numberIds, which hands them to the Chinese or English number formatter;
 * distances, speeds and durations are first split into integer and fractional, or hour, minute and
 * second, parts. Static mutable state is shared by all callers: muted suppresses or shortens many
 * prompts, introPlayed and warmupPlayed make the long intro and warm-up prompts play once, and
 * distanceInstructions holds distance thresholds whose played flags stop a cue from repeating.
 * Only resetPlayState and resetPlayedElements clear those flags, so a new session needs that call
 * before cues can fire again. In MileUtils mile mode, several prompts are removed or trimmed.
 */
package com.eldevik.treadmill.utils;

import com.eldevik.treadmill.data.entity.sport.SportMode;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Every member is static, so all state here is shared by the whole process rather than held per
 * instance.
 */
public class AudioIdGenerator {
    /**
     * Global mute flag read by many builders; when true they return an empty list, a shortened
     * list, or only update played state instead of producing the normal prompt.
     */
    public static boolean muted = false;

    // 按距离触发的语音分组
    public static final int[][] audioGroups = {
            {2503, 2506, 2507, 2514, 2519, 2521, 2522, 2523, 2525,
                    2527, 2528, 2529, 2530, 2531, 2532},
            {2601, 2602, 2603, 2604, 2607, 2608, 2609, 2610, 2611, 2612,
                    2613, 2614, 2615, 2616, 2617, 2621, 2622, 2624, 2625, 2626,
                    2627, 2628, 2629, 2630},
            {2502},
            {2504},
            {2501},
            {2505},
            {2512}
    };

    /**
     * Set by introIds on its first unmuted call so later calls get the short variant; only
     * resetPlayState clears it.
     */
    public static boolean introPlayed = false;
    /**
     * Plays the same once-only role for warmupIds, and is likewise cleared only by resetPlayState.
     */
    public static boolean warmupPlayed = false;

    /**
     * Filled once by the static initializer below in ascending threshold order; the trigger
     * methods walk it in that order, so when several thresholds are crossed at once their ids come
     * out sorted by threshold.
     */
    static public final List<DistanceInstructionElement> distanceInstructions = new ArrayList<>();

    /**
     * One distance cue: the meter value that must be exceeded, the candidate ids from which one is
     * picked at random, and whether it has already fired in this session.
     */
    static public class DistanceInstructionElement {
        public int distanceThreshold;
        public int[] audioIds;
        public boolean played;
    }

    /**
     * suitGroupIndex selects a row of audioGroups, and an index outside 0–6 throws
     * ArrayIndexOutOfBoundsException. The element holds a reference to that row, not a copy.
     */
    public static void addDistanceElement(int thresHold, int suitGroupIndex) {
        DistanceInstructionElement elem = new DistanceInstructionElement();
        elem.distanceThreshold = thresHold;
        elem.audioIds = audioGroups[suitGroupIndex];
        distanceInstructions.add(elem);
    }

    /**
     * Returns an empty list in mile mode; otherwise it returns a two-id pair whose second id is
     * the same one pauseIds ends with.
     */
    public static List<Integer> startPromptIds() {
        List<Integer> ids = new ArrayList<>();
        if (MileUtils.getInstance().isMile()) {
            return ids;
        } else {
            if (LanguageUtils.isChinese()) {
                ids.add(2115);
                ids.add(2117);
            } else {
                ids.add(9115);
                ids.add(9117);
            }
            return ids;
        }
    }

    public static List<Integer> pauseIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2116);
            ids.add(2117);
        } else {
            ids.add(9116);
            ids.add(9117);
        }

        return ids;
    }

    /**
     * Returns an empty list when muted. The day number sits inside fixed ids in both languages:
     * Chinese puts one id before it and two after, English puts two before and one after.
     */
    public static List<Integer> dayAnnouncementIds(int day) {
        List<Integer> ids = new ArrayList<>();
        if (muted) {
            return ids;
        }
        if (LanguageUtils.isChinese()) {
            ids.add(2124);
            ids.addAll(numberIds(day));
            ids.add(2125);
            ids.add(2207);
        } else {
            ids.add(9201);
            ids.add(9125);
            ids.addAll(numberIds(day));
            ids.add(9207);
        }
        return ids;
    }

    /**
     * Every number in this class is spoken through here, and the choice of formatter is made again
     * on each call, separately from the branch the caller took.
     */
    public static List<Integer> numberIds(int number) {
        if (LanguageUtils.isChinese()) {
            return ChineseNumberFormatter.formatChineseNumber(number);
        } else {
            return EnglishNumberFormatter.formatEnglishNumber(number);
        }
    }

    /**
     * Chinese gets a third trailing id that English lacks.
     */
    public static List<Integer> completeIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2144);
            ids.add(2145);
            ids.add(2332);
        } else {
            ids.add(9144);
            ids.add(9145);
        }
        return ids;
    }

    /**
     * Produces exactly the same ids as sessionEndIds.
     */
    public static List<Integer> stopIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2154);
            ids.add(2145);
            ids.add(2332);
        } else {
            ids.add(9113);
            ids.add(9145);
        }
        return ids;
    }

    /**
     * COURSE, RECOVERY and MENSTRUATION share one Chinese pair but get different English ids. Free
     * modes get nothing. Distance, time and interval modes share a pair. Any other mode, such as
     * BEGINNER_GUIDE, gets an empty list.
     */
    public static ArrayList<Integer> modeIntroIds(SportMode mode) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            if (mode == SportMode.COURSE) {
                ids.add(2129);
                ids.add(2130);
            } else if (mode == SportMode.RECOVERY) {
                ids.add(2129);
                ids.add(2130);
            } else if (mode == SportMode.MENSTRUATION) {
                ids.add(2129);
                ids.add(2130);
            } else if (mode == SportMode.FREE_RUN_FREE
                    || mode == SportMode.OUTDOOR_FREE) {
                // 自由跑没有介绍语
            } else if (mode == SportMode.FREE_RUN_DISTANCE
                    || mode == SportMode.FREE_RUN_TIME
                    || mode == SportMode.OUTDOOR_DISTANCE
                    || mode == SportMode.OUTDOOR_TIME
                    || mode.isFreeRunInterval()) {
                ids.add(2110);
                ids.add(2111);
            }
        } else {
            if (mode == SportMode.COURSE) {
                ids.add(9130);
            } else if (mode == SportMode.RECOVERY) {
                ids.add(9133);
            } else if (mode == SportMode.MENSTRUATION) {
                ids.add(9136);
                ids.add(9141);
            } else if (mode == SportMode.FREE_RUN_FREE
                    || mode == SportMode.OUTDOOR_FREE) {
                // 自由跑没有介绍语
            } else if (mode == SportMode.FREE_RUN_DISTANCE
                    || mode == SportMode.FREE_RUN_TIME
                    || mode == SportMode.OUTDOOR_DISTANCE
                    || mode == SportMode.OUTDOOR_TIME
                    || mode.isFreeRunInterval()) {
                ids.add(9110);
                ids.add(9111);
            }
        }

        return ids;
    }

    /**
     * The slope part is appended after whatever actionTargetIds returned. So when muted, or in a
     * mode that yields no target ids, the result still holds the slope id followed by the slope
     * number.
     */
    public static List<Integer> actionCueIds(boolean isFirstActionTarget, SportMode mode, String actionName, int distance, int duration, int speed, int slope) {
        List<Integer> ids = actionTargetIds(isFirstActionTarget, mode, actionName, distance, duration, speed);
        if (LanguageUtils.isChinese()) {
            ids.add(2217);
        } else {
            ids.add(9217);
        }
        ids.addAll(numberIds(slope));

        return ids;
    }

    /**
     * Only course runs, free-run intervals and BEGINNER_GUIDE produce ids; other modes and the
     * muted state give an empty list. The order is: first-or-next marker, action name, optional
     * distance, optional duration, speed marker, then speed.
     */
    public static List<Integer> actionTargetIds(boolean isFirstActionTarget, SportMode mode, String actionName, int distance, int duration, int speed) {
        List<Integer> ids = new ArrayList<>();
        if (muted) {
            return ids;
        }
        if (mode.isCourseRun() || mode.isFreeRunInterval() || mode == SportMode.BEGINNER_GUIDE) {
            if (LanguageUtils.isChinese()) {
                if (isFirstActionTarget) {
                    ids.add(2202);
                } else {
                    ids.add(2203);
                }
                ids.add(actionNameId(actionName));

                // distance is in meters and is converted to kilometers, e.g. 1500 becomes 1.5 and
                // is spoken as an integer plus one fractional digit. A zero or negative distance
                // leaves this part out.
                if (distance > 0) {
                    ids.addAll(distanceIds((double) distance / 1000));
                    ids.add(2312);
                }

                if (duration > 0) {
                    // A duration of a minute or more is spoken in whole minutes only, e.g. 90
                    // seconds becomes 1 with the minute id and the 30 remaining seconds are
                    // dropped. Shorter durations are spoken in seconds.
                    if (duration >= 60) {
                        ids.addAll(numberIds(duration / 60));
                        ids.add(2314);
                    } else {
                        ids.addAll(numberIds(duration));
                        ids.add(2316);
                    }
                }
                ids.add(2310);
                // speed is given in tenths, so 65 becomes 6.5 and is spoken through distanceIds.
                // The trailing unit id is left out in mile mode.
                ids.addAll(distanceIds((double) speed / 10));
                if (!MileUtils.getInstance().isMile()) {
                    ids.add(2219);
                }
            } else {
                if (isFirstActionTarget) {
                    ids.add(9202);
                } else {
                    ids.add(9203);
                }

                ids.add(actionNameId(actionName));

                if (distance > 0) {
                    ids.addAll(distanceIds((double) distance / 1000));
                    ids.add(9312);
                }

                if (duration > 0) {
                    if (duration >= 60) {
                        ids.addAll(numberIds(duration / 60));
                        ids.add(9314);
                    } else {
                        ids.addAll(numberIds(duration));
                        ids.add(9316);
                    }
                }
                ids.add(9310);
                ids.addAll(distanceIds((double) speed / 10));
                if (!MileUtils.getInstance().isMile()) {
                    ids.add(9219);
                }
            }

        }
        return ids;
    }

    /**
     * Chinese only; English gets an empty list.
     */
    public static List<Integer> countdownIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2182);
            ids.add(2183);
            ids.add(2184);
            ids.add(2185);
            ids.add(2186);
        }
        return ids;
    }

    /**
     * Names are matched against the current language's table only, so an English name under
     * Chinese falls back to the first entry (2304), and vice versa with 9304. A null name throws
     * NullPointerException from the string switch.
     */
    public static int actionNameId(String actionName) {
        if (LanguageUtils.isChinese()) {
            switch (actionName) {
                case "走路":
                    return 2304;
                case "快走":
                    return 2305;
                case "慢跑":
                    return 2306;
                case "跑步":
                    return 2307;
                case "快跑":
                    return 2308;
                case "冲刺跑":
                    return 2309;
            }
            return 2304;
        } else {
            switch (actionName) {
                case "walk":
                    return 9304;
                case "fast walk":
                    return 9305;
                case "slow run":
                    return 9306;
                case "run":
                    return 9307;
                case "fast run":
                    return 9308;
                case "sprint":
                    return 9309;
            }
            return 9304;
        }
    }

    /**
     * Speaks a decimal as its integer part, then, if the single fractional digit is nonzero, a
     * separator id and that digit. Example: 2.5 gives numberIds(2), 2208, numberIds(5), and 1234.5
     * is first reduced to 234.5.
     */
    public static List<Integer> distanceIds(double distance) {
        // 只播报整数部分的后三位
        if (distance >= 1000) {
            distance = distance % 1000;
        }
        NumberFormat df = NumberUtils.oneDecimalFormat;
        // This changes the shared formatter object itself, so the one-digit limit stays set on
        // NumberUtils.oneDecimalFormat after this call. Its rounding mode decides how a second
        // decimal is rounded.
        df.setMaximumFractionDigits(1);
        String text = df.format(distance);
        // If the formatted text has no fractional part, e.g. "3", arr has one element and only the
        // integer part is spoken. A "3.0" form yields a zero digit, which the check below also
        // skips.
        String[] arr = text.split("\\.");
        List<Integer> ids = new ArrayList<>(numberIds(Integer.parseInt(arr[0])));

        if (arr.length > 1) {
            if (Integer.parseInt(arr[1]) > 0) {
                if (LanguageUtils.isChinese()) {
                    ids.add(2208);
                } else {
                    ids.add(9208);
                }
                ids.addAll(numberIds(Integer.parseInt(arr[1])));
            }
        }

        return ids;
    }

    /**
     * Returns an empty list in mile mode. When muted, only the kilometer count is spoken.
     * Otherwise Chinese adds the total elapsed time and then the last-kilometer split, while
     * English gives only the split.
     */
    public static List<Integer> kilometerSplitIds(int kilometer, int totalSecond, int timeSecondFromLastKilometer) {
        if (MileUtils.getInstance().isMile()) {
            return new ArrayList<>();
        }

        if (muted) {
            List<Integer> ids = new ArrayList<>();
            if (LanguageUtils.isChinese()) {
                ids.add(2209);
                ids.add(2307);
                ids.addAll(numberIds(kilometer));
                ids.add(2312);
            } else {
                ids.add(9209);
                ids.add(9307);
                ids.addAll(numberIds(kilometer));
                ids.add(9312);
            }
            return ids;
        }

        // Example: totalSecond 754 gives 12 minutes 34 seconds, and timeSecondFromLastKilometer
        // 305 gives 5 minutes 5 seconds. Minutes are spoken even when zero; seconds only when
        // nonzero.
        int totalMinuteSplit = totalSecond / 60;
        int totalSecondSplit = totalSecond % 60;
        int minuteFromLastKilometer = timeSecondFromLastKilometer / 60;
        int secondFromLastKilometer = timeSecondFromLastKilometer % 60;

        List<Integer> ids = new ArrayList<>();

        if (LanguageUtils.isChinese()) {
            ids.add(2209);
            ids.add(2307);
            ids.addAll(numberIds(kilometer));
            ids.add(2312);

            ids.add(2213);
            ids.addAll(numberIds(totalMinuteSplit));
            ids.add(2315);
            if (totalSecondSplit > 0) {
                ids.addAll(numberIds(totalSecondSplit));
                ids.add(2316);
            }

            ids.add(2215);
            ids.add(2213);
            ids.addAll(numberIds(minuteFromLastKilometer));
            ids.add(2315);
            if (secondFromLastKilometer > 0) {
                ids.addAll(numberIds(secondFromLastKilometer));
                ids.add(2316);
            }
        } else {
            ids.add(9209);
            ids.add(9307);
            ids.addAll(numberIds(kilometer));
            ids.add(9312);

            ids.add(9215);
            ids.add(9213);
            ids.addAll(numberIds(minuteFromLastKilometer));
            ids.add(9315);
            if (secondFromLastKilometer > 0) {
                ids.addAll(numberIds(secondFromLastKilometer));
                ids.add(9316);
            }
        }

        return ids;
    }

    // 训练结束语
    public static List<Integer> summaryIds(SportMode mode, int distance, int duration) {
        // Gives kilometers per hour from meters and seconds, e.g. 5000 m over 1800 s is 5 / 0.5 =
        // 10.0. With a duration of 0 the double division yields infinity or NaN rather than
        // throwing, and the check below replaces that with 0.
        double avgSpeed = ((double) distance / 1000) / ((double) duration / 3600);
        if (duration <= 0) {
            avgSpeed = 0;
        }

        // Course, recovery and menstruation modes get fixed closing ids only. Free modes always
        // get the statistics. Distance, time and interval modes get them only outside mile mode.
        // Unmatched modes get an empty list.
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            if (mode == SportMode.COURSE) {
                ids.add(2126);
                ids.add(2127);
                ids.add(2128);
            } else if (mode == SportMode.RECOVERY) {
                ids.add(2126);
                ids.add(2127);
                ids.add(2128);
            } else if (mode == SportMode.MENSTRUATION) {
                ids.add(2126);
                ids.add(2127);
                ids.add(2128);
            } else if (mode == SportMode.FREE_RUN_FREE
                    || mode == SportMode.OUTDOOR_FREE) {
                ids.add(2113);
                appendSummaryIds(distance, duration, avgSpeed, ids);
            } else if (mode == SportMode.FREE_RUN_DISTANCE
                    || mode == SportMode.FREE_RUN_TIME
                    || mode == SportMode.OUTDOOR_DISTANCE
                    || mode == SportMode.OUTDOOR_TIME
                    || mode.isFreeRunInterval()) {
                ids.add(2112);
                if (!MileUtils.getInstance().isMile()) {
                    appendSummaryIds(distance, duration, avgSpeed, ids);
                }
            }
        } else {
            if (mode == SportMode.COURSE) {
                ids.add(9127);
            } else if (mode == SportMode.RECOVERY) {
                ids.add(9132);
            } else if (mode == SportMode.MENSTRUATION) {
                ids.add(9127);
                ids.add(9141);
            } else if (mode == SportMode.FREE_RUN_FREE
                    || mode == SportMode.OUTDOOR_FREE) {
                ids.add(9113);
                appendSummaryIds(distance, duration, avgSpeed, ids);
            } else if (mode == SportMode.FREE_RUN_DISTANCE
                    || mode == SportMode.FREE_RUN_TIME
                    || mode == SportMode.OUTDOOR_DISTANCE
                    || mode == SportMode.OUTDOOR_TIME
                    || mode.isFreeRunInterval()) {
                ids.add(9112);
                if (!MileUtils.getInstance().isMile()) {
                    appendSummaryIds(distance, duration, avgSpeed, ids);
                }
            }
        }
        return ids;
    }

    /**
     * distance is in meters and is spoken in kilometers through distanceIds. The order is distance
     * block, duration block, then average-speed block, each led by its own marker id, and the
     * speed unit id is left out in mile mode.
     */
    public static void appendSummaryIds(double distance, int duration, double avgSpeed, List<Integer> ids) {
        if (LanguageUtils.isChinese()) {
            ids.add(2212);
            ids.addAll(distanceIds(distance / 1000));
            ids.add(2312);

            ids.add(2213);
            ids.addAll(durationIds(duration));

            ids.add(2214);
            ids.addAll(distanceIds(avgSpeed));
            if (!MileUtils.getInstance().isMile()) {
                ids.add(2219);
            }
        } else {
            ids.add(9212);
            ids.addAll(distanceIds(distance / 1000));
            ids.add(9312);

            ids.add(9213);
            ids.addAll(durationIds(duration));

            ids.add(9214);
            ids.addAll(distanceIds(avgSpeed));
            if (!MileUtils.getInstance().isMile()) {
                ids.add(9219);
            }
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds, e.g. 3725 gives 1, 2 and 5. Hours appear
     * only when nonzero; minutes are always spoken, even as 0.
     */
    public static List<Integer> durationIds(int duration) {
        List<Integer> ids = new ArrayList<>();
        int hour = duration / 3600;
        int minute = (duration % 3600) / 60;
        int second = duration % 60;

        if (LanguageUtils.isChinese()) {
            if (hour > 0) {
                ids.addAll(numberIds(hour));
                ids.add(2313);
            }

            ids.addAll(numberIds(minute));
            ids.add(2315);

            // duration > second means there is a minute or hour part. In that case seconds 1–9 use
            // a single id computed as second + 2411 (5 gives 2416), and zero seconds are omitted.
            // For durations under ten seconds the else branch speaks the seconds normally,
            // including 0 for a zero duration.
            if (second < 10 && duration > second) { // 少于十秒前面多加一个零，为十时不加零
                if (second > 0) {
                    ids.add(second + 2411);
                    ids.add(2316);
                }
            } else {
                ids.addAll(numberIds(second));
                ids.add(2316);
            }
        } else {
            if (hour > 0) {
                ids.addAll(numberIds(hour));
                ids.add(9313);
            }

            ids.addAll(numberIds(minute));
            ids.add(9315);

            // English speaks seconds only when nonzero and has no single-digit special case.
            if (second > 0) {
                ids.addAll(numberIds(second));
                ids.add(9316);
            }
        }
        return ids;
    }

    public static List<Integer> welcomeIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2104);
        } else {
            ids.add(9104);
        }
        return ids;
    }

    public static List<Integer> readyIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2105);
        } else {
            ids.add(9105);
        }
        return ids;
    }

    public static List<Integer> bonusIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2339);
        } else {
            ids.add(9339);
        }
        return ids;
    }

    public static List<Integer> bonusEndIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2340);
        } else {
            ids.add(9340);
        }
        return ids;
    }

    public static List<Integer> restIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2122);
        } else {
            ids.add(9122);
        }
        return ids;
    }

    /**
     * 首次调用播放完整提示，之后（或静音时）播放简短提示
     */
    public static List<Integer> introIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            // A muted call does not set introPlayed, so the full prompt still plays on the first
            // unmuted call.
            if (muted || introPlayed) {
                ids.add(2151);
            } else {
                ids.add(2148);
                introPlayed = true;
            }
        } else {
            if (muted || introPlayed) {
                ids.add(9151);
            } else {
                ids.add(9148);
                introPlayed = true;
            }
        }

        return ids;
    }

    /**
     * 首次调用播放完整提示，之后（或静音时）播放简短提示
     */
    public static List<Integer> warmupIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            // As in introIds, muting does not consume the one-time full warm-up prompt.
            if (muted || warmupPlayed) {
                ids.add(2150);
            } else {
                ids.add(2147);
                warmupPlayed = true;
            }
        } else {
            if (muted || warmupPlayed) {
                ids.add(9150);
            } else {
                ids.add(9147);
                warmupPlayed = true;
            }
        }

        return ids;
    }

    // 重置所有播放状态
    public static void resetPlayState() {
        // Clears the distance flags and both once-only flags; muted is left unchanged.
        resetPlayedElements();
        warmupPlayed = false;
        introPlayed = false;
    }

    // 模式名称
    public static List<Integer> modeNameIds(SportMode mode) {
        // Unlike modeIntroIds, COURSE is not matched here, so COURSE, BEGINNER_GUIDE and any other
        // unmatched mode give an empty list. isFreeRunInterval is tested only after the explicit
        // equality checks above it.
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            if (mode == SportMode.RECOVERY) {
                ids.add(2158);
                ids.add(2207);
            } else if (mode == SportMode.MENSTRUATION) {
                ids.add(2159);
                ids.add(2207);
            } else if (mode == SportMode.FREE_RUN_FREE) {
                ids.add(2171);
                ids.add(2207);
            } else if (mode == SportMode.FREE_RUN_DISTANCE) {
                ids.add(2172);
                ids.add(2207);
            } else if (mode == SportMode.FREE_RUN_TIME) {
                ids.add(2173);
                ids.add(2207);
            } else if (mode.isFreeRunInterval()) {
                ids.add(2174);
                ids.add(2207);
            } else if (mode == SportMode.OUTDOOR_FREE) {
                ids.add(2175);
                ids.add(2207);
            } else if (mode == SportMode.OUTDOOR_DISTANCE) {
                ids.add(2176);
                ids.add(2207);
            } else if (mode == SportMode.OUTDOOR_TIME) {
                ids.add(2177);
                ids.add(2207);
            }
        } else {
            if (mode == SportMode.RECOVERY) {
                ids.add(9131);
                ids.add(9207);
            } else if (mode == SportMode.MENSTRUATION) {
                ids.add(9134);
                ids.add(9207);
            } else if (mode == SportMode.FREE_RUN_FREE) {
                ids.add(9171);
                ids.add(9207);
            } else if (mode == SportMode.FREE_RUN_DISTANCE) {
                ids.add(9172);
                ids.add(9207);
            } else if (mode == SportMode.FREE_RUN_TIME) {
                ids.add(9173);
                ids.add(9207);
            } else if (mode.isFreeRunInterval()) {
                ids.add(9174);
                ids.add(9207);
            } else if (mode == SportMode.OUTDOOR_FREE) {
                ids.add(9175);
                ids.add(9207);
            } else if (mode == SportMode.OUTDOOR_DISTANCE) {
                ids.add(9176);
                ids.add(9207);
            } else if (mode == SportMode.OUTDOOR_TIME) {
                ids.add(9177);
                ids.add(9207);
            }
        }
        return ids;
    }

    /**
     * Chinese only; English gets an empty list.
     */
    public static List<Integer> tipIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2181);
            ids.add(2182);
        }
        return ids;
    }

    /**
     * English uses one id where Chinese uses two.
     */
    public static List<Integer> pauseTipIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2142);
            ids.add(2143);
        } else {
            ids.add(9142);
        }
        return ids;
    }

    /**
     * Produces exactly the same ids as stopIds.
     */
    public static List<Integer> sessionEndIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2154);
            ids.add(2145);
            ids.add(2332);
        } else {
            ids.add(9113);
            ids.add(9145);
        }

        return ids;
    }

    public static ArrayList<Integer> goalIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2107);
        } else {
            ids.add(9107);
        }
        return ids;
    }

    public static List<Integer> quitIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2153);
        } else {
            ids.add(9153);
        }
        return ids;
    }

    public static List<Integer> pauseConfirmIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2114);
        } else {
            ids.add(9114);
        }
        return ids;
    }

    public static List<Integer> preStartIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2102);
        } else {
            ids.add(9102);
        }
        return ids;
    }

    public static List<Integer> countdownStartIds() {
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            ids.add(2103);
        } else {
            ids.add(9103);
        }
        return ids;
    }

    static {
        // Static initializers run in textual order, so this block runs after audioGroups and
        // distanceInstructions are set; placed above those fields, addDistanceElement would find
        // them null. Thresholds rise from 200 to 8700 m, and groups 0 and 1 are reused at several
        // thresholds.
        addDistanceElement(200, 2);
        addDistanceElement(700, 0);
        addDistanceElement(1500, 3);
        addDistanceElement(2200, 4);
        addDistanceElement(2700, 1);
        addDistanceElement(3200, 5);
        addDistanceElement(3700, 0);
        addDistanceElement(5500, 6);
        addDistanceElement(5700, 1);
        addDistanceElement(8700, 1);
    }

    // 静音时只把已越过的距离点标记为已播放
    static public List<Integer> distanceTriggerIds(int meter) {
        // Each element yields at most one id per session. Crossing several thresholds in one call
        // yields several ids; for example, the first call with meter 1600 returns three, for 200,
        // 700 and 1500.
        List<Integer> ids = new ArrayList<>();
        if (muted) {
            if (LanguageUtils.isChinese()) {
                for (DistanceInstructionElement element : distanceInstructions) {
                    // The comparison is strict, so the 200 cue fires only once meter exceeds 200.
                    // The mute-time marking happens only under Chinese; a non-Chinese muted call
                    // leaves every flag untouched.
                    if (element.distanceThreshold < meter && !element.played) {
                        element.played = true;
                    }
                }
            }
            return ids;
        }
        if (LanguageUtils.isChinese()) {
            for (DistanceInstructionElement element : distanceInstructions) {
                if (element.distanceThreshold < meter && !element.played) {
                    Random rand = new Random();
                    // Picks uniformly from the element's group, so a group with a single id always
                    // gives that id.
                    int num = rand.nextInt(element.audioIds.length);
                    element.played = true;
                    ids.add(element.audioIds[num]);
                }
            }
        }
        return ids;
    }

    /**
     * Walks the elements like distanceTriggerIds but redraws until the picked id is not in
     * blackList. Unlike distanceTriggerIds, a muted call returns at once without marking crossed
     * elements as played.
     */
    static public List<Integer> pickDistanceTriggerIds(int meter) {
        int[] blackList = {2515};
        List<Integer> ids = new ArrayList<>();
        if (muted) {
            return ids;
        }
        if (LanguageUtils.isChinese()) {
            for (DistanceInstructionElement element : distanceInstructions) {
                if (element.distanceThreshold < meter && !element.played) {
                    Random rand = new Random();
                    int num = rand.nextInt(element.audioIds.length);
                    while (isForbidden(element.audioIds[num], blackList)) {
                        num = rand.nextInt(element.audioIds.length);
                    }
                    element.played = true;
                    ids.add(element.audioIds[num]);
                }
            }
        }
        return ids;
    }

    /**
     * Linear scan that returns true when result equals any entry, and false for an empty array.
     */
    public static boolean isForbidden(int result, int[] blackList) {
        for (int num : blackList) {
            if (result == num) {
                return true;
            }
        }
        return false;
    }

    /**
     * 释放所有已播放的元素
     */
    static public void resetPlayedElements() {
        // Clears every played flag so each distance cue can fire again; thresholds and groups stay
        // as registered.
        for (DistanceInstructionElement element : distanceInstructions) {
            if (element.played) {
                element.played = false;
            }
        }
    }

    /**
     * Returns an empty list when muted or for any mode other than the four distance and time modes
     * listed.
     */
    static public List<Integer> freeRunStartIds(SportMode sportMode) {
        if (muted) {
            return new ArrayList<>();
        }
        List<Integer> ids = new ArrayList<>();
        if (LanguageUtils.isChinese()) {
            switch (sportMode) {
                case FREE_RUN_DISTANCE:
                case FREE_RUN_TIME:
                case OUTDOOR_DISTANCE:
                case OUTDOOR_TIME:
                    ids.add(2154);
                    ids.add(2107);
                    break;
                default:
                    // do nothing
            }
        } else {
            switch (sportMode) {
                case FREE_RUN_DISTANCE:
                case FREE_RUN_TIME:
                case OUTDOOR_DISTANCE:
                case OUTDOOR_TIME:
                    ids.add(9112);
                    ids.add(9107);
                    break;
                default:
                    // do nothing
            }
        }
        return ids;
    }
}
