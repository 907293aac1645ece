/*
 * Turns one saved run record into the display strings for a finished treadmill session, and writes
 * derived values back to the database. setTreadmillFinishDataFromRecord is the only entry point.
 * It stores the record in a field, formats the date, distance, speeds, duration and calories, and
 * then builds the symbolic heat text. Finally it either inserts the record (when isHistoryRecord
 * is true) or updates it through initDataFromSportPage. The private speed helpers read the
 * recordInfo field rather than a parameter, so that field must be assigned before they run.
 */
package com.eldevik.treadmill.data.entity.finish;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.process.sport.RecordUtils;
import com.eldevik.treadmill.ui.finish.treadmill.TreadmillFinishUtils;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.MileUtils;

import java.util.Date;
import java.util.Locale;

public class TreadmillFinishData {
    public boolean isCourseFinished;
    public String planName;
    public String sportDate;
    public String distanceString;
    public String duration;
    public int time;
    public int timeStamp;
    public String heat;
    public String avgSpeed;
    public String maxSpeed;
    public int planIconResource;
    public CourseContent courseContent;
    public String planIndex;
    public String courseLevelName;
    public int lessonOrder;
    public int recommendDuration;
    public String encourageContent;
    public RecordInfo recordInfo;
    public int heatReferenceId;
    public String symbolizeHeatText;
    public int heatReferenceQuantity;
    public String extraHeatText;
    public int extraHeat;
    public boolean isLessOneKilometer;
    public int steps;
    public int planOrder;
    public int planType;
    public int proportion; // 提升百分比
    public String coachComment; // 教练点评
    public int coachId; // 教练
    public String declaration;
    public int runTimes;
    public int runDays;
    public int runningUserIn24h;

    /**
     * The order of steps matters: recordInfo is assigned first because the speed helpers read it,
     * and heatReferenceId is copied before symbolizeHeatText, which branches on it.
     */
    public void setTreadmillFinishDataFromRecord(RecordInfo recordInfo, boolean isHistoryRecord) {
        this.recordInfo = recordInfo;
        this.planIconResource = RecordUtils.getPlanIconRes(recordInfo.planType);
        this.planName = recordInfo.planName;
        String dateString = AppHolder.getContext().getString(R.string.date_type_1);
        // The record time is in seconds; multiplying by the long 1000L gives milliseconds without
        // int overflow.
        Date age = new Date(recordInfo.time * 1000L);
        this.sportDate = CalendarUtils.formatDateInDefaultZone(age, dateString);
        this.distanceString = MileUtils.getInstance().formatMeterDistance(recordInfo.distance, true);
        this.timeStamp = recordInfo.time;
        this.heatReferenceId = recordInfo.heatReferenceId;
        this.planType = recordInfo.planType;
        // The literal string "null" is shown as an empty level name. planLevel itself must be
        // non-null, or equals throws.
        this.courseLevelName = recordInfo.planLevel.equals("null") ? "" : recordInfo.planLevel;
        // A zero duration is caught here because calculateAvgSpeed4TreadmillType divides by
        // recordInfo.duration.
        if (0 == recordInfo.duration) {
            avgSpeed = "0";
        } else {
            //均速 = 总里程 / 总时间
            avgSpeed = String.format(Locale.CHINA, "%.1f", calculateAvgSpeed4TreadmillType());
        }
        maxSpeed = String.format(Locale.CHINA, "%.1f", calculateMaxSpeed4TreadmillType());
        // A record with zero steps gets an estimate from distance and duration, and that value is
        // stored on both the record and this object.
        recordInfo.steps = steps = getSteps(recordInfo);
        this.planOrder = recordInfo.planOrder;

        changeCalorieAndDuration(recordInfo, isHistoryRecord);
        symbolizeHeatText(recordInfo);

        if (isHistoryRecord) {
            // Only records with durationReferenceId 0 get their references filled and are
            // inserted. Other records are not written back at all on this path.
            if (recordInfo.durationReferenceId == 0) {
                if (recordInfo.extraHeat == 0) {
                    // An existing non-zero extraHeat is kept; it is only computed when still zero.
                    TreadmillFinishUtils.updateExtraHeat(recordInfo, calculateAvgSpeed4TreadmillType());
                }
                TreadmillFinishUtils.fillSymbolizeReferences(recordInfo);
                recordInfo.isUpload = 0;
                // Any uploadMethod other than 1 is replaced with 2 before the insert.
                if (!(recordInfo.uploadMethod == 1)) {
                    recordInfo.uploadMethod = 2;
                }
                RecordInfoUtils.insert(recordInfo);
            }
        } else {
            initDataFromSportPage();
        }

        // These are read after the persistence calls so they reflect whatever those calls set on
        // the record.
        this.extraHeat = recordInfo.extraHeat;
        this.proportion = recordInfo.basalMetabolismIncPromotion;
    }

