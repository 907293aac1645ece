/*
 * Extends the base lab binding for the small-goal card. It fills the subclass's own
 * experienceTextView after the base constructor has filled the inherited one.
 */
package com.eldevik.treadmill.fragment.lab;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class SmallGoalLabFragment_ViewBinding extends BaseLabFragment_ViewBinding {

    public SmallGoalLabFragment fragment4;

    public SmallGoalLabFragment_ViewBinding(SmallGoalLabFragment fragment4, View view) {
        super(fragment4, view);
        this.fragment4 = fragment4;
        fragment4.experienceTextView = Utils.findRequiredViewAsType(view, R.id.experienceTextView, "field 'experienceTextView'", TextView.class);
    }


    @Override
    public void unbind() {
        SmallGoalLabFragment target = this.fragment4;
        if (target != null) {
            this.fragment4 = null;
            // Clears the subclass field, then super.unbind clears the inherited one; a second call
            // throws here.
            target.experienceTextView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
