/*
 * Base for the app's dialog fragments. They are non-cancelable by default and get a transparent
 * window background on each start. show() skips adding a second copy when a fragment with the same
 * tag is already added.
 */
package com.eldevik.treadmill.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment frag = manager.findFragmentByTag(tag);
        // Shows only when no fragment with this tag exists, or the one found is not added, so
        // repeated calls do not stack copies.
        if (frag == null || !frag.isAdded()) {
            super.show(manager, tag);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // A theme of 0 keeps the default dialog theme for STYLE_NORMAL.
        setStyle(STYLE_NORMAL, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and its window exist by then.
        setTransparentBackground();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setCancelable(true);
    }

    public void setTransparentBackground() {
        // getDialog() must be non-null here, so this works only while the dialog exists.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
