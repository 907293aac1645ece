/*
 * A centred overlay holding an icon, a line of text and a progress bar, inflated from a layout and
 * starting fully transparent. Callers fill it through the setters, each of which does nothing if
 * its child view was not found, and show or hide it with setVisibility, which fades out when
 * hiding and jumps to full opacity when showing.
 */
package com.eldevik.treadmill.exoplayer.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldevik.treadmill.R;

public class CenterView extends LinearLayout {

    public ImageView iconView;
    public TextView textView;
    public ProgressBar progressBar;

    public CenterView(Context context) {
        super(context);
        initViews();
    }

  /**
   * Inflating with this view as the parent attaches the children directly to it, so the lookups
   * below search the inflated result. Alpha starts at 0, so the view stays invisible until
   * setVisibility(VISIBLE) raises it to 1.
   */
  public final void initViews() {
        setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.player_center_view, this);
        iconView = view.findViewById(R.id.icon);
        textView = view.findViewById(R.id.tv_text);
        progressBar = view.findViewById(R.id.progress_bar);
        setAlpha(0f);
    }


  public void setIcon(int id) {
        if (iconView != null) {
            iconView.setImageResource(id);
        }
    }


    /**
     * 设置中间文字显示
     */
  public void setTextView(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * 设置进度条显示
     */
  public void setProPercent(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    /**
     * 设置进度条是否显示
     */
  public void setProVisibility(int visibility) {
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }

    /**
     * 设置中间view显示状态，隐藏时带淡出动画
     */
  @Override
    public void setVisibility(final int visibility) {
        // Hiding fades alpha to 0 over 300 ms and applies the real visibility only in
        // onAnimationEnd, so the view keeps its layout space and stays drawn while it fades.
        if (visibility != VISIBLE) {
            animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            CenterView.super.setVisibility(visibility);
                        }
                    }).start();
        } else {
            // The listener is removed before cancelling because a cancelled animation still
            // reports onAnimationEnd. Without this, a hide that is still fading would set
            // INVISIBLE or GONE just after the view was shown.
            animate().setListener(null).cancel();
            // A cancelled fade can leave alpha partway down, and initViews starts it at 0, so
            // alpha is forced back to full here.
            setAlpha(1f);
            super.setVisibility(visibility);
        }
    }
}
