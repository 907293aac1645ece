package com.eldevik.treadmill.presenter.course;

import android.view.View;

import com.eldevik.treadmill.presenter.BasePresenter;

public interface CourseView$Presenter extends BasePresenter {

    /**
     * The anchor is where the popup appears; the selected tab decides the behaviour.
     */
    void showMoreMenu(View view);

    /**
     * Zero-based index into the created fragments; out-of-range values are ignored.
     */
    void selectTab(int position);
}
