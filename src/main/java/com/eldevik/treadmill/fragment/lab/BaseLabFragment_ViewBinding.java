/*
 * Connects the base lab fragment's experienceTextView field to its layout view and later
 * disconnects it. ButterKnife.bind creates this object, and the fragment keeps it as its Unbinder.
 */
package com.eldevik.treadmill.fragment.lab;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class BaseLabFragment_ViewBinding implements Unbinder {

    public BaseLabFragment fragment;

    public BaseLabFragment_ViewBinding(BaseLabFragment fragment, View view) {
        this.fragment = fragment;
        // Fails at bind time if the view is absent or is not a TextView; the quoted field name
        // goes into that error message.
        fragment.experienceTextView = Utils.findRequiredViewAsType(view, R.id.experienceTextView, "field \'experienceTextView\'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseLabFragment target = this.fragment;
        if (target != null) {
            // Clearing the target first makes a second unbind reach the IllegalStateException
            // instead of repeating.
            this.fragment = null;
            target.experienceTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
