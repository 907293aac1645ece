/*
 * Connects CourseActivity's six view fields to views found by id under a source view, and clears
 * them again on unbind.
 */
package com.eldevik.treadmill.ui.course.treadmill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.SwitchMultiButton;

public class CourseActivity_ViewBinding implements Unbinder {
    public CourseActivity target;

    public CourseActivity_ViewBinding(CourseActivity target, View source) {
        this.target = target;

        // Each lookup throws, with a message naming the quoted field, if the id is absent or the
        // view has another type. Construction therefore either binds all six fields or stops at
        // the first bad one.
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", LinearLayout.class);
        target.switchMultiButton = Utils.findRequiredViewAsType(source, R.id.course_selection, "field 'switchMultiButton'", SwitchMultiButton.class);
        target.abandonCourseImageView = Utils.findRequiredViewAsType(source, R.id.quit_course, "field 'abandonCourseImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CourseActivity target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references after unbinding.
        target.fragmentContainer = null;
        target.switchMultiButton = null;
        target.abandonCourseImageView = null;
        target.titleTextView = null;
        target.back = null;
        target.parentLayout = null;
    }
}
