/*
 * Binds the six views of the running screen on top of the base swipeLayout binding. It releases
 * them in reverse order: its own fields first, then the base ones through super.unbind. Binding
 * fails immediately if any required view is missing or has another type.
 */
package com.eldevik.treadmill.fragment.lab;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.RunTogetherPointView;

public class RunTogetherRunningFragment_ViewBinding extends BaseRunTogetherFragment_ViewBinding {

    public RunTogetherRunningFragment fragment3;

    public RunTogetherRunningFragment_ViewBinding(RunTogetherRunningFragment fragment3, View view) {
        super(fragment3, view);
        this.fragment3 = fragment3;
        // The base constructor has already set swipeLayout by the time these lookups run.
        fragment3.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
        fragment3.noUserLayout = Utils.findRequiredViewAsType(view, R.id.noUserLayout, "field \'noUserLayout\'", RelativeLayout.class);
        // The runTogetherPointView field is looked up under the id trackPointView, not under an id
        // matching its name.
        fragment3.runTogetherPointView = Utils.findRequiredViewAsType(view, R.id.trackPointView, "field \'runTogetherPointView\'", RunTogetherPointView.class);
        fragment3.trackImageView = Utils.findRequiredViewAsType(view, R.id.trackImageView, "field \'trackImageView\'", ImageView.class);
        fragment3.peopleNumberTextView = Utils.findRequiredViewAsType(view, R.id.peopleNumberTextView, "field \'peopleNumberTextView\'", TextView.class);
        fragment3.peopleTextView = Utils.findRequiredViewAsType(view, R.id.peopleTextView, "field \'peopleTextView\'", TextView.class);
    }

    @Override
    public void unbind() {
        RunTogetherRunningFragment target = this.fragment3;
        if (target != null) {
            // Clearing fragment3 first makes a repeated unbind throw below instead of calling the
            // base a second time.
            this.fragment3 = null;
            target.recyclerView = null;
            target.noUserLayout = null;
            target.runTogetherPointView = null;
            target.trackImageView = null;
            target.peopleNumberTextView = null;
            target.peopleTextView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
