/*
 * ButterKnife binding for FootControlFragment. The constructor looks up the switch and the two
 * image views in the inflated layout and stores them in the fragment's fields, and unbind sets
 * those fields back to null.
 */
package com.eldevik.treadmill.fragment.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.kyleduo.switchbutton.SwitchButton;

public class FootControlFragment_ViewBinding implements Unbinder {
    public FootControlFragment target;

    public FootControlFragment_ViewBinding(FootControlFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
        target.footControlImage2 = Utils.findRequiredViewAsType(source, R.id.foot_control_image_2, "field 'footControlImage2'", ImageView.class);
        target.footControlImage1 = Utils.findRequiredViewAsType(source, R.id.foot_control_image_1, "field 'footControlImage1'", ImageView.class);
    }

    @Override
    public void unbind() {
        FootControlFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchButton = null;
        target.footControlImage2 = null;
        target.footControlImage1 = null;
    }
}
