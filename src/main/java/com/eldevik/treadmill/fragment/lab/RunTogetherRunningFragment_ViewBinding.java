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
        // The base constructor sets swipeLayout first, then this class sets its six fields.
        super(fragment3, view);
        this.fragment3 = fragment3;
        fragment3.recyclerView = Utils.c(view, R.id.recycler_view, "field \'recyclerView\'", RecyclerView.class);
        fragment3.noUserLayout = Utils.c(view, R.id.no_user_layout, "field \'noUserLayout\'", RelativeLayout.class);
        fragment3.runTogetherPointView = Utils.c(view, R.id.point_view, "field \'runTogetherPointView\'", RunTogetherPointView.class);
        fragment3.trackImageView = Utils.c(view, R.id.track_image_view, "field \'trackImageView\'", ImageView.class);
        fragment3.peopleNumberTextView = Utils.c(view, R.id.people_number, "field \'peopleNumberTextView\'", TextView.class);
        fragment3.peopleTextView = Utils.c(view, R.id.people_text, "field \'peopleTextView\'", TextView.class);
    }

    @Override
    public void unbind() {
        RunTogetherRunningFragment target = this.fragment3;
        if (target != null) {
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
