/*
 * Shows a card for a run that was left unfinished. bindRecordInfo fills in the plan name and the
 * record's end time, and the continue button passes its clicks to a listener supplied by the host.
 * The dismiss icon plays a shrink animation; when that animation ends, the stored start-run time
 * is reset to 0 and the registered OnDismissListener is told. The constructor inflates the layout
 * before setupDismissAnimation runs, because the dismiss wiring reaches into the binding.
 */
package com.eldevik.treadmill.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.databinding.LayoutUnfinishSportCardViewBinding;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

public class UnFinishSportCardView extends ConstraintLayout {

    public LayoutUnfinishSportCardViewBinding binding;
    public OnDismissListener dismissListener;

    public UnFinishSportCardView(Context context) {
        this(context, null);
    }

    public UnFinishSportCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnFinishSportCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated layout becomes a child of this card and
        // binding.getRoot() is that child, which is what the dismiss animation scales.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_unfinish_sport_card_view, this, true);
        setupDismissAnimation();
    }

    public final void setupDismissAnimation() {
        // Scales both axes from 1 to 0, pivoting at 90% of the width and 10% of the height, so the
        // card shrinks toward its top-right corner over 150 ms.
        ScaleAnimation dismissAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0.1f);
        dismissAnimation.setDuration(150);
        // With fillAfter false the card returns to full size once the animation ends, unless the
        // listener hides or removes it in onDismiss.
        dismissAnimation.setFillAfter(false);
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The start time is cleared only after the animation finishes, not on the click
                // itself, and before the listener runs, so the listener already sees the cleared
                // value.
                AppPreferenceManager.setStartRunTime(0);
                // The null check lets the card be dismissed even when no listener was registered.
                if (dismissListener != null)
                    dismissListener.onDismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.unfinishSprotParent.setRadius(ScreenUtils.dpToPx(getContext(), 6.0F));
        binding.ivDimiss.setOnClickListener(v -> playDismissAnimation(dismissAnimation, v));
    }

    private void playDismissAnimation(ScaleAnimation dismissAnimation, View v) {
        binding.getRoot().startAnimation(dismissAnimation);

    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnDissmissClick(OnDismissListener onDissmissClick) {
        this.dismissListener = onDissmissClick;
    }

    public void setActionClickListener(OnClickListener clickListener) {
        binding.btContinueRun.setOnClickListener(clickListener);
    }

    public void bindRecordInfo(RecordInfo recordInfo) {
        binding.tvUnfinishSportName.setText(recordInfo.planName);
        // The end timestamp is formatted to minute precision by CalendarUtils and shown as the
        // card's content line.
        String endTime = CalendarUtils.formatTimestampMinute(recordInfo.endTimestamp);
        binding.tvUnfinishSportContent.setText(endTime);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
