/*
 * Home start button that shrinks to 90% while pressed and springs back on release, then reports
 * the tap through OnStartButtonClickListener. The touch listener only starts animations and
 * returns false, so the button's own touch handling still runs. The host's callback fires when the
 * release animation ends, about 100 ms after the finger lifts. setButtonStyle switches between the
 * icon-with-text and text-only layouts.
 */
package com.eldevik.treadmill.view.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.databinding.StartSportButtonBinding;
import com.qmuiteam.qmui.layout.QMUILayoutHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 首页开始运动按钮
 */
public class StartSportButton extends ConstraintLayout {

    //自定义按钮点击事件接口
    public interface OnStartButtonClickListener {
        void onStartClick();
    }

    /**
     * Read only when the release animation ends. If it is null, a release plays the animation and
     * does nothing else.
     */
    public OnStartButtonClickListener listener;

    public StartSportButtonBinding binding;

    public StartSportButton(Context context) {
        this(context, null);
    }

    public StartSportButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartSportButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.start_sport_button, this, true);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        //动画效果
        ScaleAnimation pressAnimation = new ScaleAnimation(
                1f, 0.9f, 1f, 0.9f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // setFillAfter keeps the 0.9 scale once the press animation finishes, until the release
        // animation replaces it.
        pressAnimation.setDuration(100);
        pressAnimation.setFillAfter(true);
        ScaleAnimation releaseAnimation = new ScaleAnimation(
                0.9f, 1f, 0.9f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        releaseAnimation.setDuration(100);
        releaseAnimation.setFillAfter(true);
        // The callback fires here rather than on ACTION_UP, so the scale-back finishes before the
        // host reacts. A cancel after a press clears the press animation, which has no listener,
        // so no callback is sent.
        releaseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onStartClick();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.startButtonParent.setRadius(QMUILayoutHelper.RADIUS_OF_HALF_VIEW_WIDTH);
        binding.startButtonParent.setShadowAlpha(1f);
        // setElevation exists only from Lollipop onward, so older versions skip it and keep only
        // the shadow colour and alpha settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.startButtonParent.setElevation(QMUIDisplayHelper.dp2px(getContext(), 10));
        }
        binding.startButtonParent.setShadowColor(0xFF05D38E);

        binding.buttonStartRun.setOnTouchListener((view, motionEvent) -> {
            // Every ACTION_UP starts the release animation, even when the finger has slid off the
            // button, so the callback fires in that case too.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                binding.startButtonParent.startAnimation(releaseAnimation);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                binding.startButtonParent.startAnimation(pressAnimation);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                binding.startButtonParent.clearAnimation();
            }
            // Returning false leaves the event unconsumed, so the button's normal press and click
            // handling continues.
            return false;
        });
    }

    public void setButtonStyle(int style) {
        // Values other than 1 and 2 leave all three views as they were.
        switch (style) {
            case 1:
                binding.iconImage.setVisibility(VISIBLE);
                binding.textWithIconView.setVisibility(VISIBLE);
                binding.onlyTextView.setVisibility(GONE);
                break;
            case 2:
                binding.iconImage.setVisibility(GONE);
                binding.textWithIconView.setVisibility(GONE);
                binding.onlyTextView.setVisibility(VISIBLE);
        }
    }

    public void setOnStartButtonClickListener(OnStartButtonClickListener listener) {
        this.listener = listener;
    }

}
