/*
 * Shows the detail screen for one course and the course list that belongs to the same goal.
 * initView inflates and binds the layout, then creates a CourseDetailPresenter with this activity
 * as its view and asks it to load details for the goal code taken from the launching Intent. The
 * CourseDetailView.View methods below fill the current-course card, the list, the large header
 * image, and refresh the list once images are ready. The current course is kept in a field so that
 * a click on its title can start the recommend-finish flow, and each list item does the same with
 * its own entry.
 */
package com.eldevik.treadmill.activity.course;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.course.CourseDetailAdapter;
import com.eldevik.treadmill.adapter.course.SpaceItemDecoration;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;
import com.eldevik.treadmill.data.entity.event.OutOfStackEvent;
import com.eldevik.treadmill.presenter.course.CourseDetailPresenter;
import com.eldevik.treadmill.presenter.course.CourseDetailView;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.BitmapUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.eldevik.treadmill.view.StarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CourseDetailActivity extends BaseActivity implements CourseDetailView.View {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.course_level_name_text_view)
    public TextView courseLevelNameTextView;
    @BindView(R.id.course_duration_text_view)
    public TextView courseDurationTextView;
    @BindView(R.id.course_content_text_view)
    public TextView courseContentTextView;
    @BindView(R.id.top_bar)
    public QMUITopBar topBar;
    @BindView(R.id.course_card_layout)
    public CardView courseCardLayout;
    @BindView(R.id.recommended_reasons_text_view)
    public TextView recommendedReasonsTextView;
    @BindView(R.id.parent_layout)
    public RelativeLayout parentLayout;
    @BindView(R.id.run_information_layout)
    public LinearLayout runInformationLayout;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.star_view)
    public StarView starView;
    @BindView(R.id.current_course_detail_title)
    public RelativeLayout currentCourseDetailTitle;
    @BindView(R.id.image_view)
    public ImageView imageView;
    @BindView(R.id.circle_view)
    public CircleImageView circleView;
    @BindView(R.id.course_partner_layout)
    public LinearLayout coursePartnerLayout;
    @BindView(R.id.course_name_text_view)
    public TextView courseNameTextView;
    @BindView(R.id.strength_layout)
    public LinearLayout strengthLayout;

    /**
     * Stays null until showDescribeList receives a non-empty list, so every later use has to check
     * it first, as onAllImagesLoaded does.
     */
    public CourseDetailAdapter adapter; // RecyclerView适配器
    public CourseDetailView.Presenter presenter; // MVP模式中的Presenter接口
    /**
     * Set only by showCurrentCourse; while it is still null, clicks on the title card do nothing.
     */
    public CourseContent currentCourse; // 当前选中的课程内容

    @Override
    public void setPresenter(CourseDetailView.Presenter presenter) {
        // initView also assigns the presenter directly, so whichever of the two assignments runs
        // last is the one that is used.
        this.presenter = presenter;
    }

    /**
     * 初始化视图组件并绑定数据。
     * 设置状态栏及填充，初始化表示器，并加载课程详细信息。
     *
     * @param savedInstanceState 保存实例状态的对象，用于恢复UI状态。
     * @throws Exception 可能的异常状态。
     */
    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        // 设置当前视图为活动布局，并绑定视图组件
        setContentView(R.layout.activity_course_detail);
        // Must run after setContentView, because the bindings look up ids in the inflated layout;
        // before this call, every bound field is null.
        ButterKnife.bind(this);
        // 设置状态栏
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Top padding equal to the status bar height keeps the content from drawing under the
        // translucent status bar set just above.
        parentLayout.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);

        // 创建并初始化表示器
        presenter = new CourseDetailPresenter(this);

        // 请求加载当前选中课程的详细信息
        presenter.loadCourseDetail(getGoalCode());

        // 设置并配置顶部栏
        setupTopBar();
    }


    /**
     * 当收到外部事件时处理的事件处理器。
     * 如果当前Activity没有被销毁，则关闭当前Activity。
     * 此方法用于响应外部事件，确保在必要时关闭CourseDetailActivity实例。
     *
     * @param event 外部触发的事件，标识需要关闭当前Activity的信号。
     */
    public void onEvent(OutOfStackEvent event) {
        // 检查当前Activity是否已被销毁，避免对已销毁的Activity进行操作
        if (!isDestroyed()) {
            // Once the activity is destroyed, a late event does nothing instead of calling finish
            // a second time.
            finish();
        }
    }


    /**
     * 初始化并配置主界面的标题栏。
     * 该方法设置标题栏的返回按钮及其点击事件、标题，以及合作伙伴微笑图像和当前课程详细标题的点击事件。
     */
    public final void setupTopBar() {
        // The back button only finishes this activity; it does not notify the presenter.
        topBar.addLeftImageButton(R.drawable.selector_back, R.id.back).setOnClickListener(v -> finish());
        topBar.setTitle(getCourseName());
        // The partner avatar is read from a fixed local file path rather than from course data.
        ImageUtils.loadFileInto(new File(FileConstants.COURSE_PARTNER_SMILE_IMAGE), circleView);

        // 当前课程标题的点击处理
        RxView.clicks(currentCourseDetailTitle)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (currentCourse != null) {
                            // Sends the current course along with the same goal code used for
                            // loading; list items call the same launcher with a different pair of
                            // numbers, 10003 and 5.
                            CoreUtils.launchRecommendFinish(CourseDetailActivity.this, currentCourse, 10002, 4, getGoalCode());
                        }
                    }
                });
    }


    /**
     * 显示课程描述列表。
     * 如果课程列表不为空，则初始化适配器、设置布局管理器，并添加空间分隔线装饰。
     * 还为RecyclerView中的每个Item添加点击事件监听器。
     *
     * @param list 课程内容列表，包含课程的描述信息。
     */
    @Override
    public void showDescribeList(final List<CourseContent> list) {
        // An empty list leaves the RecyclerView without an adapter and the adapter field null; a
        // null list would throw here.
        if (list.size() != 0) {
            // 初始化适配器
            adapter = new CourseDetailAdapter(list);
            // 设置RecyclerView的布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // 添加空间分隔线装饰
            recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dp2px(this, 30f)));
            // 设置Item的点击事件监听器
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // position indexes the captured list, which is the same list the adapter was
                    // built from, so the two stay in step.
                    CoreUtils.launchRecommendFinish(CourseDetailActivity.this, list.get(position), 10003, 5, getGoalCode());
                }
            });
        }
    }


    /**
     * 在界面上显示指定课程的详细信息
     *
     * @param course 要显示的课程内容
     */
    @Override
    public void showCurrentCourse(CourseContent course) {
        // The course is stored before the views are filled, so the title click handler can use it,
        // and the card that onCourseUnavailable hides is shown again.
        currentCourse = course;
        currentCourseDetailTitle.setVisibility(View.VISIBLE);

        courseNameTextView.setText(course.getCourseName());
        recommendedReasonsTextView.setText(course.getRecommendedReasons());
        courseLevelNameTextView.setText(course.getCourseLevelName());
        // The format string receives the course count first and the number of days second.
        courseDurationTextView.setText(String.format(getString(R.string.course_demand_duration), course.getCourseCount(), course.getCourseDays()));
        courseContentTextView.setText(String.format(getString(R.string.course_demand_length), course.getCourseLength()));
        // The star count comes straight from getCourseIndex.
        starView.setStarNumber(course.getCourseIndex());
    }


    /**
     * 当所有图片都加载完毕时调用。
     * 通知适配器数据已更改，以刷新列表显示。
     */
    @Override
    public void onAllImagesLoaded() {
        // Guards against images finishing before a list is shown, or against a list that was
        // empty.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 显示大图
     * <p>
     * 根据给定的文件，设置图像视图的背景为一个经过处理的位图图像。
     *
     * @param file 要显示的大图文件
     */
    @Override
    public void showLargeImage(File file) {
        // 检查文件是否存在且大小大于0，以确保文件有效
        if (file.exists() && file.length() > 0) {
            // 解码文件为位图，并裁剪位图
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // The existence and non-zero length checks skip missing or empty files, and in that
            // case the previous background is left in place.
            Bitmap cropBitmap = BitmapUtils.cropBitmap(bitmap);
            // 设置图像视图的背景为裁剪后的位图
            imageView.setBackground(new BitmapDrawable(cropBitmap));
        }
    }


    /**
     * 处理课程不可用的情况。
     * 当前方法通过隐藏课程标题视图的方式，表明某个课程当前不可访问或无效。
     */
    @Override
    public void onCourseUnavailable() {
        // Only the card is hidden; currentCourse keeps any value it already had.
        currentCourseDetailTitle.setVisibility(View.GONE);
    }


    /**
     * 获取当前活动的目标代码。
     * 该方法首先尝试从Intent的extras中获取名为"KEY_GOAL_CODE"的字符串值。
     * 如果此值存在并且不为空，则返回该值；否则，返回默认的目标代码"1201"。
     *
     * @return 目标代码，可能是从Intent中获取的值，或者是默认值。
     */
    public final String getGoalCode() {
        // 获取启动此活动的Intent对象
        Intent intent = getIntent();
        // 从Intent中获取extras的Bundle
        Bundle extras = intent.getExtras();
        // 如果extras不为空，则尝试获取目标代码
        if (extras != null) {
            // For example, if KEY_GOAL_CODE is missing or set to an empty string, the method falls
            // through and returns "1201".
            String goalCode = extras.getString("KEY_GOAL_CODE");
            // 如果目标代码非空，则返回该代码
            if (!TextUtils.isEmpty(goalCode)) {
                return goalCode;
            }
        }
        // 如果没有从Intent中获取到目标代码，则返回默认的目标代码
        return "1201"; // 默认的目标代码
    }


    /**
     * 获取课程名称。
     * 从意图中的额外数据中提取课程名称，如果额外数据不存在，则返回空字符串。
     *
     * @return 课程名称，如果额外数据不存在则为空字符串。
     */
    public final String getCourseName() {
        // 获取启动此活动的意图
        Intent intent = getIntent();
        // 从意图中获取额外的数据
        Bundle extras = intent.getExtras();
        // 如果额外数据存在，则获取课程名称
        if (extras != null) {
            // If the extras exist but have no KEY_COURSE_NAME entry, Bundle.getString returns null
            // rather than the empty string below, and that null becomes the title.
            return extras.getString("KEY_COURSE_NAME");
        }
        // 如果额外数据不存在，则返回默认的空字符串
        return "";
    }

}
