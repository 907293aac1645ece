/*
 * Bottom sheet where the user picks a run target before starting. The left wheel chooses the mode:
 * distance, time, interval (free runs only) or free. The right wheel shows the values for that
 * mode, and buildDetailItems rebuilds it whenever the left wheel changes. On opening, the last
 * saved mode and value are read through FreeRunViewModel and selected again. On confirm, the pair
 * becomes a SportMode, the value loses its unit, the result is saved, and the listener is told
 * before the dialog closes.
 */
package com.eldevik.treadmill.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.process.start.FreeRunViewModel;
import com.eldevik.treadmill.ui.sport.running.StartRunManager.RunType;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.view.picker.StartFragmentPickView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 开始跑步前的选项框
 */
public class HomeTargetSelectDialog extends BaseDialogFragment {
    /**
     * Labels resolved once, when the class loads, from the application context. They are shown in
     * the wheels and also compared with equals against the selected text, so the wheel items and
     * these constants must come from the same strings.
     */
    public static final String distanceType = AppHolder.getContext().
            getString(R.string.sport_mode_type_distance);
    public static final String timeType = AppHolder.getContext().
            getString(R.string.sport_mode_type_time);
    public static final String intervalType = AppHolder.getContext().
            getString(R.string.sport_running_mode_interval);
    public static final String freeType = AppHolder.getContext().
            getString(R.string.sport_running_mode_free);
    public static final String intervalBeginnerLevel = AppHolder.getContext().
            getString(R.string.sport_running_mode_interval_pace_beginner);
    public static final String intervalMediumLevel = AppHolder.getContext().
            getString(R.string.sport_running_mode_interval_pace_medium);
    public static final String intervalAdvancedLevel =
            AppHolder.getContext().getString(R.string.sport_running_mode_interval_pace_advanced);
    public static final String intervalSuperLevel = AppHolder.getContext().
            getString(R.string.sport_running_mode_interval_pace_super);

    public StartFragmentPickView typePickView;
    public StartFragmentPickView detailPickView;
    /**
     * Filled on each initViews call and reused whenever the mode wheel switches back to distance
     * or time.
     */
    public List<String> distanceList = new ArrayList<>();
    public List<String> timeList = new ArrayList<>();
    public RunType runType;
    public SelectListener selectListener;

    /**
     * For the system, which builds the dialog again after a configuration change; the run type
     * comes back from the arguments, the listener stays null.
     */
    public HomeTargetSelectDialog() {
    }

