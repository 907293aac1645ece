/*
 * Shows the current outdoor run target in a clickable panel. initView inflates and binds the
 * layout, wires throttled clicks on two views, then calls updateContent once. updateContent can be
 * called again to refresh the panel. Each refresh builds a FreeRunViewModel for the outdoor run
 * type, picks text, unit and text size from its sport mode, then sets the title from the mode
 * label.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.process.start.FreeRunViewModel;
import com.eldevik.treadmill.ui.sport.running.StartRunManager;
import com.eldevik.treadmill.utils.MileUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class StartOutdoorRunView extends RelativeLayout {

    @BindView(2131297944)
    public TextView targetOutdoorTitleTextView;
    @BindView(2131297782)
    public RelativeLayout selectOutdoorTypeRelativeLayout;
    @BindView(2131297488)
    public TextView outdoorContentTextView;
    @BindView(2131297492)
    public TextView outdoorUnitTextView;
    @BindView(2131297491)
    public RelativeLayout outdoorSelect;
    @BindView(2131297490)
    public RelativeLayout outdoorRunBgLayout;

    public StartOutdoorRunView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public StartOutdoorRunView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
        // Without an inflater the fields stay unbound, no clicks are wired and updateContent is
        // not called.
        if (null == inflater) {
            return;
        }

        View view = inflater.inflate(2131493249, this, true);
        ButterKnife.bind(view);

        // Clicks are throttled to one per second and currently trigger nothing
        Action1 showOutdoorRunSelectDialog = new Action1() {
            @Override
            public void call(Object o) {
            }
        };

        // throttleFirst lets the first click in each one-second window through and drops the rest.
        // The two views are throttled separately.
        RxView.clicks(selectOutdoorTypeRelativeLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(showOutdoorRunSelectDialog);
        RxView.clicks(outdoorSelect).throttleFirst(1, TimeUnit.SECONDS).subscribe(showOutdoorRunSelectDialog);

        updateContent();
    }

    public void updateContent() {
        FreeRunViewModel freeRunViewModel = FreeRunViewModel.create(StartRunManager.RunType.Outdoor);
        // The free mode shows a fixed label, with no unit, at its own text size. The distance and
        // time modes show a unit and share a different size. Any other mode leaves the content,
        // unit and size as they were and only updates the title.
        if (freeRunViewModel.getSportMode() == SportMode.OUTDOOR_FREE) {

            outdoorContentTextView.setText(getContext().getString(2131821126));
            outdoorUnitTextView.setVisibility(GONE);
            outdoorContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131100134));
        } else if (freeRunViewModel.getSportMode() == SportMode.OUTDOOR_DISTANCE) {
            outdoorContentTextView.setText(freeRunViewModel.getDetail());
            outdoorUnitTextView.setVisibility(VISIBLE);
            outdoorUnitTextView.setText(MileUtils.getInstance()
                    .replaceKmUnit(getContext().getString(2131821286)));
            outdoorContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131100143));
        } else if (freeRunViewModel.getSportMode() == SportMode.OUTDOOR_TIME) {
            // split takes a regular expression, and only the text before the first separator is
            // kept. If the separator is absent, the whole detail string is shown.
            String time = freeRunViewModel.getDetail().split(getContext().getString(2131821458))[0];
            outdoorContentTextView.setText(time);
            outdoorUnitTextView.setVisibility(VISIBLE);
            outdoorUnitTextView.setText(getContext().getString(2131821460));
            outdoorContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131100143));
        }
        targetOutdoorTitleTextView.setText(freeRunViewModel.getModeLabel());
    }
}
