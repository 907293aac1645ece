/*
 * Height page. ButterKnife binds the picker, title and background, then initViews wires both
 * arrows, sets the confirm image, loads the height labels from the host's SetInformationModel and
 * preselects a default row by sex. The background image is refreshed by sex whenever the page is
 * shown. On next, saveSelection parses the number in front of "cm" and stores it as the height.
 */
package com.eldevik.treadmill.ui.guide.setInformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.view.picker.StartFragmentPickView;

/**
 * 类描述：
 * 设置身高
 */
public class HeightSelectionFragment extends BaseSetInformationFragment {
    @BindView(R.id.personal_height_view)
    public StartFragmentPickView heightPickView;
    @BindView(R.id.title_text)
    public TextView titleTextView;
    @BindView(R.id.information_high_background)
    public ImageView informationHighBackground;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View settingHeightView = inflater.inflate(R.layout.fragment_height_selection, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, settingHeightView);
        initViews(settingHeightView);
        return settingHeightView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // information_woman is used only for SEX_FEMALE; every other sex value gets
        // information_man.
        if (!hidden) {
            if (UserInfoManager.getSex() == UserInfoManager.SEX_FEMALE) {
                informationHighBackground.setImageResource(R.mipmap.information_woman);
            } else {
                informationHighBackground.setImageResource(R.mipmap.information_man);
            }
        }
    }

    public final void initViews(View view) {
        // Buttons are bound first, because setNextButtonImage on the next line needs nextButton to
        // be assigned.
        super.bindButtons(view);

        super.setNextButtonImage();

        titleTextView.setText(getString(R.string.personal_info_height));
        // getSetInformationModel goes through hostActivity, so this relies on onAttach having
        // already run, which holds during onCreateView.
        heightPickView.setData(getSetInformationModel().getHeightLabels());

        // The default row comes from getHeightPositions: index 0 when sex is SEX_FEMALE, index 1 when
        // sex is SEX_MALE. Any other sex value keeps the picker's own default.
        if (UserInfoManager.getSex() == UserInfoManager.SEX_FEMALE) {
            heightPickView.setSelected(getSetInformationModel().getHeightPositions()[0]);
        } else if (UserInfoManager.getSex() == UserInfoManager.SEX_MALE) {
            heightPickView.setSelected(getSetInformationModel().getHeightPositions()[1]);
        }
    }

    @Override
    public void saveSelection() {
        // For a label such as "170cm", split gives "170" and the stored height is 170. A label
        // without a leading number makes Integer.valueOf throw NumberFormatException.
        UserInfoManager.setHeight(Integer.valueOf(heightPickView.getLastSelect().split("cm")[0]));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the ButterKnife fields. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
