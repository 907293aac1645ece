/*
 * ButterKnife binding for HeightSelectionFragment. The constructor finds the three annotated views
 * in the inflated root and assigns them to the fragment's fields. unbind nulls those fields and
 * the target reference, so the fragment no longer holds the destroyed views.
 */
package com.eldevik.treadmill.ui.guide.setInformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.picker.StartFragmentPickView;

public class HeightSelectionFragment_ViewBinding implements Unbinder {

    public HeightSelectionFragment target;

    public HeightSelectionFragment_ViewBinding(HeightSelectionFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.heightPickView = Utils.findRequiredViewAsType(source, R.id.personal_height_view, "field 'heightPickView'", StartFragmentPickView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
        target.informationHighBackground = Utils.findRequiredViewAsType(source, R.id.information_high_background, "field 'informationHighBackground'", ImageView.class);
    }

    @Override
    public void unbind() {
        HeightSelectionFragment target = this.target;
        if (target == null) {
            // A second call finds target already null and throws, because the first call cleared
            // it.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.heightPickView = null;
        target.titleTextView = null;
        target.informationHighBackground = null;
    }
}
