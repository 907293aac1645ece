/*
 * Wires AboutActivity's views by id: the constructor fills the five annotated fields from the
 * source view, and unbind clears them again. A second call to unbind throws instead of running
 * twice.
 */
package com.eldevik.treadmill.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error.
        target.versionTextView = Utils.findRequiredViewAsType(source, R.id.test_version_text_view, "field 'versionTextView'", TextView.class);
        target.termOfUseTextView = Utils.findRequiredViewAsType(source, R.id.term_of_use_text_view, "field 'termOfUseTextView'", TextView.class);
        target.privacyPolicyTextView = Utils.findRequiredViewAsType(source, R.id.privacy_policy_text_view, "field 'privacyPolicyTextView'", TextView.class);
        target.copyRightTextView = Utils.findRequiredViewAsType(source, R.id.copy_right_text_view, "field 'copyRightTextView'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later call to unbind hits the exception above.
        this.target = null;

        target.versionTextView = null;
        target.termOfUseTextView = null;
        target.privacyPolicyTextView = null;
        target.copyRightTextView = null;
        target.icon = null;
    }
}
