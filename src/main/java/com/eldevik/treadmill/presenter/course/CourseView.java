/*
 * Course screen contract: the presenter shows the more menu from an anchor view and selects tabs
 * by position; the view reports an active course, handles menu picks and refreshes.
 */
package com.eldevik.treadmill.presenter.course;

import com.eldevik.treadmill.presenter.BasePresenter;
import com.eldevik.treadmill.presenter.BaseView;
import com.eldevik.treadmill.ui.course.treadmill.CourseActivity;

public interface CourseView {

    interface Presenter extends BasePresenter {

        void showMoreMenu(android.view.View view);

        void selectTab(int position);
    }

    interface View extends BaseView<CourseView.Presenter> {

        boolean hasActiveCourse();

        void onMenuSelected(int position);

        CourseActivity getActivity();

        void refreshView();
    }
}
