/*
 * Drives the course screen: on start it adds one or two fragments to the host activity, shows the
 * first, and then fetches course data over the network to fill them. When the view reports no
 * active course, the current-course fragment sits at index 0 and the course list at index 1;
 * otherwise the list is the only fragment. Network callbacks write into the fragments and cache
 * course and goal images on disk. Shared counter fields track finished downloads and trigger a
 * redraw once a batch completes. Abandoning a course goes through a confirmation dialog, then a
 * request, then a list reload and a bus event.
 */
package com.eldevik.treadmill.presenter.course;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.constant.CurrentCourseDataEvent;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.course.courseList.BigCourseDtoList;
import com.eldevik.treadmill.data.entity.course.courseList.CourseListData;
import com.eldevik.treadmill.data.entity.course.currentDetail.CourseCalendarData;
import com.eldevik.treadmill.data.entity.course.currentDetail.CurrentDetailData;
import com.eldevik.treadmill.data.entity.course.currentDetail.MenuItem;
import com.eldevik.treadmill.data.oldnet.oss.BaseOSSAsyncTask2;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadImageSync;
import com.eldevik.treadmill.data.oldnet.plan.AbandonCourseNet;
import com.eldevik.treadmill.data.oldnet.plan.DownloadCourseListNet;
import com.eldevik.treadmill.data.oldnet.plan.DownloadCurrentDetailNet;
import com.eldevik.treadmill.data.process.plan.CourseListDetailModel;
import com.eldevik.treadmill.dialog.MaterialDialog;
import com.eldevik.treadmill.fragment.course.CourseListFragment;
import com.eldevik.treadmill.fragment.course.CurrentCourseFragment;
import com.eldevik.treadmill.utils.BitmapUtils;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.utils.bus.RxBus;
import com.eldevik.treadmill.view.top.TopRightMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CoursePresenter implements CourseView.Presenter {

    public CourseView.View view;
    /**
     * Created once with the presenter; initFragments adds the current-course one only when the
     * view reports no active course, so the list fragment's index in fragments depends on that
     * check.
     */
    public CurrentCourseFragment currentCourseFragment = new CurrentCourseFragment();
    public CourseListFragment courseListFragment = new CourseListFragment();
    /**
     * Calendar entry for today, set by markTodayInCalendar; keeps its previous value (null at
     * first) when no entry falls on today.
     */
    public CourseCalendarData currentCalendarData;
    public List<Fragment> fragments;
    /**
     * Index into fragments of the shown tab; showMoreMenu treats 1 as the course list, which only
     * exists when both fragments are present.
     */
    public int currentPosition;
    /**
     * Counts finished downloads in downloadCourseImages; reset to 0 before each pair and compared
     * against 2.
     */
    public int loadedImageCount;
    /**
     * Counts finished goal image downloads; reset before each batch and compared against the goal
     * list size.
     */
    public int loadedGoalCount;

    /**
     * Only stores the view; start must be called afterwards to build the fragments and queue
     * requests.
     */
    public CoursePresenter(CourseView.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Fragments are added and the first one shown before any request is queued.
        initFragments();
        loadContent();
    }

    public final void initFragments() {
        fragments = new ArrayList<>();
        // With no active course reported, the current-course fragment goes first at index 0 and
        // the list moves to index 1.
        if (!view.hasActiveCourse()) {
            fragments.add(currentCourseFragment);
        }
        fragments.add(courseListFragment);
        // Each fragment is added hidden in its own transaction, so none is visible until selectTab
        // shows one.
        for (Fragment fragment : fragments) {
            FragmentTransaction transaction = view.getActivity().getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(R.id.fragment_course, fragment);
            transaction.hide(fragment);
            transaction.commit();
        }

        // 默认显示第一个fragment
        selectTab(0);
    }

    @Override
    public void selectTab(int position) {
        if (view.getActivity() == null) {
            return;
        }

        // Out-of-range positions are ignored without changing currentPosition; with a single
        // fragment, selectTab(1) does nothing.
        if (position > fragments.size() - 1) {
            return;
        }
        currentPosition = position;

        // Every fragment gets its own transaction that shows it if its index matches position and
        // hides it otherwise, so one stays visible.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = view.getActivity().getSupportFragmentManager()
                    .beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }
    }

    /**
     * Sends the abandon request; on success the list reloads with its title shown, on failure only
     * the view is refreshed, and both paths post a CurrentCourseDataEvent on the bus.
     */
    public final void abandonCourse() {
        if (view.getActivity() == null) {
            return;
        }
        AbandonCourseNet net = new AbandonCourseNet
                (new AbandonCourseNet.OnAbandonCourseInterface() {
                    @Override
                    public void onSuccess() {
                        // Callbacks can arrive after the activity has become unusable, so each one
                        // checks it before touching the view.
                        if (view != null && !CoreUtils.isActivityUnusable
                                (view.getActivity())) {
                            loadCourseList(false);
                            view.refreshView();
                            RxBus.getInstance().post(new CurrentCourseDataEvent());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (view != null && !CoreUtils.isActivityUnusable
                                (view.getActivity())) {
                            view.refreshView();
                            RxBus.getInstance().post(new CurrentCourseDataEvent());
                        }
                    }
                });
        AppRequest.addRequest(net.createRequest());
    }

    @Override
    public void showMoreMenu(View anchor) {
        if (view.getActivity() == null) {
            return;
        }

        // On the list tab the abandon dialog opens directly instead of the menu.
        if (currentPosition == 1) {
            showAbandonDialog();
            return;
        }

        // Menu size is given in dp and converted to pixels for the current screen density.
        int menuWidth = ScreenUtils.dpToPx(AppHolder.getContext(), 168.0F);
        int menuHeight = ScreenUtils.dpToPx(AppHolder.getContext(), 103.0F);

        TopRightMenu mTopRightMenu = new TopRightMenu(view.getActivity());

        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(0, AppHolder.getContext().getString(R.string.change_course)));
        menuItems.add(new MenuItem(0, AppHolder.getContext().getString(R.string.course_history)));

        mTopRightMenu.setMenuHeight(menuHeight);
        mTopRightMenu.setMenuWidth(menuWidth);
        mTopRightMenu.addMenuItems(menuItems);

        mTopRightMenu.setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Item 0 (change course) asks to abandon the current course first; item 1 is
                // passed on to the view with its position.
                switch (position) {
                    case 0:
                        showAbandonDialog();
                        break;
                    case 1:
                        view.onMenuSelected(position);
                        break;
                    default:
                        break;
                }
            }
        });
        mTopRightMenu.showAtAnchor(anchor);
    }

    public final void loadContent() {
        // With an active course only the list loads, with its title shown; otherwise the detail
        // and the list load together and the list title stays hidden.
        if (view.hasActiveCourse()) {
            loadCourseList(false);
            view.refreshView();
        } else {
            loadCurrentDetail();
            loadCourseList(true);
        }
    }

    public final void loadCurrentDetail() {
        DownloadCurrentDetailNet net = new DownloadCurrentDetailNet(new
                DownloadCurrentDetailNet.DownloadCurrentCourseDetailInterface() {
            @Override
            public void onSuccess(CurrentDetailData data) {
                if (view != null && !CoreUtils.isActivityUnusable(view
                        .getActivity())) {
                    // updateCalendar must run first: it sets currentCalendarData, which
                    // updateTodayCourse reads two lines down.
                    updateCalendar(data);
                    // The bitmap comes from the locally cached large image, so it is null until
                    // downloadCourseImages has stored a non-empty file for that course code.
                    currentCourseFragment.showCourseDetail(data,loadCourseBitmap(data.getCourseCode()));
                    currentCourseFragment.updateTodayCourse(currentCalendarData);
                }
            }

            @Override
            public void onFailure() {
            }
        });
        AppRequest.addRequest(net.createRequest());
    }

    public final void loadCourseList(final boolean isHideTitleLayout) {
        DownloadCourseListNet listNet = new DownloadCourseListNet(new DownloadCourseListNet.DownloadCourseListInterface() {
            @Override
            public void onSuccess(CourseListData data) {
                // The course description is stored in the shared CourseListDetailModel only when
                // the response carries one.
                if (data.getCourseDescribeDto() != null) {
                    CourseListDetailModel.getInstance().setCourseContent(data
                            .getCourseDescribeDto());
                }
                updateCourseListView(data, isHideTitleLayout);

                // The list is shown at once; goal and course images download afterwards and
                // trigger a list refresh or a background once their batch completes.
                courseListFragment.showCourseList(data);
                downloadGoalImages(data);
                downloadCourseImages(data);
            }

            @Override
            public void onFailure() {
            }
        });
        AppRequest.addRequest(listNet.createRequest());
    }

    public final void updateCourseListView(CourseListData data, boolean isHideTitleLayout) {
        // The title is hidden when asked or when the data has no course description; only
        // otherwise is the description bound and the title shown.
        if (isHideTitleLayout || data.getCourseDescribeDto() == null) {
            courseListFragment.hideCourseDetailTitle();
        } else {
            courseListFragment.showCourseData(data);
            courseListFragment.showCourseDetailTitle();
        }
    }

    /**
     * The large image file is named by the prefix plus the course code; returns null when the file
     * is missing or empty, else the decoded bitmap passed through compressBitmap.
     */
    public final Bitmap loadCourseBitmap(int courseCode) {
        File imageFile = new File(FileConstants.COURSE_IMAGE_LARGE + courseCode);
        if (CoreUtils.isNonEmptyFile(imageFile)) {
            Bitmap bitmap = BitmapUtils.decodeFile(imageFile.getAbsolutePath());
            return BitmapUtils.compressBitmap(bitmap);
        }
        return null;
    }

    public final List<CourseCalendarData> markTodayInCalendar(List<CourseCalendarData> datas) {
        for (CourseCalendarData data : datas) {
            // getDay holds seconds; casting to long before multiplying avoids int overflow, e.g.
            // 1,700,000,000 s times 1000 exceeds the int range. If several entries fall on today,
            // all are selected and the last one becomes currentCalendarData.
            if (CalendarUtils.isSameDayMillis(System.currentTimeMillis(), (long) data.getDay() * 1000)) {
                currentCalendarData = data;
                data.setSelected(true);
            } else {
                data.setSelected(false);
            }
        }
        return datas;
    }

    /**
     * Marks today in the calendar list in place, writes the same list back and returns the same
     * data object.
     */
    public final CurrentDetailData updateCalendar(CurrentDetailData data) {
        List<CourseCalendarData> datas = data.getCourseCalendar();
        markTodayInCalendar(datas);
        data.setCourseCalendar(datas);
        return data;
    }

    public final void downloadCourseImages(final CourseListData data) {
        if (data.getCourseDescribeDto() != null) {
            // Both downloads share one callback, so the counter is reset before the pair starts.
            loadedImageCount = 0;
            File imageBigFile = new File(FileConstants.COURSE_IMAGE_LARGE + data.getCourseDescribeDto().getCourseCode());
            File smileFile = new File(FileConstants.COURSE_PARTNER_SMILE_IMAGE);
            OssDownloadImageSync sync = new OssDownloadImageSync
                    (new BaseOSSAsyncTask2.OssDownloadInterface() {
                        @Override
                        public void onSuccess(File file) {
                            if (view != null && !CoreUtils.isActivityUnusable(view
                                    .getActivity())) {
                                loadedImageCount++;
                                // 大图和伙伴图都下载完成后再设置背景
                                if (loadedImageCount == 2) {
                                    // Reaching 2 needs both downloads to succeed; a single failure
                                    // leaves the background unset for this load.
                                    Bitmap bitmap = loadCourseBitmap(Integer.valueOf(data.getCourseDescribeDto()
                                            .getCourseCode()));
                                    courseListFragment.applyBackgroundBitmap(bitmap);
                                }
                            }
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
            sync.download(data.getCourseDescribeDto().getImageUrl(), imageBigFile);
            // The partner image URL gets a .png suffix and is saved to one fixed file path,
            // whatever the course code.
            sync.download(data.getCourseDescribeDto().getFigureImageUrl() + ".png", smileFile);
        }
    }

    public final void downloadGoalImages(final CourseListData data) {
        final List<BigCourseDtoList> lists = data.getBigCourseDtoList();
        loadedGoalCount = 0;
        OssDownloadImageSync sync = new OssDownloadImageSync
                (new BaseOSSAsyncTask2.OssDownloadInterface() {
                    @Override
                    public void onSuccess(File file) {
                        if (view != null && !CoreUtils.isActivityUnusable(view
                                .getActivity())) {
                            loadedGoalCount++;
                            // The refresh fires only when every goal image succeeded; an empty
                            // goal list starts no download, so no refresh happens.
                            if (loadedGoalCount == lists.size()) {
                                courseListFragment.refreshCourseList();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });

        for (BigCourseDtoList item : lists) {
            // Each goal image is cached under the goal prefix plus its goal code and downloaded
            // from the item URL with .png appended.
            File file = new File(FileConstants.COURSE_GOAL_IMAGE + item.getGoalCode());
            sync.download(item.getImageUrl() + ".png", file);
        }
    }

    /**
     * Confirming the dialog calls abandonCourse, which sends the request and reloads on success.
     */
    public final void showAbandonDialog() {
        MaterialDialog dialog = new MaterialDialog(view.getActivity(), view.getActivity().getString(R.string.give_up_course),
                new MaterialDialog.MaterialDialogInterface() {
                    @Override
                    public void onConfirm() {
                        abandonCourse();
                    }
                });
        dialog.show();
    }
}
