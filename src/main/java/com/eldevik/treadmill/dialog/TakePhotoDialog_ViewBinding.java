/*
 * Assigns TakePhotoDialog's camera and album text views from the source view and nulls them on
 * unbind. A missing id or a wrong view type makes the constructor throw.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class TakePhotoDialog_ViewBinding implements Unbinder {
    private TakePhotoDialog target;

    public TakePhotoDialog_ViewBinding(TakePhotoDialog target, View source) {
        this.target = target;
        target.cameraTextView = Utils.findRequiredViewAsType(source, R.id.camera_text_view, "field 'cameraTextView'", TextView.class);
        target.albumTextView = Utils.findRequiredViewAsType(source, R.id.album_text_view, "field 'albumTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TakePhotoDialog target = this.target;
        // target was cleared by the first unbind, so a second call throws rather than touching the
        // dialog.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.cameraTextView = null;
            target.albumTextView = null;
        }
    }
}
