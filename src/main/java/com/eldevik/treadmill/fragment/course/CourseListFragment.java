/*
 * Shows a recommended course summary above a two-column grid of its sub-courses. Views are bound
 * with ButterKnife in onCreateView and released in onDestroyView. The host pushes data in through
 * the show, hide, refresh and apply methods, each of which returns early when the fragment is not
 * added. showCourseData stores the data that the title click reads later, and showCourseList
 * creates the adapter that refreshCourseList uses, so each must run before its dependent call.
 * Clicks on the re-recommend area and the title area are throttled to the first one per second.
 */
package com.eldevik.treadmill.fragment.course;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.course.CourseListAdapter;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.course.courseList.CourseListData;
import com.eldevik.treadmill.dialog.ReRecommendDialog;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.view.StarView;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CourseListFragment extends Fragment {

  /**
   * Kept so that onDestroyView can release the bindings. After that, every bound view field is
   * null.
   */
  public Unbinder unbinder;
  @BindView(R.id.current_course_detail_title)
  public RelativeLayout currentCourseDetailTitle;
  @BindView(R.id.course_recycler_view)
  public RecyclerView recyclerView;
  @BindView(R.id.image_view)
  public ImageView imageView;
  @BindView(R.id.tv_recommended_reasons)
  public TextView recommendedReasonsTextView;
  @BindView(R.id.course_name)
  public TextView courseNameTextView;
  @BindView(R.id.course_level_name)
  public TextView courseLevelNameTextView;
  @BindView(R.id.course_duration)
  public TextView courseDurationTextView;
  @BindView(R.id.course_content)
  public TextView courseContentTextView;
  @BindView(R.id.starview)
  public StarView starView;
  @BindView(R.id.rl_re_recommend_course)
  public RelativeLayout reRecommendCourseLayout;
  @BindView(R.id.circle_view)
  public CircleImageView circleView;

  public CourseListAdapter adapter;
  /**
   * Set only by showCourseData and read by the title click handler, so a title click before that
   * call finds it unset.
   */
  public CourseListData courseListData;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates through the application context from AppHolder rather than the supplied inflater.
    // attachToRoot is false because the fragment manager adds the returned view itself.
    View view = LayoutInflater.from(AppHolder.getContext()).inflate(
            R.layout.fragment_course_list, container, false
    );
    unbinder = ButterKnife.bind(this, view);
    // Listeners are attached only after binding, because they subscribe to the bound layouts.
    initListener();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  public final void initListener() {
    // The dialog's item choice launches the recommendation plan and finishes the host activity.
    // The activity check runs when the item is chosen, not when the dialog opens.
    RxView.clicks(reRecommendCourseLayout)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new Action1<Void>() {
              @Override
              public void call(Void aVoid) {
                ReRecommendDialog dialog = new ReRecommendDialog(getContext(), new ReRecommendDialog.OnDialogItemSelected() {
                  @Override
                  public void onItemSelected() {
                    if (!CoreUtils.isActivityUnusable(getActivity())) {
                      CoreUtils.launchRecommendPlan(getActivity(), false);
                      getActivity().finish();
                    }
                  }
                });
                dialog.show();
              }
            });
    RxView.clicks(currentCourseDetailTitle)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new Action1<Void>() {
              @Override
              public void call(Void aVoid) {
                // Requires showCourseData to have run; the check only skips the launch when the
                // course description or the context is missing.
                if (courseListData.getCourseDescribeDto() != null && getContext() != null) {
                  CoreUtils.launchRecommendFinish(
                          getContext(),
                          courseListData.getCourseDescribeDto(),
                          10001,
                          3,
                          null
                  );
                }
              }
            });

  }

  public void showCourseList(final CourseListData courseListData) {
    if (!isAdded()) return;
    // Each call builds a fresh adapter over the big-course list and a fresh two-column grid layout
    // manager.
    adapter = new CourseListAdapter(courseListData.getBigCourseDtoList());
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    recyclerView.setAdapter(adapter);
    // The lambda captures the parameter, not the field, so position indexes the same list the
    // adapter was built on; position 0 opens its first entry.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      if (!CoreUtils.isActivityUnusable(getActivity())) {
        CoreUtils.launchCourseDetail(getActivity(), courseListData.getBigCourseDtoList().get(position));
      }
    });
  }

  public void showCourseData(CourseListData courseListData) {
    if (!isAdded()) return;
    // Stored before the views are filled. Every line below reads getCourseDescribeDto without a
    // null check, so the data must carry one.
    this.courseListData = courseListData;
    recommendedReasonsTextView.setText(courseListData.getRecommendReason());
    courseNameTextView.setText(courseListData.getCourseDescribeDto().getCourseName());
    courseLevelNameTextView.setText(courseListData.getCourseDescribeDto().getCourseLevelName());
    // Course count and days fill the two placeholders of the duration string; course length fills
    // the content string.
    courseDurationTextView.setText(String.format(getString(R.string.jinyun_course_duration),
            courseListData.getCourseDescribeDto().getCourseCount(),
            courseListData.getCourseDescribeDto().getCourseDays()));
    courseContentTextView.setText(String.format(getString(R.string.jinyun_course_content),
            courseListData.getCourseDescribeDto().getCourseLength()));
    starView.setStarNumber(courseListData.getCourseDescribeDto().getCourseIndex());
  }

  public void showCourseDetailTitle() {
    if (!isAdded()) return;
    currentCourseDetailTitle.setVisibility(View.VISIBLE);
  }

  public void hideCourseDetailTitle() {
    if (!isAdded()) return;
    currentCourseDetailTitle.setVisibility(View.GONE);
  }

  public void refreshCourseList() {
    if (!isAdded()) return;
    // Relies on the adapter created by showCourseList, and redraws whatever its list currently
    // holds.
    adapter.notifyDataSetChanged();
  }

  public void applyBackgroundBitmap(Bitmap blur) {
    if (!isAdded()) return;
    if (imageView != null) {
      // The bitmap is wrapped with this fragment's resources and set as the image view's
      // background.
      imageView.setBackground(new BitmapDrawable(getResources(), blur));
    }
    if (circleView != null) {
      // The partner image path from FileConstants is passed to ImageUtils.loadFileIfExists for the
      // circle view.
      File file = new File(FileConstants.COURSE_PARTNER_SMILE_IMAGE);
      ImageUtils.loadFileIfExists(file, circleView);
    }
  }
}
