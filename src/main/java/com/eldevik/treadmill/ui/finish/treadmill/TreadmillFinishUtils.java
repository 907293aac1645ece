/*
 * Post-run calculations for a treadmill record: it loads a stored record by its time key,
 * estimates calories, adds a basal-metabolism bonus, estimates steps, picks comparison references,
 * and builds a share image. Heat values are kept multiplied by 1000 throughout. calcHeat writes
 * heat and folds train_duration into duration, so fillSymbolizeReferences and updateExtraHeat see
 * those values only if they run after it. Of the record methods, only updateExtraHeat saves the
 * record through RecordInfoUtils; the others change it in memory.
 */
package com.eldevik.treadmill.ui.finish.treadmill;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.finish.SymbolizeDuration;
import com.eldevik.treadmill.data.entity.finish.SymbolizeDurationTable;
import com.eldevik.treadmill.data.entity.finish.SymbolizeHeat;
import com.eldevik.treadmill.data.entity.finish.SymbolizeHeatTable2;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.utils.ViewShoter;

import java.util.Random;

public class TreadmillFinishUtils {
    public static RecordInfo getRecordInfoFromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // A missing key yields 0, and that 0 is still passed to the lookup.
        int time = bundle.getInt("KEY_RUN_RECORD_INFO_TIME", 0);
        return RecordInfoUtils.selectByTime(time);
    }

    /**
     * 计算基础代谢值（结果乘以1000）
     *
     * @param sex UserInfoManager.SEX_MALE 为男性
     */
    public static int calcBasalMetabolism(int age, int sex, double weight) {
        // The float result is cut to an int before the ×1000, so fractions are lost; e.g. male,
        // age 25, weight 70 gives 15.2×70+680 = 1744, returned as 1744000.
        if (sex == UserInfoManager.SEX_MALE) {
            if (age < 30) {
                return 1000 * (int) (15.2 * weight + 680);
            } else if (age <= 60) {
                return 1000 * (int) (11.5 * weight + 830);
            } else {
                return 1000 * (int) (13.4 * weight + 490);
            }
        } else {
            if (age < 30) {
                return 1000 * (int) (14.6 * weight + 450);
            } else if (age <= 60) {
                return 1000 * (int) (8.6 * weight + 830);
            } else {
                return 1000 * (int) (10.4 * weight + 600);
            }
        }
    }

    /**
     * Bands of one unit each add 5, from 5 below 7 up to 35 at 12 and above; only NaN fails every
     * test and reaches the final 0.
     */
    public static int getSpeedProportion(double speed) {
        if (speed < 7) {
            return 5;
        } else if (speed >= 7 & speed < 8) {
            return 10;
        } else if (speed >= 8 & speed < 9) {
            return 15;
        } else if (speed >= 9 & speed < 10) {
            return 20;
        } else if (speed >= 10 & speed < 11) {
            return 25;
        } else if (speed >= 11 & speed < 12) {
            return 30;
        } else if (speed >= 12) {
            return 35;
        }

        return 0;
    }

    /**
     * planValue is divided by 60 and scaled by the level's factor, then truncated; e.g. type 3
     * with 1800 gives 30×1.2 = 36. Types outside 1–5 give 0.
     */
    public static int getTrainProportion(int planType, double planValue) {
        switch (planType) {
            case 1:
                return (int) (planValue / 60d * 0.5);
            case 2:
                return (int) (planValue / 60d * 0.8);
            case 3:
                return (int) (planValue / 60d * 1.2);
            case 4:
                return (int) (planValue / 60d * 2);
            case 5:
                return (int) (planValue / 60d * 3);
        }
        return 0;
    }

    /**
     * Thresholds are strict, so exactly 3 gives 2 and 5.5 gives 5; 2 or less gives 0, and anything
     * above 10 is capped at 10.
     */
    public static int getDistanceProportion(double distance) {
        if (distance > 10) {
            return 10;
        } else if (distance > 9) {
            return 9;
        } else if (distance > 8) {
            return 8;
        } else if (distance > 7) {
            return 7;
        } else if (distance > 6) {
            return 6;
        } else if (distance > 5) {
            return 5;
        } else if (distance > 4) {
            return 4;
        } else if (distance > 3) {
            return 3;
        } else if (distance > 2) {
            return 2;
        }
        return 0;
    }

    public static void fillSymbolizeReferences(RecordInfo recordInfo) {
        // The duration reference is only set when the table finds a match; otherwise the old id
        // stays.
        SymbolizeDuration duration = SymbolizeDurationTable.getRandomSymbolizeDuration(recordInfo.duration);
        if (duration != null) {
            recordInfo.durationReferenceId = duration.getId();
        }

        SymbolizeHeat heat = SymbolizeHeatTable2.getRandomSymbolizeHeat((int) (recordInfo.heat / 1000f));
        recordInfo.heatReferenceId = heat.getId();
        // Quantity is how many units of the chosen reference equal the burned kcal, rounded; e.g.
        // 300 kcal with a unit of 150 gives 2.
        recordInfo.heatReferenceQuantity = Math.round((float) (recordInfo.heat / 1000) / heat.getUnit());
    }

    public static void calcHeat(RecordInfo recordInfo) {
        // With duration 1800 and distance 5000, pace is 30/5000 = 0.006, so speedFactor is 30/2.4
        // = 12.5 and weight 70 gives 70×0.5×12.5 ≈ 437. A zero distance makes pace infinite and
        // the factor 0, so running kcal become 0.
        float averagePace = 1f * recordInfo.duration / 60 / (recordInfo.distance * 1f);
        float speedFactor = 30 / (400 * averagePace);
        int recordKcal = (int) (UserInfoManager.getWeight() * (recordInfo.duration / 3600f) * speedFactor);
        // Training time is charged at a flat 0.8 per hour per unit of weight.
        int trainKcal = (int) ((recordInfo.train_duration / 3600f) * UserInfoManager.getWeight() * 0.8f);
        recordInfo.heat = (recordKcal + trainKcal) * 1000;
        // From here on duration includes training time, so a second call would add it again.
        recordInfo.duration = recordInfo.duration + recordInfo.train_duration;
    }

    public static void updateExtraHeat(RecordInfo recordInfo, double speed) {
        int speedProportion = getSpeedProportion(speed);
        int distanceProportion = getDistanceProportion(recordInfo.distance / 1000d);
        int finalProportion;

        // Only plan type 10 adds a training share, using the saved video lesson level as the plan
        // type and train_duration as the value.
        if (recordInfo.planType != 10) {
            finalProportion = speedProportion + distanceProportion;
        } else {
            int trainProportion = getTrainProportion(AppPreferenceManager.getVideoLessonLevel(), recordInfo.train_duration);
            finalProportion = speedProportion + distanceProportion + trainProportion;
        }

        int basalMetabolismValue = calcBasalMetabolism(UserInfoManager.getAge(), UserInfoManager.getSex(), UserInfoManager.getWeight());
        // The percentage is applied to the ×1000 basal value; e.g. 1744000 × 25 / 100 = 436000.
        int extraHeat = basalMetabolismValue * finalProportion / 100;

        recordInfo.extraHeat = extraHeat;
        recordInfo.basalMetabolismIncPromotion = finalProportion;

        RecordInfoUtils.update(recordInfo);
    }

    public static int calcStepFrequency(int distance, int durationSec) {
        // Distance over seconds times 3.6 gives the speed used for the bands; e.g. 1000 in 600 s
        // is 6.
        float speedKmph = distance * 3.6f / durationSec;
        int frequency = 0;
        Random random = new Random();
        if (speedKmph < 5) {
            // Each band picks a random per-minute cadence, so repeated calls differ; at 6 the
            // range is 120–139, times 10 minutes gives 1200–1390.
            frequency = random.nextInt(30) + 90;
        } else if (speedKmph >= 5 && speedKmph < 6.5) {
            frequency = random.nextInt(20) + 120;
        } else if (speedKmph >= 6.5 && speedKmph < 8) {
            frequency = random.nextInt(20) + 140;
        } else if (speedKmph >= 8 && speedKmph < 9.5) {
            frequency = random.nextInt(20) + 160;
        } else if (speedKmph >= 9.5) {
            frequency = random.nextInt(20) + 180;
        }
        // A zero duration makes the speed infinite or NaN, but durationMin is then 0, so the
        // result is 0.
        float durationMin = durationSec / 60f;
        return (int) (frequency * durationMin);
    }

    public static Bitmap createShareBitmap(Activity context, NestedScrollView scrollView) {
        WindowManager wm = context.getWindowManager();
        Display display = wm.getDefaultDisplay();
        // The share image takes the full default display width; the title is drawn at that width
        // and 50 dp high.
        int width = display.getWidth();

        //标题
        View titleView = context.getLayoutInflater().inflate(R.layout.share_title, scrollView, false);
        TextView titleTv = titleView.findViewById(R.id.title);
        titleTv.setText(context.getResources().getString(R.string.machine_workout));
        Bitmap titleBitmap = ViewShoter.captureViewWithSize(titleView, width, ScreenUtils.dpToPx(context, 50f));
        Bitmap scrollBitmap = ViewShoter.captureView(scrollView);

        //二维码
        Bitmap codeBitMap = BitmapFactory.decodeResource(context.getResources(), R.drawable.wechat_code);

        int titleHeight = titleBitmap.getHeight();
        int scrollHeight = scrollBitmap.getHeight();
        int codeHeight = codeBitMap.getHeight();
        int codeWidth = codeBitMap.getWidth();
        //中文版中包含二维码
        int totalHeight = titleHeight + scrollHeight + (LanguageUtils.isChinese() ? codeHeight : 0);
        Bitmap joinedBitmap = Bitmap.createBitmap(width,
                totalHeight,
                //设置图片的大小和质量
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(joinedBitmap);
        // 设置背景色
        canvas.drawColor(AppHolder.getInstance().getResources().getColor(R.color.white));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(titleBitmap, 0, 0, paint);
        // 回收
        titleBitmap.recycle();
        canvas.drawBitmap(scrollBitmap, 0, titleHeight, paint);
        scrollBitmap.recycle();
        //中文二维码
        if (LanguageUtils.isChinese()) {
            // The QR image is centred horizontally just below the scroll content.
            canvas.drawBitmap(codeBitMap, (width - codeWidth) / 2f, titleHeight + scrollHeight, paint);
        }
        // 回收
        codeBitMap.recycle();

        return joinedBitmap;
    }
}
