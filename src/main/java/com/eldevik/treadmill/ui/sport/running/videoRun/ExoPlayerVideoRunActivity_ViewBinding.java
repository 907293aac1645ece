/*
 * Fills the activity's view fields by id from a root view and sets them back to null on unbind,
 * after the base class has bound its own fields.
 */
package com.eldevik.treadmill.ui.sport.running.videoRun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.eldevik.treadmill.ui.sport.running.BaseRunningActivity_ViewBinding;
import com.eldevik.treadmill.view.sport.RunProgressBar;

public class ExoPlayerVideoRunActivity_ViewBinding extends BaseRunningActivity_ViewBinding {
    public ExoPlayerVideoRunActivity target;

    public ExoPlayerVideoRunActivity_ViewBinding(ExoPlayerVideoRunActivity target, View source) {
        super(target, source);

        this.target = target;

        // Utils.findRequiredViewAsType throws an IllegalStateException when a view id is missing
        // from the layout, so binding fails at once.
        target.exoVideoView = Utils.findRequiredViewAsType(source, R.id.exoVideoView, "field 'exoVideoView'", CacheExoVideoView.class);
        target.durationTextView2 = Utils.findRequiredViewAsType(source, R.id.durationTextView2, "field 'durationTextView2'", TextView.class);
        target.speedTextView2 = Utils.findRequiredViewAsType(source, R.id.speedTextView2, "field 'speedTextView2'", TextView.class);
        target.speedUnitTextView = Utils.findRequiredViewAsType(source, R.id.speedUnitTextView, "field 'speedUnitTextView'", TextView.class);
        target.nameTextView2 = Utils.findRequiredViewAsType(source, R.id.nameTextView2, "field 'nameTextView2'", TextView.class);
        target.runProgressView = Utils.findRequiredViewAsType(source, R.id.runProgressView, "field 'runProgressView'", RunProgressBar.class);
        target.pauseImageView = Utils.findRequiredViewAsType(source, R.id.pauseImageView, "field 'pauseImageView'", ImageView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
        target.testView = Utils.findRequiredViewAsType(source, R.id.testView, "field 'testView'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws, so the fields are cleared only once.
        // Subclass fields are cleared before super.unbind clears the base ones.
        ExoPlayerVideoRunActivity target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.exoVideoView = null;
        target.durationTextView2 = null;
        target.speedTextView2 = null;
        target.speedUnitTextView = null;
        target.nameTextView2 = null;
        target.runProgressView = null;
        target.pauseImageView = null;
        target.loading = null;
        target.testView = null;

        super.unbind();
    }
}
