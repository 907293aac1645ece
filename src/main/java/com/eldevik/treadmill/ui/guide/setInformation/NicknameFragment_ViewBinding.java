/*
 * ButterKnife binding for NicknameFragment. The constructor finds the five annotated views in the
 * inflated root and assigns them to the fragment. unbind releases them and refuses to run twice.
 */
package com.eldevik.treadmill.ui.guide.setInformation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class NicknameFragment_ViewBinding implements Unbinder {

    public NicknameFragment target;

    public NicknameFragment_ViewBinding(NicknameFragment target, View source) {
        this.target = target;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
        target.nicknameImageView = Utils.findRequiredViewAsType(source, R.id.nickname_img_view, "field 'nicknameImageView'", ImageView.class);
        target.nicknameEditText = Utils.findRequiredViewAsType(source, R.id.nickname_edit_text, "field 'nicknameEditText'", EditText.class);
        // Assigns NicknameFragment's own nextButton field; the base class's field of the same name
        // is left untouched.
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.right_arrow_btn, "field 'nextButton'", ImageButton.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.setting_nickname_layout, "field 'rootLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NicknameFragment target = this.target;
        if (target == null) {
            // Thrown on a second unbind, because the first call cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleTextView = null;
        target.nicknameImageView = null;
        target.nicknameEditText = null;
        target.nextButton = null;
        target.rootLayout = null;
    }
}
