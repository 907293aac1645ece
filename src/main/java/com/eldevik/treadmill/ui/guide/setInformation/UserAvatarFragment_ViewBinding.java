/*
 * Binds the five view fields of a UserAvatarFragment to views looked up by id in a source view,
 * and sets them to null again on unbind. The constructor fills the fields. The first unbind clears
 * target, so a second unbind throws instead of doing nothing.
 */
package com.eldevik.treadmill.ui.guide.setInformation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.eldevik.treadmill.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserAvatarFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields are bound. It is null once unbind has run, which is the
     * state the guard in unbind checks.
     */
    public UserAvatarFragment target;

    @UiThread
    public UserAvatarFragment_ViewBinding(UserAvatarFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has another type, so a layout without any of these ids fails at bind time.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'imageView'", CircleImageView.class);
        target.cameraButton = Utils.findRequiredViewAsType(source, R.id.camera_btn, "field 'cameraButton'", Button.class);
        target.albumButton = Utils.findRequiredViewAsType(source, R.id.album_btn, "field 'albumButton'", Button.class);
        target.startUseButton = Utils.findRequiredViewAsType(source, R.id.start_btn, "field 'startUseButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAvatarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the guard above.
        this.target = null;

        target.titleTextView = null;
        target.imageView = null;
        target.cameraButton = null;
        target.albumButton = null;
        target.startUseButton = null;
    }
}
