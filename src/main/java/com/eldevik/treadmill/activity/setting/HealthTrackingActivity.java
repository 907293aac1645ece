/*
 * Shows weight history and, when present, body-fat history as two polyline charts, each with the
 * latest value and its change. refreshData queues trackingNet's request. Its callback maps the raw
 * arrays to fractions of a fixed scale with toWeightPercentages and toBfpPercentages, then hands
 * them to updateWeightChart and updateBfpChart, which also set currentWeight and the labels. The
 * add button either goes to handleWeightReset or opens SelectWeightActivity with currentWeight.
 * onActivityResult or a WeightChangeEvent triggers a reload. The callback writes into views bound
 * in initView, so refreshData must not run before they are bound.
 */
package com.eldevik.treadmill.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.constant.JumpConstants;
import com.eldevik.treadmill.data.entity.event.WeightChangeEvent;
import com.eldevik.treadmill.data.entity.health.HealthTrackingData;
import com.eldevik.treadmill.data.oldnet.health.HealthTrackingNet;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.NumberUtils;
import com.eldevik.treadmill.view.PolylineView;
import com.eldevik.treadmill.view.top.TopBar;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class HealthTrackingActivity extends BaseActivity {
    public PolylineView weightChart;
    public TextView weightText;
    public PolylineView bfpChart;
    public TextView bfpText;
    public RelativeLayout bfpLayout;
    /**
     * Shown in the weight picker until the first load replaces it with the latest recorded weight.
     */
    public float currentWeight = 40.0f;
    /**
     * Created together with the activity, but its callback uses the chart views, which only exist
     * after initView has bound them.
     */
    public HealthTrackingNet trackingNet = new HealthTrackingNet(new HealthTrackingNet.HealthTrackingInterface() {
        @Override
        public void onTrackingLoaded(HealthTrackingData data) {
            float[] weights = data.getWeights();
            float[] bfps = data.getBfps();

            List<Float> weightPercentages = toWeightPercentages(weights);
            updateWeightChart(weightPercentages, weights);

            // A null fat array hides the whole fat area. An empty one keeps the area visible, but
            // updateBfpChart then changes nothing.
            if (bfps != null) {
                bfpLayout.setVisibility(View.VISIBLE);
                List<Float> bfpPercentages = toBfpPercentages(bfps);
                updateBfpChart(bfpPercentages, bfps);
            } else {
                bfpLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTrackingError(String warnInfo) {

        }
    });

    /**
     * Maps each weight onto a 20 to 100 scale as a fraction: 60 gives (60 - 20) / 80 = 0.5, and 20
     * or below gives 0. Above 100 the excess is compressed with a natural log, so 120 becomes ln
     * 20 + 100 ≈ 103.0 and maps to about 1.04, just over the top of the scale. The list comes back
     * in reverse order, so its first entry belongs to the array's last element.
     */
    public static List<Float> toWeightPercentages(float[] weights) {
        List<Float> percentages = new ArrayList<>();
        for (float weight : weights) {
            if (weight > 100) {
                weight = (float) Math.log(weight - 100) + 100;
                percentages.add((weight - 20) / 80);
            } else if (weight <= 20) {
                percentages.add(0f);
            } else {
                percentages.add((weight - 20) / 80);
            }
        }
        Collections.reverse(percentages);
        return percentages;
    }

    /**
     * Uses the same scheme for body-fat percent on a 0 to 40 scale: 20 gives 0.5, and 0 or less
     * gives 0. Above 40 the excess is log-compressed, so 50 becomes ln 10 + 40 ≈ 42.3, about 1.06.
     * The result is reversed as well.
     */
    public static List<Float> toBfpPercentages(float[] bfps) {
        List<Float> percentages = new ArrayList<>();
        for (float bfp : bfps) {
            if (bfp > 40) {
                bfp = (float) Math.log(bfp - 40) + 40;
                percentages.add(bfp / 40);
            } else if (bfp <= 0) {
                percentages.add(0f);
            } else {
                percentages.add(bfp / 40);
            }
        }
        Collections.reverse(percentages);
        return percentages;
    }


    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_health_tracking);
        TopBar.setup(this, getString(R.string.health));

        setStatusBarDarkMode(getWindow(), true);

        MobclickAgent.onEvent(this, "umeng_1_4_1_24");

        weightChart = findViewById(R.id.weight_chart);
        weightText = findViewById(R.id.weight_tv);
        bfpChart = findViewById(R.id.bfp_chart);
        bfpText = findViewById(R.id.bfp_current);
        bfpLayout = findViewById(R.id.bfp_area);
        ImageView addWeightImg = findViewById(R.id.add_weight_img);

        // throttleFirst passes only the first tap in each one-second window, so a double tap opens
        // one screen.
        RxView.clicks(addWeightImg).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MobclickAgent.onEvent(HealthTrackingActivity.this, "umeng_1_4_2_26");
                        // With a bound scale the tap goes to handleWeightReset. Otherwise the
                        // picker opens with the current weight.
                        boolean isBind = AppPreferences.getBoolean("KEY_IS_BIND_WEIGHT_SCALE_SUCCESS", false);
                        if (isBind) {
                            handleWeightReset(HealthTrackingActivity.this);
                        } else {
                            startSelectWeightActivity(HealthTrackingActivity.this, currentWeight);
                        }
                    }
                });

        findViewById(R.id.back_iv).setOnClickListener(view -> finish());

        refreshData();
    }

    /**
     * A reported weight change reloads both charts.
     */
    public void onEvent(WeightChangeEvent event) {
        refreshData();
    }


    public void updateWeightChart(List<Float> weightsPercentage, float[] weights) {
        // With fewer than two points there is no change to show, so the chart label is blank. An
        // empty array would make weights.length - 1 equal -1 and throw
        // ArrayIndexOutOfBoundsException.
        if (weightsPercentage.size() < 2) {
            currentWeight = weights[weights.length - 1];
            weightText.setText(NumberUtils.oneDecimalFormat.format(currentWeight));
            weightChart.setData(weightsPercentage, ContextCompat.getColor(this, R.color.colorAccent),"");
            return;
        }

        // 最后-倒数第二
        float weightMinus = Math.round((weights[weights.length - 1] - weights[weights.length - 2]) * 10) / 10f;
        String infoText;
        // A plus is prepended only for gains; other values are formatted as they are.
        if (weightMinus > 0) {
            infoText = String.format(Locale.CHINA, "+%s", NumberUtils.oneDecimalFormat.format(weightMinus));
        } else {
            infoText = String.format(Locale.CHINA, "%s", NumberUtils.oneDecimalFormat.format(weightMinus));
        }
        currentWeight = weights[weights.length - 1];
        weightText.setText(NumberUtils.oneDecimalFormat.format(currentWeight));
        weightChart.setData(weightsPercentage, ContextCompat.getColor(this, R.color.colorAccent), infoText);
    }

    public void updateBfpChart(List<Float> bfpPercentages, float[] bfps) {
        // Mirrors the weight logic using the change from the previous reading. With exactly one
        // point only the value is shown, and with none the chart and label keep what they already
        // had.
        if (bfpPercentages.size() >= 2) {
            float bfpMinus = Math.round((bfps[bfps.length - 1] - bfps[bfps.length - 2]) * 10) / 10f;
            String infoText;
            if (bfpMinus > 0) {
                infoText = String.format(Locale.CHINA, "+%s", NumberUtils.oneDecimalFormat.format(bfpMinus));
            } else {
                infoText = String.format(Locale.CHINA, "%s", NumberUtils.oneDecimalFormat.format(bfpMinus));
            }
            bfpChart.setData(bfpPercentages, ContextCompat.getColor(this, R.color.FFD2CF), infoText);
            bfpText.setText(NumberUtils.oneDecimalFormat.format(bfps[bfps.length - 1]));
        } else if (bfpPercentages.size() == 1) {
            bfpChart.setData(bfpPercentages, ContextCompat.getColor(this, R.color.FFD2CF), "");
            bfpText.setText(NumberUtils.oneDecimalFormat.format(bfps[0]));
        }
    }

    /**
     * The request code must match the one checked in onActivityResult.
     */
    public static void startSelectWeightActivity(Activity activity, float currentWeight) {
        Intent intent = new Intent(activity, SelectWeightActivity.class);
        Bundle bundle = new Bundle();
        bundle.putFloat("weight", currentWeight);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, JumpConstants.ACT_REQUEST_CODE_SELECT_WEIGHT_ACTIVITY);
    }

    public static void handleWeightReset(HealthTrackingActivity healthTrackingActivity) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The health-tracking result and 10000 reload the data, and the weight-fat-scale result
        // goes to handleWeightReset. Other codes are ignored.
        if (requestCode == JumpConstants.ACT_REQUEST_CODE_SELECT_WEIGHT_ACTIVITY) {
            if (resultCode == JumpConstants.ACT_RESPONSE_CODE_HEALTH_TRACKING_ACTIVITY) {
                refreshData();
            } else if (resultCode == JumpConstants.ACT_RESPONSE_CODE_WEIGHT_FAT_SCALE_ACTIVITY) {
                handleWeightReset(HealthTrackingActivity.this);
            } else if (resultCode == 10000) {
                refreshData();
            }
        }
    }

    /**
     * Skips the request once the activity is finishing, so no reload is queued for a screen that
     * is closing.
     */
    public final void refreshData() {
        if (!isFinishing()) {
            AppRequest.addRequest(trackingNet.buildRequest());
        }
    }

}
