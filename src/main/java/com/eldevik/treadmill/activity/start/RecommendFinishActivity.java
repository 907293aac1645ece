/*
 * Shows a course summary at the end of a recommendation. The course, an origin code and a source
 * value are read from the intent extras. RecommendFinishPresenter receives the course and fills
 * the screen through this activity's View callbacks: course texts, a clipped image, the blur
 * target and the heart-rate layout. The start button sends a different presenter action for each
 * origin code. The question mark toggles the heart-rate explanation. A one-time layout listener
 * places the bubble's triangle under the question mark. The presenter is released in onDestroy.
 */
package com.eldevik.treadmill.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.constant.CurrentCourseDataEvent;
import com.eldevik.treadmill.data.constant.UserInfoChangeDataEvent;
import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;
import com.eldevik.treadmill.presenter.recommend.RecommendFinishPresenter;
import com.eldevik.treadmill.presenter.recommend.RecommendFinishView;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.bus.RxBus;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.eldevik.treadmill.view.BubbleView;
import com.eldevik.treadmill.view.StarView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Description：推荐课程完成页面
 */

public class RecommendFinishActivity extends BaseActivity implements RecommendFinishView.View,
    ViewTreeObserver.OnGlobalLayoutListener {

  /**
   * These fields are filled by ButterKnife.bind. Each id must exist in activity_recommend_finish.
   */
  @BindView(R.id.course_name_text_view)
  public TextView courseNameTextView;
  @BindView(R.id.course_information_text_view)
  public TextView courseInformationTextView;
  @BindView(R.id.course_detail_image_view)
  public ImageView courseDetailImageView;
  @BindView(R.id.course_duration_text_view)
  public TextView courseDurationTextView;
  @BindView(R.id.course_content_text_view)
  public TextView courseContentTextView;
  @BindView(R.id.strength_layout)
  public LinearLayout strengthLayout;
  @BindView(R.id.heart_rate_layout)
  public LinearLayout heartRateLayout;
  @BindView(R.id.run_information_layout)
  public LinearLayout runInformationLayout;
  @BindView(R.id.heart_rate_reasons_layout)
  public RelativeLayout heartRateReasonsLayout;
  @BindView(R.id.recommend_finish_layout)
  public RelativeLayout recommendFinishLayout;
  @BindView(R.id.question_mark_image_view)
  public ImageView questionMarkImageView;
  @BindView(R.id.course_level_num_text_view)
  public TextView courseLevelNameTextView;
  @BindView(R.id.heart_rate_describe_text_view)
  public TextView heartRateDescribeTextView;
  @BindView(R.id.start_course_layout)
  public RelativeLayout startCourseLayout;
  @BindView(R.id.start_course_text_view)
  public TextView startCourseTextView;
  @BindView(R.id.heart_rate_text_view)
  public TextView heartRateTextView;
  @BindView(R.id.background)
  public ImageView background;
  @BindView(R.id.bubble_view)
  public BubbleView bubbleView;
  @BindView(R.id.star_view)
  public StarView starView;
  @BindView(R.id.back)
  public View back;
  @BindView(R.id.title_layout)
  public RelativeLayout titleLayout;

  public RecommendFinishView.Presenter presenter;
  public CourseContent courseContent;
  private static final int BUBBLE_STATE_IS_MOVE_TO_RIGHT = 1;
  private static final int BUBBLE_STATE_IS_MOVE_TO_LEFT = 2;
  /**
   * Starts as LEFT, so the first question-mark click shows the heart-rate layout and the next one
   * hides it.
   */
  public int bubbleState = BUBBLE_STATE_IS_MOVE_TO_LEFT;
  /**
   * Compared with 10000, 10002 and 10003. It is 0 when the extra is missing, and 0 takes the
   * onSecondRecommend branch.
   */
  public int fromType;
  /**
   * Returned to the presenter through getRecommendSource.
   */
  public int source;
  
  @Override
  public void initView(Bundle savedInstanceState) throws Exception {
    setContentView(R.layout.activity_recommend_finish);
    // Binding must follow setContentView so the views exist to be found.
    ButterKnife.bind(RecommendFinishActivity.this);
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    // The status bar is translucent, so a top padding equal to its height keeps content from
    // sitting underneath it.
    recommendFinishLayout.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);
    final Intent intent = getIntent();
    final Bundle bundle = intent.getExtras();
    if (bundle != null) {
      courseContent = bundle.getParcelable("KEY_RECOMMEND_RESPONSE");
      fromType = bundle.getInt("KEY_IS_FROM");
      source = bundle.getInt("KEY_SOURCE");
    }
    // The presenter gets this activity as its view. start() is called only after the extras are
    // read, so courseContent is set first.
    presenter = new RecommendFinishPresenter(this, courseContent);
    presenter.start();
    initListeners();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.release();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only origin 10000 posts CurrentCourseDataEvent on the back key. The on-screen back view just
    // finishes and posts nothing.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (fromType == 10000) {
        RxBus.getInstance().post(new CurrentCourseDataEvent());
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  public final void initListeners() {
    // The listener is removed in onGlobalLayout after the first layout pass.
    questionMarkImageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    startCourseTextView.setText(getStartButtonText());
    // Visibility is left unchanged for origin 10000.
    if (fromType != 10000) {
      titleLayout.setVisibility(View.VISIBLE);
    }
    // throttleFirst accepts one click and then ignores clicks for 1 second. Taps at 0 s and 0.4 s
    // run the action once.
    RxView.clicks(startCourseLayout)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            // Posted before every branch, whatever the origin.
            RxBus.getInstance().post(new UserInfoChangeDataEvent());

            // 10000 finishes the course, 10003 shows the exit prompt and 10002 shows the prompt
            // dialog. Any other value asks for a second recommendation.
            if (fromType == 10000) {
              presenter.finishCourse();
            } else if (fromType == 10003) {
              presenter.showExitPrompt();
            } else if (fromType == 10002) {
              presenter.showPromptDialog();
            } else {
              presenter.onSecondRecommend();
            }
          }
        });

    RxView.clicks(questionMarkImageView)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            // bubbleState records which action the next click performs.
            if (bubbleState == BUBBLE_STATE_IS_MOVE_TO_LEFT) {
              bubbleState = BUBBLE_STATE_IS_MOVE_TO_RIGHT;
              presenter.showHeartRateLayout();
            } else if (bubbleState == BUBBLE_STATE_IS_MOVE_TO_RIGHT) {
              bubbleState = BUBBLE_STATE_IS_MOVE_TO_LEFT;
              presenter.hideHeartRateLayout();
            }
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
  public void showCourseInfo(CourseContent courseContent) {
    courseNameTextView.setText(courseContent.getCourseName());
    courseLevelNameTextView.setText(courseContent.getCourseLevelName());
    courseDurationTextView.setText(String.format(getString(R.string.weight_kg), courseContent.getCourseLength()));
    courseContentTextView.setText(String.format(getString(R.string.course_content), courseContent.getCourseContent()));
    starView.setStarNumber(courseContent.getCourseIndex());
    heartRateTextView.setText(String.format(getString(R.string.course_heart_rate_data),
        courseContent.getHeartRateSection()));
    heartRateDescribeTextView.setText(courseContent.getHeartRateDescribe());
    // The format takes the course count first and then the course days.
    courseInformationTextView.setText(String.format(getString(R.string.course_already_day),
        courseContent.getCourseCount(), courseContent.getCourseDays()));
  }

  @Override
  public void showClipBitmap(Bitmap clipBitmap) {
    // No background is set once the activity is finishing.
    if (!isFinishing()) {
      courseDetailImageView.setBackground(new BitmapDrawable(getResources(), clipBitmap));
    }
  }

  @Override
  public ImageView getBlurView() {
    return background;
  }

  @Override
  public void onGlobalLayout() {
    // getLeft is the x offset inside the parent view, not a screen coordinate.
    int questionMarkRawX = questionMarkImageView.getLeft();
    bubbleView.setTriangleLocationX(questionMarkRawX);
    // Removing the listener here means the triangle is placed only after the first layout.
    questionMarkImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }

  @Override
  public Activity getHostActivity() {
    return this;
  }

  @Override
  public RelativeLayout getHeartRateLayout() {
    return heartRateReasonsLayout;
  }

  @Override
  public int getRecommendSource() {
    return source;
  }


  /**
   * Maps the goal code to the button label. Examples: "1201" gives improve_shape_course. "2001" or
   * an empty code gives start_recommend_course. A non-numeric code makes Integer.valueOf throw
   * NumberFormatException.
   */
  public final String getStartButtonText() {
    if (!TextUtils.isEmpty(courseContent.getGoalCode())) {
      int goal = Integer.valueOf(courseContent.getGoalCode());
      if (goal == 1101) {
        return getString(R.string.reduce_free_course);
      } else if (goal == 1201) {
        return getString(R.string.improve_shape_course);
      } else if (goal == 1301) {
        return getString(R.string.improve_cardiopulmonary_fitness_course);
      } else if (goal == 1401) {
        return getString(R.string.enlightenment_of_interest_course);
      }
    }
    return getString(R.string.start_recommend_course);
  }
}
