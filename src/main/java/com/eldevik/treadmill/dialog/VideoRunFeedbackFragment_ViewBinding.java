/*
 * Fills the seven view fields of VideoRunFeedbackFragment from its root view and later clears them
 * again. The constructor looks up each id with Utils.findRequiredViewAsType, which fails if a view
 * is missing or has the wrong type; the quoted field name appears in that error. unbind works only
 * once per binding.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

/**
 * create view binding.
 */
public class VideoRunFeedbackFragment_ViewBinding implements Unbinder {
    public VideoRunFeedbackFragment target;

    public VideoRunFeedbackFragment_ViewBinding(VideoRunFeedbackFragment target, View source) {
        // The target is kept so that unbind can find the fields to clear.
        this.target = target;
        target.loveLayout = Utils.findRequiredViewAsType(source, R.id.love_layout, "field 'loveLayout'", LinearLayout.class);
        target.neutralLayout = Utils.findRequiredViewAsType(source, R.id.neutral_layout, "field 'neutralLayout'", LinearLayout.class);
        target.hateLayout = Utils.findRequiredViewAsType(source, R.id.hate_layout, "field 'hateLayout'", LinearLayout.class);
        target.commitView = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commitView'", TextView.class);
        target.loveImageView = Utils.findRequiredViewAsType(source, R.id.love_image_view, "field 'loveImageView'", ImageView.class);
        target.neutralImageView = Utils.findRequiredViewAsType(source, R.id.neutral_image_view, "field 'neutralImageView'", ImageView.class);
        target.hateImageView = Utils.findRequiredViewAsType(source, R.id.hate_image_view, "field 'hateImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are, so a
        // second unbind finds null and throws.
        VideoRunFeedbackFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the view fields are cleared. selectedAttitude and the fragment's other state stay
        // as they were.
        target.loveLayout = null;
        target.neutralLayout = null;
        target.hateLayout = null;
        target.commitView = null;
        target.loveImageView = null;
        target.neutralImageView = null;
        target.hateImageView = null;
    }
}
