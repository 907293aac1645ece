/*
 * ButterKnife binding for `PressureDemoActivity`: the constructor looks up the required `ListView`
 * by id and assigns it to the target, and `unbind` clears both references.
 */
package com.eldevik.treadmill.ui.sport.running;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class PressureDemoActivity_ViewBinding implements Unbinder {
    private PressureDemoActivity target;

    public PressureDemoActivity_ViewBinding(PressureDemoActivity target, View source) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview_pressure_demo, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        PressureDemoActivity target = this.target;
        if (target == null) {
            // A second `unbind` call fails here, because `target` was set to null by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.listView = null;
    }
}
