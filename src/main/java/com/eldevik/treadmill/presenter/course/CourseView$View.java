package com.eldevik.treadmill.presenter.course;

import com.eldevik.treadmill.presenter.BaseView;
import com.eldevik.treadmill.ui.course.treadmill.CourseActivity;

public interface CourseView$View extends BaseView<CourseView$Presenter> {

    /**
     * Decides which fragments are created and which data is loaded.
     */
    boolean hasActiveCourse();

    void onMenuSelected(int position);

    CourseActivity getActivity();

    void refreshView();
}
