/*
 * Walks the user through a sequence of question pages held as hidden fragments, then submits the
 * collected answers. initView reads the menstruation flag from the intent. loadQuestions then
 * either builds up to four menstrual-cycle pages from the saved user info, or downloads the
 * question set and builds six or ten pages from it. showPage shows one fragment and hides the
 * rest, while showNextPage, showPreviousPage and the back key move currentIndex through the list.
 * On the last page, submitPlan either sends the shared plan model to update menstruation data or
 * requests a recommended course and opens the finish page with the result.
 */
package com.eldevik.treadmill.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;
import com.eldevik.treadmill.data.entity.event.RefreshMenstruationEvent;
import com.eldevik.treadmill.data.entity.recommend.RecommendAnswerData;
import com.eldevik.treadmill.data.entity.recommend.RecommendPlanModel;
import com.eldevik.treadmill.data.entity.userinfo.MenstruationQuestion;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.recommend.CourseRecommendNet;
import com.eldevik.treadmill.data.oldnet.recommend.RecommendQuestionNet;
import com.eldevik.treadmill.data.process.calendar.MenstruationNetUtils;
import com.eldevik.treadmill.fragment.recommendPlan.BasePlanFragment;
import com.eldevik.treadmill.fragment.recommendPlan.HeartRateFragment;
import com.eldevik.treadmill.fragment.recommendPlan.MedicalHistoryFragment;
import com.eldevik.treadmill.fragment.recommendPlan.MenstrualCycleBeginFragment;
import com.eldevik.treadmill.fragment.recommendPlan.MenstrualCycleDurationFragment;
import com.eldevik.treadmill.fragment.recommendPlan.MenstrualCycleFeelingFragment;
import com.eldevik.treadmill.fragment.recommendPlan.MenstrualCyclePeriodFragment;
import com.eldevik.treadmill.fragment.recommendPlan.RunDistanceFragment;
import com.eldevik.treadmill.fragment.recommendPlan.RunDurationFragment;
import com.eldevik.treadmill.fragment.recommendPlan.RunFrequencyFragment;
import com.eldevik.treadmill.fragment.recommendPlan.RunGoalFragment;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.ui.base.BuglyBaseActivity;
import com.eldevik.treadmill.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecommendPlanActivity extends BaseActivity {

    /**
     * 页面拥有的所有Fragment
     */
    public List<BasePlanFragment> fragments;
    /**
     * 当前显示的Fragment的位置
     */
    public int currentIndex = 0;

    /**
     * Singleton model passed unchanged to the network call on both submit paths; getPlanModel
     * hands out this same instance.
     */
    public RecommendPlanModel planModel = RecommendPlanModel.getInstance();

    // 跳转规划课程是从月经周期页面跳转过来的
    public boolean isMenstruation = false;

    /**
     * The flag must be read before loadQuestions, because it decides whether the questions come
     * from stored preferences or from the network. A missing extras bundle leaves the flag false,
     * so the download path is taken.
     */
    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_recommend_plan);
        setStatusBarDarkMode(getWindow(), true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isMenstruation = bundle.getBoolean("KEY_RECOMMEND_IS_MENSTRUATION");
        }
        loadQuestions();
    }

    /**
     * Advances one page while pages remain, and on the last index submits instead of moving. With
     * six pages, index 4 moves to 5, and a call at index 5 runs submitPlan. On an empty list
     * neither branch matches, since size - 1 is -1, so nothing happens.
     */
    public void showNextPage() {
        if (currentIndex < fragments.size() - 1) {
            currentIndex++;
            showPage(currentIndex);
        } else if (currentIndex == fragments.size() - 1) {
            /**
             * 发起推荐课程请求网络
             */
            submitPlan();
        }
    }

    /**
     * Steps back one page unless already on the first page, in which case the whole activity
     * closes. The size check also closes it if currentIndex ever equals the list length. From
     * index 3 it shows index 2; from index 0 it finishes.
     */
    public void showPreviousPage() {
        if (currentIndex > 0 && currentIndex != fragments.size()) {
            currentIndex--;
            showPage(currentIndex);
        } else {
            finish();
        }
    }

    /**
     * 显示对应position的Fragment
     */
    public final void showPage(int position) {
        // Positions past the end are ignored, so showPage(0) on an empty list does nothing.
        if (position > fragments.size() - 1)
            return;
        // Each fragment gets its own transaction that shows only the chosen one and hides the
        // others. commitAllowingStateLoss lets the switch go through even after the activity state
        // has been saved, but that change is then not kept in the saved state.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment answerFragment = fragments.get(i);
            if (i == position)
                ft.show(answerFragment);
            else
                ft.hide(answerFragment);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 发起推荐课程网络请求
     */
    public void submitPlan() {
        // Without a connection only a toast appears and the user stays on the last page. A later
        // showNextPage call on that page runs this again.
        if (!NetworkUtils.isConnected(this)) {
            AppToast.showRes(R.string.no_network);
        } else {
            // This branch hands off the model and does not close the page. The page closes only
            // when onEvent receives a RefreshMenstruationEvent.
            if (isMenstruation) {
                // 更新月经周期数据
                MenstruationNetUtils.updateMenstruation(planModel);
            } else {
                /**
                 * 发起推荐课程请求
                 */
                CourseRecommendNet courseRecommendNet =
                        new CourseRecommendNet(new CourseRecommendNet.PlanRecommendInterface() {
                            /**
                             * 请求成功，打开推荐完成页面
                             * @param courseContent
                             */
                            @Override
                            public void onCourseLoaded(CourseContent courseContent) {
                                openFinishActivity(courseContent);
                            }

                            /**
                             * 请求失败，显示错误并且关闭页面
                             */
                            @Override
                            public void onFailure() {
                                showErrorAndFinish();
                            }
                        }, planModel);
                // The request is queued and the callbacks run later: success replaces this page
                // with the finish page, and failure shows an error toast and closes it.
                AppRequest.addRequest(courseRecommendNet.buildRequest());
            }
        }

    }

    /**
     * 打开完成页面
     */
    public final void openFinishActivity(CourseContent courseContent) {
        // Passes the course as a Parcelable with a source marker of 10000. It then finishes this
        // activity, so going back from the finish page does not return to the questions.
        Intent intent = new Intent(this, RecommendFinishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_IS_FROM", 10000);
        bundle.putParcelable("KEY_RECOMMEND_RESPONSE", courseContent);
        intent.putExtras(bundle);
        startActivity(intent);
        RecommendPlanActivity.this.finish();
    }

    /**
     * Returns the live list, which stays null until the question pages are built.
     */
    public List<BasePlanFragment> getFragments() {
        return fragments;
    }

    /**
     * 下载问题列表
     */
     public final void loadQuestions() {
        // The menstruation path reads its questions from the stored user info page and builds the
        // pages at once. The other path waits for the download, so fragments stays null and no
        // page is visible until onAnswerLoaded runs.
        if (isMenstruation) {
            buildMenstruationFragments(AppPreferenceManager.getUserInfoPage().menstruation.getMenstrual_question());
        } else {
            RecommendQuestionNet questionNet = new RecommendQuestionNet(new RecommendQuestionNet.DownloadRecommendDataInterface() {
                /**
                 * 问题加载完成，创建问题页面
                 * @param recommendQuestionData recommendQuestionData
                 */
                @Override
                public void onAnswerLoaded(RecommendAnswerData recommendQuestionData) {
                    buildAnswerFragments(recommendQuestionData);
                }

                /**
                 * 问题加载失败，显示错误且关闭页面
                 */
                @Override
                public void onFailure() {
                    showErrorAndFinish();
                }
            });
            AppRequest.addRequest(questionNet.buildRequest());
        }
    }

    /**
     * 创建问答页面
     * @param recommendAnswerData recommendAnswerData
     */
    public final void buildAnswerFragments(RecommendAnswerData recommendAnswerData) {
        // A null payload is handled like a failed download: error toast, then the page closes.
        if (recommendAnswerData == null) {
            showErrorAndFinish();
            return;
        }

        // A fresh list replaces any earlier one. The numbers passed below are 1-based labels,
        // while currentIndex is a 0-based index into this list.
        fragments = new ArrayList<>();

        // 训练目标页问题
        BasePlanFragment answerFragment = new RunGoalFragment();
        answerFragment.setAnswerAndPosition(recommendAnswerData.getGoal(), 1);
        fragments.add(answerFragment);

        // 周训练频率页问题
        answerFragment = new RunFrequencyFragment();
        answerFragment.setAnswerAndPosition(recommendAnswerData.getFrequency(), 2);
        fragments.add(answerFragment);

        // 周训练距离
        answerFragment = new RunDistanceFragment();
        answerFragment.setAnswerAndPosition(recommendAnswerData.getDistance(), 3);
        fragments.add(answerFragment);

        // 周训练时长
        answerFragment = new RunDurationFragment();
        answerFragment.setAnswerAndPosition(recommendAnswerData.getDuration(), 4);
        fragments.add(answerFragment);

        // 训练时心率区间
        answerFragment = new HeartRateFragment();
        answerFragment.setAnswerAndPosition(recommendAnswerData.getHeartRate(), 5);
        fragments.add(answerFragment);

        // 病史
        answerFragment = new MedicalHistoryFragment();
        answerFragment.setAnswerAndPosition(recommendAnswerData.getMedicalhistory(), 6);
        fragments.add(answerFragment);

        // 如果为女性则显示以下信息
        if (UserInfoManager.getSex() == UserInfoManager.SEX_FEMALE) {
            if (recommendAnswerData.getMenstrualBegin() != null) {
                // 月经周期开始日期
                answerFragment = new MenstrualCycleBeginFragment();
                answerFragment.setAnswerAndPosition(recommendAnswerData.getMenstrualBegin(), 7);
                fragments.add(answerFragment);

                // 月经周期
                answerFragment = new MenstrualCycleDurationFragment();
                answerFragment.setAnswerAndPosition(recommendAnswerData.getMenstrualDuration(), 8);
                fragments.add(answerFragment);

                // 月经时长
                answerFragment = new MenstrualCyclePeriodFragment();
                answerFragment.setAnswerAndPosition(recommendAnswerData.getMenstrualPeriod(), 9);
                fragments.add(answerFragment);

                // 月经感觉
                answerFragment = new MenstrualCycleFeelingFragment();
                answerFragment.setAnswerAndPosition(recommendAnswerData.getMenstrualfeeling(), 10);
                fragments.add(answerFragment);
            }
        }

        // Every page is attached to the shared container and hidden in its own transaction before
        // showPage(0) reveals the first one. After that, moving between pages only toggles
        // visibility.
        for (BasePlanFragment fragment : fragments) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.base_activity_content, fragment);
            fragmentTransaction.hide(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        showPage(0);
    }

    /**
     * 创建月经周期信息
     * @param userInfoResponse userInfoResponse
     */
    public final void buildMenstruationFragments(MenstruationQuestion userInfoResponse) {
        // Without stored cycle questions the page closes with an error. For users who are not
        // female the list stays empty, so nothing is shown and showNextPage has nothing to advance
        // to.
        if (userInfoResponse == null) {
            showErrorAndFinish();
            return;
        }

        fragments = new ArrayList<>();

        // 下方追加答案列表
        BasePlanFragment answerFragment;
        // 如果为女性则显示以下信息
        if (UserInfoManager.getSex() == UserInfoManager.SEX_FEMALE) {
            // 本次月经开始日期
            answerFragment = new MenstrualCycleBeginFragment();
            // The same four cycle pages are numbered 1 to 4 here, instead of 7 to 10, because they
            // are the only pages.
            answerFragment.setAnswerAndPosition(userInfoResponse.menstrual_begin, 1);
            fragments.add(answerFragment);

            // 月经周期
            answerFragment = new MenstrualCycleDurationFragment();
            answerFragment.setAnswerAndPosition(userInfoResponse.menstrual_duration, 2);
            fragments.add(answerFragment);

            // 月经时长
            answerFragment = new MenstrualCyclePeriodFragment();
            answerFragment.setAnswerAndPosition(userInfoResponse.menstrual_period, 3);
            fragments.add(answerFragment);

            // 月经感觉
            answerFragment = new MenstrualCycleFeelingFragment();
            answerFragment.setAnswerAndPosition(userInfoResponse.menstrual_feeling, 4);
            fragments.add(answerFragment);
        }

        for (BasePlanFragment fragment : fragments) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.base_activity_content, fragment);
            fragmentTransaction.hide(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        showPage(0);
    }

    /**
     * Returns the same singleton instance that submitPlan sends.
     */
    public RecommendPlanModel getPlanModel() {
        return planModel;
    }

    /**
     * 按键事件，在点击退出键时弹出提示
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. On the first page it starts the double-press exit, on the last
        // page it does nothing, and elsewhere it steps back one page. Because currentIndex == 0 is
        // checked first, a back press before the pages exist never reads the null list, and a
        // one-page list takes the exit branch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentIndex == 0) {
                onExitPressed();
            } else if (currentIndex == fragments.size() - 1) {
                // 最后一页不响应返回键
            } else {
                // back to last page
                showPreviousPage();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onExitPressed() {
        // The first press sets the static isExit flag on BuglyBaseActivity and shows a toast, and
        // a timer clears the flag after 2000 ms. A second press inside that window finishes the
        // activity.
        if (!BuglyBaseActivity.isExit) {
            BuglyBaseActivity.isExit = true;
            AppToast.showText(getString(R.string.toast_press_again_finish));
            final Timer exitTimer = new Timer();
            exitTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread. It only resets the flag, then cancels the
                    // timer so that thread can end.
                    BuglyBaseActivity.isExit = false;
                    exitTimer.cancel();
                }
            }, 2000L);
        } else {
            finish();
        }
    }

    /**
     * 关闭本页面
     */
    public void onEvent(RefreshMenstruationEvent refreshMenstruationEvent) {
        // Closes the page when a RefreshMenstruationEvent reaches this handler.
        RecommendPlanActivity.this.finish();
    }

    /**
     * Common failure exit for missing question data and a failed recommendation request: toast,
     * then close.
     */
    public final void showErrorAndFinish() {
        AppToast.showRes(R.string.config_download_fail);
        RecommendPlanActivity.this.finish();
    }
}