    /**
     * Stores the run type in the arguments bundle as well as the field, because onCreateView reads
     * it back from the bundle.
     */
    public HomeTargetSelectDialog(RunType runType, SelectListener selectListener) {
        this.runType = runType;
        this.selectListener = selectListener;
        Bundle args = new Bundle();
        args.putSerializable("runType", runType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are set only by the two-argument constructor; on re-creation the system
        // restores the same bundle.
        runType = (RunType) getArguments().getSerializable("runType");
        View v = inflater.inflate(R.layout.dialog_start_running_target_set, container, false);
        initViews(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Anchors the dialog to the bottom edge at full screen width; done in onStart because the
        // dialog window exists by then.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params;
        if (window != null) {
            params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    public final void initViews(View view) {
        typePickView = view.findViewById(R.id.first_wheel_view);
        detailPickView = view.findViewById(R.id.second_wheel_view);

        view.findViewById(R.id.dialog_start_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail wheel shows the value with its unit, e.g. "30" plus the minute label.
                // getSportMode gets that text as shown, while the saved value has the unit removed
                // so getDetailUnit can add it back on restore.
                SportMode sportMode = getSportMode(typePickView.getLastSelect(),
                        detailPickView.getLastSelect());
                String detail = removeDetailUnit(detailPickView.getLastSelect());
                FreeRunViewModel freeRunViewModel = new FreeRunViewModel(sportMode, detail, null, runType);
                freeRunViewModel.savePreferences();

                // 保存成功之后，回调接口
                if (selectListener != null) {
                    selectListener.onSelected();
                }

                dismiss();
            }
        });

        view.findViewById(R.id.dialog_wheel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 17 time entries, 10, 15, ... 90, each followed by the minute label.
        for (int i = 10; i <= 90; i += 5) {
            timeList.add(String.format(Locale.CHINA, "%d%s", i, getString(R.string.sport_time_minute)));
        }

        // 19 distance entries from 1 to 10 km in 0.5 steps; 0.5 is exact in float, so the loop
        // ends exactly at 10.
        for (float i = 1; i <= 10; i += 0.5f) {
            distanceList.add(MileUtils.getInstance().formatKilometers(i, false));
        }

        List<String> typeList = new ArrayList<>();
        // A copy, so the wheel's list and distanceList stay separate.
        List<String> detailList = new ArrayList<>(distanceList);

        typeList.add(distanceType);
        typeList.add(timeType);
        // Interval is offered only for free runs, matching getSportMode, which has no outdoor
        // interval mode.
        if (runType == RunType.Free) {
            typeList.add(intervalType);
        }
        typeList.add(freeType);

        typePickView.setData(typeList);
        detailPickView.setData(detailList);
        // Defaults used when nothing was saved: the first mode (distance) and the 1.0 km entry.
        typePickView.setSelected(0);
        detailPickView.setSelected(String.format(Locale.CHINA, "1.0%s",
                MileUtils.getInstance().replaceKmUnit(getString(R.string.sport_distance_kilometers))));

        typePickView.setOnSelectListener(new StartFragmentPickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                detailPickView.setData(buildDetailItems(text));
            }
        });

        // 读取上次保存的数值
        FreeRunViewModel freeRunViewModel = FreeRunViewModel.create(runType);
        String modeLabel = freeRunViewModel.getModeLabel();
        String detail = freeRunViewModel.getDetail();
        // Restores only when both values were saved. The saved detail carries no unit, so
        // getDetailUnit appends it: time mode with "30" selects "30" plus the minute label, while
        // interval and free get nothing appended.
        if (!TextUtils.isEmpty(modeLabel) && !TextUtils.isEmpty(detail)) {
            typePickView.setSelected(modeLabel);
            detailPickView.setSelected(detail + getDetailUnit(modeLabel));
        }
    }

    /**
     * 创建内容的时候区分类型
     */
    public final List<String> buildDetailItems(String mode) {
        // Free mode gets a single description entry and interval gets the four pace levels; a
        // label matching none of the four modes yields an empty list.
        List<String> detailList = new ArrayList<>();
        if (mode.equals(freeType)) {
            detailList.clear();
            detailList.add(getString(R.string.sport_running_mode_free_description));
        } else if (mode.equals(distanceType)) {
            detailList.clear();
            detailList.addAll(distanceList);
        } else if (mode.equals(timeType)) {
            detailList.clear();
            detailList.addAll(timeList);
        } else if (mode.equals(intervalType)) {
            detailList.clear();
            detailList.add(intervalBeginnerLevel);
            detailList.add(intervalMediumLevel);
            detailList.add(intervalAdvancedLevel);
            detailList.add(intervalSuperLevel);
        }
        return detailList;
    }

    public final String getDetailUnit(String mode) {
        // Used on restore: distance gets the distance unit after replaceKmUnit, time gets the
        // minute label, and any other mode gets no unit.
        if (mode.equals(distanceType)) {
            return MileUtils.getInstance().replaceKmUnit(getString(R.string.sport_distance_unit));
        } else if (mode.equals(timeType)) {
            return getString(R.string.sport_time_minute);
        }

        return "";
    }

    public final String removeDetailUnit(String modeAndDetail) {
        // Candidate suffixes handed to CoreUtils.stripSuffix: the minute, pace-minute and
        // distance-unit labels, taken as the raw strings.
        List<String> suffixItems = Arrays.asList(getString(R.string.sport_time_minute),
                getString(R.string.sport_pace_minute),
                getString(R.string.sport_distance_unit));
        return CoreUtils.stripSuffix(modeAndDetail, suffixItems);
    }

    /**
     * In user-interface, the FreeRun has several modes, so we need to convert to SportMode
     *
     * @param modeLabel modeLabel in user-interface
     * @param detail    selected value in the wheel picker
     * @return new sport mode
     * @see #removeDetailUnit(String)
     */
    public final SportMode getSportMode(String modeLabel, String detail) {
        // Free runs map all four modes, with interval split further by the detail text into one of
        // four levels. Outdoor runs map distance, time and free. Any other run type, an unmatched
        // label, or an interval detail that isn't one of the four levels falls through to
        // UNKNOWN_NOT_SET.
        if (runType == RunType.Free) {
            if (modeLabel.equals(distanceType)) {
                return SportMode.FREE_RUN_DISTANCE;
            } else if (modeLabel.equals(timeType)) {
                return SportMode.FREE_RUN_TIME;
            } else if (modeLabel.equals(freeType)) {
                return SportMode.FREE_RUN_FREE;
            } else if (modeLabel.equals(intervalType)) {
                if (detail.equals(intervalBeginnerLevel)) {
                    return SportMode.FREE_RUN_INTERVAL_BEGINNER;
                } else if (detail.equals(intervalMediumLevel)) {
                    return SportMode.FREE_RUN_INTERVAL_MEDIUM;
                } else if (detail.equals(intervalAdvancedLevel)) {
                    return SportMode.FREE_RUN_INTERVAL_ADVANCED;
                } else if (detail.equals(intervalSuperLevel)) {
                    return SportMode.FREE_RUN_INTERVAL_SUPER;
                }
            }
        } else if (runType == RunType.Outdoor) {
            if (modeLabel.equals(distanceType)) {
                return SportMode.OUTDOOR_DISTANCE;
            } else if (modeLabel.equals(timeType)) {
                return SportMode.OUTDOOR_TIME;
            } else if (modeLabel.equals(freeType)) {
                return SportMode.OUTDOOR_FREE;
            }
        }

        return SportMode.UNKNOWN_NOT_SET;
    }

    /**
     * Called after the choice is saved, just before dismiss; it is not restored when the system
     * re-creates the dialog.
     */
    public interface SelectListener {
        void onSelected();
    }
}