    private void initDataFromSportPage() {
        // Heat is recalculated only when train_duration is positive; otherwise the stored heat is
        // used as is.
        if (this.recordInfo.train_duration > 0) {
            TreadmillFinishUtils.calcHeat(this.recordInfo);
        }

        // 运动数据保存到数据库
        TreadmillFinishUtils.fillSymbolizeReferences(this.recordInfo);
        TreadmillFinishUtils.updateExtraHeat(this.recordInfo, calculateAvgSpeed4TreadmillType());
        RecordInfoUtils.update(recordInfo);
    }

    /**
     * Duration uses minutes:seconds only for a video lesson that is not a history record, and
     * hours:minutes:seconds otherwise. Heat is stored in units of 1/1000 kcal. For example, 0
     * shows "0", 850 shows "0.85", and 2500 shows "2" because integer division truncates.
     */
    private void changeCalorieAndDuration(RecordInfo recordInfo, boolean isHistoryRecord) {
        // 视频课程显示时长如：25:00
        if (recordInfo.planType == RecordUtils.getSportType(SportMode.VIDEO_LESSON_RUN) && !isHistoryRecord) {
            duration = CoreUtils.formatMinutesSeconds(recordInfo.duration);
        } else {
            duration = CoreUtils.formatHms(recordInfo.duration);
        }
        /* 以千卡显示卡路里，不足1千卡时保留两位小数
         *  */
        int kcal = recordInfo.heat;
        if (kcal < 1000) {
            if (kcal == 0) {
                // 默认显示
                this.heat = String.valueOf(kcal);
            } else {
                // 保留两位小数
                this.heat = String.format(Locale.CHINA, "%.2f", kcal / 1000F);
            }
        } else {
            this.heat = String.format(Locale.CHINA, "%d", kcal / 1000);
        }
    }

    /**
     * An id below 6000 means no stored reference, so one is picked at random for the kcal value.
     * The quantity is then heat divided by (unit × 1000), rounded; with heat 120000 and unit 60
     * the quantity is 2. Heat below 30000, or a stored id of 6001, shows the "unknown" text
     * instead. A quantity of 0 is shown as one unit.
     */
    private void symbolizeHeatText(RecordInfo recordInfo) {
        //可视化的感热参数，没有则随机组合
        if (heatReferenceId < 6000) {
            SymbolizeHeat symbolizeHeat = SymbolizeHeatTable2.getRandomSymbolizeHeat((int) (recordInfo.heat / 1000.0F));
            heatReferenceId = symbolizeHeat.getId();
            heatReferenceQuantity = Math.round((float) recordInfo.heat / (symbolizeHeat.getUnit() * 1000));
        } else {
            heatReferenceQuantity = recordInfo.heatReferenceQuantity;
        }
        String heatUnit = SymbolizeHeatTable2.getSymbolizeHeat(heatReferenceId);
        if (recordInfo.heatReferenceId == 6001 || recordInfo.heat < 30000) {
            symbolizeHeatText = String.format(Locale.CHINA, "~%s", AppHolder.getContext().getString(R.string.unknow));
            extraHeatText = String.format(Locale.CHINA, "%s", AppHolder.getContext().getString(R.string.unknow));
        } else {
            if (heatReferenceQuantity == 0) {
                symbolizeHeatText = String.format(Locale.CHINA, "≈一%s", heatUnit);
                extraHeatText = String.format(Locale.CHINA, "1%s", heatUnit);
            } else {
                symbolizeHeatText = String.format(Locale.CHINA, "≈%d%s", heatReferenceQuantity, heatUnit);
                extraHeatText = String.format(Locale.CHINA, "%d%s", this.heatReferenceQuantity, heatUnit);
            }
        }
    }

    private float calculateAvgSpeed4TreadmillType() {
        // distance × 3.6 / duration turns metres per second into kilometres per hour. For example,
        // 3000 m in 1200 s gives 2.5 × 3.6 = 9.0, which convertKilometer then converts.
        return MileUtils.getInstance().convertKilometer(recordInfo.distance * 3.6F / recordInfo.duration);
    }

    private float calculateMaxSpeed4TreadmillType() {
        return MileUtils.getInstance().convertMeter(recordInfo.maxSpeed);
    }

    /**
     * Recorded steps take priority; an estimate is used only when the record holds zero.
     */
    private int getSteps(RecordInfo recordInfo) {
        if (recordInfo.steps == 0) {
            return TreadmillFinishUtils.calcStepFrequency(recordInfo.distance, recordInfo.duration);
        }
        return recordInfo.steps;
    }
}
