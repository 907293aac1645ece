/*
 * Extends the base run-together binding with the recyclerView field. It keeps its own fragment2
 * reference so that each level tracks only its own fields.
 */
package com.eldevik.treadmill.fragment.lab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class RunTogetherFinishFragment_ViewBinding extends BaseRunTogetherFragment_ViewBinding {

    public RunTogetherFinishFragment fragment2;

    public RunTogetherFinishFragment_ViewBinding(RunTogetherFinishFragment fragment2, View view) {
        super(fragment2, view);
        this.fragment2 = fragment2;
        fragment2.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RunTogetherFinishFragment target = this.fragment2;
        if (target != null) {
            this.fragment2 = null;
            target.recyclerView = null;
            // Subclass fields are cleared first, then the base clears swipeLayout; a second call
            // throws here before it reaches the base.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
