/*
 * Gender page. It fills a picker with the localized female and male labels, preselects female and
 * wires the next and back arrows. On next, saveSelection maps the picker's last choice back to a
 * UserInfoManager sex code before the host moves on. Later pages read that code to pick their
 * images and default height.
 */
package com.eldevik.treadmill.ui.guide.setInformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.view.picker.StartFragmentPickView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：
 * 设置性别。
 */
public class GenderSelectionFragment extends BaseSetInformationFragment {

    public StartFragmentPickView genderPickView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View genderSelectionView = inflater.inflate(R.layout.fragment_gender_selection, container, false);
        List<String> genderList = new ArrayList<>();
        // The list order only affects display, because saveSelection matches the choice by text
        // and not by index.
        genderList.add(getString(R.string.gender_female));
        genderList.add(getString(R.string.gender_male));
        genderPickView = genderSelectionView.findViewById(R.id.set_sex_view);
        genderPickView.setData(genderList);
        // Female is preselected on every view creation, whatever sex is already stored.
        genderPickView.setSelected(getString(R.string.gender_female));

        super.bindNextButton(genderSelectionView);
        super.bindBackButton(genderSelectionView);
        // Must follow bindNextButton, because setNextButtonImage uses the nextButton that it
        // assigns.
        setNextButtonImage();
        return genderSelectionView;
    }

    @Override
    public void saveSelection() {
        // Maps labels back to stored codes. A label matching neither leaves the stored sex
        // unchanged. Labels are compared as localized strings, so they must match the ones added
        // in onCreateView.
        String gender = genderPickView.getLastSelect();
        if (gender.equals(getString(R.string.gender_female))) {
            UserInfoManager.setSex(UserInfoManager.SEX_FEMALE);
        } else if (gender.equals(getString(R.string.gender_male))) {
            UserInfoManager.setSex(UserInfoManager.SEX_MALE);
        }
    }
}
