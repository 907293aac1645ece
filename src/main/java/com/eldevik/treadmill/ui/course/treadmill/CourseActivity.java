/*
 * Shows the course screen, which switches between the two tabs named in tabTitles, and acts as the
 * View for a CourseView presenter. initView inflates and binds the views, places content below a
 * translucent status bar, and reads from the intent whether a course is running. It then creates
 * and starts CoursePresenter and wires the listeners. Tab switches and menu choices reach the
 * presenter as tab indexes that follow the order of tabTitles.
 */
package com.eldevik.treadmill.ui.course.treadmill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.event.OutOfStackEvent;
import com.eldevik.treadmill.presenter.course.CoursePresenter;
import com.eldevik.treadmill.presenter.course.CourseView;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.eldevik.treadmill.view.SwitchMultiButton;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CourseActivity extends BaseActivity implements CourseView.View {
    @BindView(R.id.fragment_container)
    public LinearLayout fragmentContainer;
    @BindView(R.id.course_selection)
    public SwitchMultiButton switchMultiButton;
    @BindView(R.id.quit_course)
    public ImageView abandonCourseImageView;
    @BindView(R.id.title_text_view)
    public TextView titleTextView;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.parent_layout)
    public RelativeLayout parentLayout;
    /**
     * Resolved once, from the application context, when the class is loaded. Index 0 is the
     * download tab and index 1 the local-selection tab, the same indexes passed to
     * presenter.selectTab.
     */
    public static final String[] tabTitles = new String[]{AppHolder.getContext().getString(R.string.course_download), AppHolder.getContext().getString(R.string.course_local_select)};
    public CourseView.Presenter presenter;
    /**
     * True only when the launching intent carried course status 1; the presenter reads it through
     * hasActiveCourse.
     */
    public boolean courseStarted = false;

    @Override
    public void setPresenter(CourseView.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_course);
        ButterKnife.bind(this);

        // 使状态栏透明并且使app内容顶置
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Top padding equal to the status bar height keeps the content from being drawn beneath
        // the now translucent bar.
        parentLayout.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);

        // Runs before the presenter is created and started, so courseStarted is already set if
        // start() asks hasActiveCourse.
        readCourseStatus();

        presenter = new CoursePresenter(this);
        presenter.start();

        bindListeners();
    }

    public void onEvent(OutOfStackEvent outOfStackEvent) {
        if (!isDestroyed()) {
            finish();
        }
    }

    public final void bindListeners() {
        switchMultiButton.setText(tabTitles);
        switchMultiButton.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                presenter.selectTab(position);
            }
        });
        // throttleFirst lets only the first click in each one-second window through, so rapid taps
        // open the menu, or finish the activity, just once.
        RxView.clicks(abandonCourseImageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        presenter.showMoreMenu(abandonCourseImageView);
                    }
                });
        RxView.clicks(back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
    }

    @Override
    public CourseActivity getActivity() {
        return this;
    }

    @Override
    public boolean hasActiveCourse() {
        return courseStarted;
    }

    @Override
    public void refreshView() {
        // Locks the screen to the local-selection tab: the presenter switches to index 1, and the
        // tab control and quit icon are hidden.
        presenter.selectTab(1);
        switchMultiButton.setVisibility(View.GONE);
        titleTextView.setText(getString(R.string.course_local_select));
        abandonCourseImageView.setVisibility(View.GONE);
    }

    @Override
    public void onMenuSelected(int index) {
        switchMultiButton.setSelectedTab(index);
        presenter.selectTab(index);
    }

    public final void readCourseStatus() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Stays 0 when there are no extras, and getInt also returns 0 for a missing key. So status
        // 1 gives true, while 0, 2 or no extra at all give false.
        int courseStatus = 0;
        if (bundle != null) {
            courseStatus = bundle.getInt("KEY_COURSE_STATUS");
        }
        courseStarted = courseStatus == 1;
    }
}
