/*
 * Shared base for the pages of the information-setup flow hosted by SetInformationActivity.
 * onAttach caches the host. Each subclass inflates its layout and calls bindNextButton and
 * bindBackButton, or bindButtons, on the root view; only after that can it use hideNextButton and
 * setNextButtonImage. A next click runs the subclass's saveSelection and then asks the host for
 * the next page, while a back click returns to the previous page without saving.
 * getSetInformationModel reads the shared model through the cached host.
 */
package com.eldevik.treadmill.ui.guide.setInformation;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.process.setting.SetInformationModel;
import com.eldevik.treadmill.ui.guide.SetInformationActivity;

/**
 * 类名: BaseSetInformationFragment
 * 描述: 设置信息的基类。
 */
public abstract class BaseSetInformationFragment extends Fragment {

    /**
     * Set in onAttach, so getSetInformationModel works only once the fragment is attached; a host
     * of another type fails this cast.
     */
    public SetInformationActivity hostActivity;

    public ImageButton nextButton;
    public ImageButton backButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (SetInformationActivity) getActivity();
    }

    public void bindNextButton(View parentView) {
        nextButton = parentView.findViewById(R.id.right_arrow_btn);
        // A layout without a right arrow leaves nextButton null and gets no listener, so
        // hideNextButton and setNextButtonImage must not be called for it.
        if (nextButton == null) {
            return;
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving runs before nextPage, so later pages that read UserInfoManager when
                // shown, such as the sex-based images, see the value just picked.
                saveSelection();
                if (getActivity() != null) {
                    ((SetInformationActivity) getActivity()).nextPage();
                }
            }
        });
    }

    public void bindBackButton(View parentView) {
        // There is no null check here, unlike bindNextButton, so every layout passed in must
        // contain left_arrow_btn.
        backButton = parentView.findViewById(R.id.left_arrow_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    ((SetInformationActivity) getActivity()).previousPage();
                }
            }
        });
    }

    public void bindButtons(View parentView) {
        bindNextButton(parentView);
        bindBackButton(parentView);
    }

    public void hideNextButton() {
        nextButton.setVisibility(View.GONE);
    }

    public void setNextButtonImage() {
        nextButton.setImageResource(R.mipmap.icon_ok);
    }

    public abstract void saveSelection();

    public SetInformationModel getSetInformationModel() {
        return hostActivity.getInformationModel();
    }
}
