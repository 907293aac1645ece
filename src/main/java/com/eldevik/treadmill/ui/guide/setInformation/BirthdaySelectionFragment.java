/*
 * Birthday page of the setup flow. It builds a layout with back and next arrows, a title and a
 * background image, then hands the view to BirthdayViewInitiator with itself as the
 * SettingDialogInterface. When a result comes back, onResult moves the host to the next page.
 * saveSelection stores nothing, so the next arrow only navigates.
 */
package com.eldevik.treadmill.ui.guide.setInformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.ui.guide.SetInformationActivity;
import com.eldevik.treadmill.utils.SettingDialogUtils;
import com.eldevik.treadmill.view.BirthdayViewInitiator;

/**
 * 类描述：
 * 设置生日。
 */
public class BirthdaySelectionFragment extends BaseSetInformationFragment implements SettingDialogUtils.SettingDialogInterface {

    public ImageView birthdayBackground;

    public BirthdaySelectionFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_birthay_selection, container, false);


        super.bindBackButton(view);
        super.bindNextButton(view);
        TextView titleTextView = view.findViewById(R.id.title_text);
        titleTextView.setText(getString(R.string.personal_info_birthday));
        // Kept in a field because onHiddenChanged replaces its image each time the page is shown.
        birthdayBackground = view.findViewById(R.id.birthday_background);

        // The fragment is passed as the SettingDialogInterface whose onResult and onCancel are the
        // callbacks below.
        new BirthdayViewInitiator().initView(view, getActivity(), this);

        setNextButtonImage();

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Picked each time the page is shown, because the sex can change on an earlier page after
        // this view was built. SEX_FEMALE uses the woman image and any other value the man image.
        if (!hidden) {
            if (UserInfoManager.getSex() == UserInfoManager.SEX_FEMALE) {
                birthdayBackground.setImageResource(R.mipmap.birthday_woman);
            } else {
                birthdayBackground.setImageResource(R.mipmap.birthday_man);
            }
        }

    }

    /**
     * 选择完成后进入下一页。
     *
     * @param postionID
     */
    @Override
    public void onResult(int postionID) {
        // The position argument is ignored: any result advances the flow, and nothing is saved
        // from this fragment.
        if (getActivity() != null) {
            ((SetInformationActivity) getActivity()).nextPage();
        }
    }

    /**
     * Empty, so on this page the base next listener only calls nextPage.
     */
    @Override
    public void saveSelection() {
    }

    /**
     * Cancelling does nothing, and the page stays where it is.
     */
    @Override
    public void onCancel() {

    }


    @Override
    public void onPause() {
        super.onPause();
    }
}
