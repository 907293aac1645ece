/*
 * Base for lab feature cards. It holds a Lab and one bound TextView whose text, background and
 * enabled state follow the lab's state. Subclasses bind views in onCreateView, store the Unbinder
 * and call refreshViews, so setLab has to come before refreshViews for the button to show the lab.
 * onDestroyView then releases the bindings.
 */
package com.eldevik.treadmill.fragment.lab;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;

import com.eldevik.treadmill.data.entity.lab.Lab;

public class BaseLabFragment extends Fragment {

    public Lab lab;

    public Unbinder unbinder;

    @BindView(2131296875)
    public TextView experienceTextView;

    public void refreshViews() {
        updateExperienceView();
    }

    /**
     * State 0 gives a disabled, unclickable button and state 1 an enabled, clickable one. Any
     * other state, or a null lab, leaves the view exactly as it was.
     */
    public final void updateExperienceView() {
        if (lab != null) {
            if (lab.getState() == 0) {
                experienceTextView.setText(2131822301);
                experienceTextView.setBackground(getResources().getDrawable(2131165960));
                experienceTextView.setClickable(false);
                experienceTextView.setEnabled(false);
            } else if (lab.getState() == 1) {
                experienceTextView.setText(2131822302);
                experienceTextView.setBackground(getResources().getDrawable(2131165961));
                experienceTextView.setClickable(true);
                experienceTextView.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    public Lab getLab() {
        return lab;
    }

    public void setLab(Lab lab) {
        this.lab = lab;
    }
}
