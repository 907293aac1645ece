/*
 * Presents an entry panel for running together, whose clicks open that feature. initView inflates
 * the layout into this view, binds the fields and subscribes one shared action to clicks on images
 * and on textView. The action passes count, which starts at 0, together with false to
 * CoreUtils.launchRunTogether. It then logs an Umeng analytics event.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.utils.CoreUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class StartRunTogetherView extends RelativeLayout {
    public int count = 0;

    @BindView(2131297966)
    public TextView textView;
    @BindView(2131297060)
    public ConstraintLayout images;
    @BindView(2131297050)
    public CircleImageView image1;
    @BindView(2131297051)
    public CircleImageView image2;
    @BindView(2131297052)
    public CircleImageView image3;
    @BindView(2131297053)
    public CircleImageView image4;
    @BindView(2131297054)
    public CircleImageView image5;

    public StartRunTogetherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StartRunTogetherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater nothing is bound and no clicks are wired.
        if (null == inflater) {
            return;
        }

        View couresView = inflater.inflate(2131493250, this, true);

        ButterKnife.bind(couresView);


        Action1 action = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                CoreUtils.launchRunTogether(getContext(), count, false);
                MobclickAgent.onEvent(getContext(), "umeng_1_1_1_4");
            }
        };
        // Each view gets its own throttled stream. One click on each view within a second still
        // runs the action twice, while repeat taps on one view within a second run it once.
        RxView.clicks(images).throttleFirst(1, TimeUnit.SECONDS).subscribe(action);
        RxView.clicks(textView).throttleFirst(1, TimeUnit.SECONDS).subscribe(action);
    }

}
