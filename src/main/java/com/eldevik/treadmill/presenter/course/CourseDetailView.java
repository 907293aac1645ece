/*
 * Contract between the course detail screen and its presenter: the presenter loads a course by
 * scheme code, and the view shows the course, a large image, its descriptions, unavailability and
 * image-loading completion.
 */
package com.eldevik.treadmill.presenter.course;

import com.eldevik.treadmill.presenter.BasePresenter;
import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;
import com.eldevik.treadmill.presenter.BaseView;
import java.io.File;
import java.util.List;

public interface CourseDetailView {

    interface Presenter extends BasePresenter {
        void loadCourseDetail(String schemeCode);
    }

    interface View extends BaseView<CourseDetailView.Presenter> {

        void showCurrentCourse(CourseContent courseContent);
        void showLargeImage(File file);
        void showDescribeList(List<CourseContent> courseContents);
        void onCourseUnavailable();
        void onAllImagesLoaded();
    }
}
