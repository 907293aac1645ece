/*
 * Fills and clears the seven bound views of a StartRunTogetherView: the text, the image container
 * and five circular images. The constructor and unbind must list the same fields.
 */
package com.eldevik.treadmill.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StartRunTogetherView_ViewBinding implements Unbinder {
    public StartRunTogetherView target;

    /**
     * Runs on the UI thread. Every lookup is required, so a missing or wrongly typed view throws
     * at that field and the fields after it stay unset.
     */
    @UiThread
    public StartRunTogetherView_ViewBinding(StartRunTogetherView target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", ConstraintLayout.class);
        target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", CircleImageView.class);
        target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", CircleImageView.class);
        target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", CircleImageView.class);
        target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", CircleImageView.class);
        target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartRunTogetherView target = this.target;
        // The target is read and set to null before the fields, so a repeated unbind throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field detaches the views from the StartRunTogetherView, and any later use
        // of these fields sees null.
        target.textView = null;
        target.images = null;
        target.image1 = null;
        target.image2 = null;
        target.image3 = null;
        target.image4 = null;
        target.image5 = null;
    }
}
