/*
 * Loads the course detail for a scheme code and pushes the result to a CourseDetailView.View. On a
 * successful response it shows the current course and records its index in the
 * CourseListDetailModel singleton. It then shows the describe list and starts two image loads.
 * Small images are downloaded for every listed course, and a shared counter decides when all of
 * them have finished. The large image of the current course is read from its cached file, or
 * downloaded when that file is missing or empty.
 */
package com.eldevik.treadmill.presenter.course;

import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;
import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseListDetailData;
import com.eldevik.treadmill.data.oldnet.oss.BaseOSSAsyncTask2;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadImageSync;
import com.eldevik.treadmill.data.oldnet.plan.DownloadCourseListDetailNet;
import com.eldevik.treadmill.data.process.plan.CourseListDetailModel;

import java.io.File;

public class CourseDetailPresenter implements CourseDetailView.Presenter {

    public CourseDetailView.View view;
    /**
     * Counts finished small-image downloads, failures included; it is reset to 0 by each
     * startSmallImageLoad.
     */
    public int downloadedCount;

    public CourseDetailPresenter (CourseDetailView.View view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void loadCourseDetail(String schemeCode) {
        DownloadCourseListDetailNet downloadCourseListDetailNet =
                new DownloadCourseListDetailNet(new DownloadCourseListDetailNet.DownloadCourseListInterface() {
                    @Override
                    public void onSuccess(CourseListDetailData courseListDetailData) {
                        // With no current course the view is told the course is unavailable, but
                        // the describe list and the small images still load.
                        if (courseListDetailData.getCurrentCourse() == null) {
                            view.onCourseUnavailable();
                        } else {
                            // Only the course index is copied into a fresh CourseContent for the
                            // shared model.
                            CourseContent currentCourse = new CourseContent();
                            currentCourse.setCourseIndex(courseListDetailData.getCurrentCourse().getCourseIndex());
                            CourseListDetailModel.getInstance().setCourseContent(currentCourse);
                            view.showCurrentCourse(courseListDetailData.getCurrentCourse());
                        }
                        view.showDescribeList(courseListDetailData.getDescribeDtoList());
                        startSmallImageLoad(courseListDetailData);
                        startLargeImageLoad(courseListDetailData);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
        // The request is only queued here; the view hears nothing until the response arrives, and
        // a failure produces no view callback.
        AppRequest.addRequest(downloadCourseListDetailNet.createRequest(schemeCode));
    }

    public final void startSmallImageLoad(CourseListDetailData courseListDetailData) {
        downloadedCount = 0;
        // An empty list could never reach the completion count, so completion is reported at once;
        // the loop below then does nothing.
        if (courseListDetailData.getDescribeDtoList().isEmpty()) {
            view.onAllImagesLoaded();
        }
        OssDownloadImageSync ossDownloadImageSync = new OssDownloadImageSync(new BaseOSSAsyncTask2.OssDownloadInterface() {
            @Override
            public void onSuccess(File downloadFile) {
                downloadedCount++;
                // With 3 listed courses, the third completion makes the count equal 3 and fires
                // onAllImagesLoaded once.
                if (downloadedCount == courseListDetailData.getDescribeDtoList().size()) {
                    view.onAllImagesLoaded();
                }
            }

            @Override
            public void onFailure() {
                // A failed download is counted like a success, so one bad image does not keep the
                // view waiting.
                onSuccess(null);
            }
        });
        for (CourseContent courseContent: courseListDetailData.getDescribeDtoList()) {
            // Each image is saved under the small-image prefix plus the course code.
            ossDownloadImageSync.download(courseContent.getSmallImageUrl(),
                    new File(FileConstants.COURSE_COURSE_SMALL_IMAGE + courseContent.getCourseCode()));
        }

    }

    public final void startLargeImageLoad(CourseListDetailData courseListDetailData) {
        if (courseListDetailData.getCurrentCourse() == null) {
            return;
        }
        File file = new File(FileConstants.COURSE_IMAGE_LARGE + courseListDetailData.getCurrentCourse().getCourseCode());
        // Only a file that exists and is non-empty counts as cached; a zero-length file is
        // downloaded again.
        if (file.exists() && file.length() > 0) {
            view.showLargeImage(file);
            return;
        }
        OssDownloadImageSync ossDownloadImageSync = new OssDownloadImageSync(new BaseOSSAsyncTask2.OssDownloadInterface() {
            @Override
            public void onSuccess(File downloadFile) {
                // Shows the target file built above rather than the downloadFile argument.
                view.showLargeImage(file);
            }

            @Override
            public void onFailure() {

            }
        });
        ossDownloadImageSync.download(courseListDetailData.getCurrentCourse().getImageUrl(), file);
    }
}
