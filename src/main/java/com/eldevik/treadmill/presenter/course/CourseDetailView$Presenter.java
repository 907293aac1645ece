package com.eldevik.treadmill.presenter.course;

import com.eldevik.treadmill.presenter.BasePresenter;

public interface CourseDetailView$Presenter extends BasePresenter {
    void loadCourseDetail(String schemeCode);
}
