/*
 * Holds the setup for a Free or Outdoor run: a sport mode, a details string and, for Free runs, an
 * optional lesson, each kept in app preferences under the run type. create reads those stored
 * values back, and when no mode has been saved yet it builds a default mode and saves it at once.
 * savePreferences writes the current values back. createPlanModel turns the mode and details into
 * a PlanModel, and getPlanModel falls back to a 1000 m distance plan when that gives null. For
 * interval modes, requestIntervalRunData loads the lesson from the server, saves it and then calls
 * the caller back.
 */
package com.eldevik.treadmill.data.process.start;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.plan.FreeRunIntervalPlan;
import com.eldevik.treadmill.data.entity.plan.Lesson;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.ui.sport.running.StartRunManager;
import com.eldevik.treadmill.utils.NumberUtils;

public class FreeRunViewModel {
    public SportMode sportMode;
    public String details;
    public Lesson lesson;
    public StartRunManager.RunType runType;

    public FreeRunViewModel(SportMode sportMode, String details, Lesson lesson,
                            StartRunManager.RunType runType) {
        this.sportMode = sportMode;
        this.details = details;
        this.lesson = lesson;
        this.runType = runType;
    }

    /**
     * Only Free and Outdoor are accepted, and any other run type throws AssertionError. The
     * Outdoor branch never reads a lesson, so lesson stays null there because none is stored for
     * outdoor runs.
     */
    public static FreeRunViewModel create(StartRunManager.RunType runType) {
        if (runType == StartRunManager.RunType.Free ||
                runType == StartRunManager.RunType.Outdoor) {
            SportMode sportMode;
            String details;
            Lesson lesson = null;
            if (runType == StartRunManager.RunType.Free) {
                sportMode = SportMode.getSportMode(AppPreferenceManager
                        .getFreeRunSportMode());
                details = AppPreferenceManager.getFreeRunDetails();
                lesson = AppPreferenceManager.getFreeRunPlan();
                // UNKNOWN_NOT_SET means no mode has been stored yet. The default is saved right
                // away, so the next create call finds a real mode and returns it unchanged.
                if (sportMode == SportMode.UNKNOWN_NOT_SET) {
                    FreeRunViewModel viewModel = new FreeRunViewModel(SportMode.FREE_RUN_FREE,
                            AppHolder.getContext().getString(R.string.free_free),
                            null, runType);
                    viewModel.savePreferences();
                    return viewModel;
                } else {
                    return new FreeRunViewModel(sportMode, details, lesson, runType);
                }
            } else {
                sportMode = SportMode.getSportMode(AppPreferenceManager
                        .getOutdoorRunSportMode());
                details = AppPreferenceManager.getOutdoorRunDetails();
                if (sportMode == SportMode.UNKNOWN_NOT_SET) {
                    FreeRunViewModel viewModel = new FreeRunViewModel(SportMode.OUTDOOR_FREE,
                            AppHolder.getContext().getString(R.string.free_free), null, runType);
                    viewModel.savePreferences();
                    return viewModel;
                } else {
                    return new FreeRunViewModel(sportMode, details, lesson, runType);
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Outdoor runs store only the mode and details and never the lesson, and any other run type
     * writes nothing. Returning this lets callers chain the call.
     */
    public FreeRunViewModel savePreferences() {
        if (runType == StartRunManager.RunType.Free) {
            AppPreferenceManager.setFreeRunSportMode(sportMode.getPlanId());
            AppPreferenceManager.setFreeRunDetails(details);
            AppPreferenceManager.setFreeRunPlan(lesson);
        } else if (runType == StartRunManager.RunType.Outdoor) {
            AppPreferenceManager.setOutdoorRunSportMode(sportMode.getPlanId());
            AppPreferenceManager.setOutdoorRunDetails(details);
        }
        return this;
    }

    /**
     * Every mode not listed here, including FREE_RUN_FREE and OUTDOOR_FREE, falls to the free
     * label.
     */
    public String getModeLabel() {
        switch (sportMode) {
            case FREE_RUN_TIME:
            case OUTDOOR_TIME:
                return AppHolder.getContext().getString(R.string.sport_time);
            case FREE_RUN_DISTANCE:
            case OUTDOOR_DISTANCE:
                return AppHolder.getContext().getString(R.string.sport_distance);
            case FREE_RUN_INTERVAL_BEGINNER:
            case FREE_RUN_INTERVAL_MEDIUM:
            case FREE_RUN_INTERVAL_ADVANCED:
            case FREE_RUN_INTERVAL_SUPER:
                return AppHolder.getContext().getString(R.string.sport_interval);
            default:
                return AppHolder.getContext().getString(R.string.sport_free);
        }
    }

    public SportMode getSportMode() {
        return sportMode;
    }

    public String getDetail() {
        return details;
    }

    /**
     * Gives an empty string when no lesson is loaded, so a free, time or distance setup shows no
     * lesson duration.
     */
    public String getDurationMinutes() {
        if (lesson == null) {
            return "";
        }
        return String.valueOf(lesson.getDuration() / 60);
    }

    /**
     * Sex 0 picks the female distance and 1 the male one, and any other value leaves 0. The metres
     * are shown as kilometres, so 5300 becomes 5.3 before it is formatted.
     */
    public String getDistanceText() {
        if (lesson == null) {
            return "";
        }
        int distance = 0;
        int sex = UserInfoManager.getSex();
        if (sex == 0) {
            distance = lesson.getTotal_distance_female();
        } else if (sex == 1) {
            distance = lesson.getTotal_distance_male();
        }
        return NumberUtils.oneDecimalFormat.format(distance / 1000f);
    }

    /**
     * Never returns null: modes that createPlanModel can't handle, such as the outdoor ones or an
     * interval mode without actions, get a 1000 m distance plan.
     */
    public PlanModel getPlanModel() {
        PlanModel planModel = createPlanModel();
        if (planModel == null) {
            planModel = new PlanModel(SportMode.FREE_RUN_DISTANCE, 1000, 0, 30, 0);
        }
        return planModel;
    }

    /**
     * For distance mode, details is read as kilometres, so "2.5" gives 2500 m. For time mode it is
     * read as minutes, so "2.5" gives 150 s. A details value that is null or not a number makes
     * Double.valueOf throw. Interval modes without a lesson or actions fall through to the final
     * return null.
     */
    public final PlanModel createPlanModel() {
        switch (sportMode) {
            case FREE_RUN_DISTANCE:
                int distanceMeter = (int) (Double.valueOf(details) * 1000);
                return new PlanModel(SportMode.FREE_RUN_DISTANCE, distanceMeter, 0, 30, 0);
            case FREE_RUN_TIME:
                int timeSec = (int) (Double.valueOf(details) * 60);
                return new PlanModel(SportMode.FREE_RUN_TIME, 0, timeSec, 30, 0);
            case FREE_RUN_FREE:
                return new PlanModel(30, 0);
            case FREE_RUN_INTERVAL_BEGINNER:
            case FREE_RUN_INTERVAL_MEDIUM:
            case FREE_RUN_INTERVAL_ADVANCED:
            case FREE_RUN_INTERVAL_SUPER:
                if (lesson != null && lesson.getActions() != null) {
                    return new PlanModel(sportMode, lesson.getActions());
                }
        }
        return null;
    }

    /**
     * Gets the same view model back once an interval lesson has been loaded.
     */
    public interface RequestIntervalRunDataCallback {
        void onRunDataReady(FreeRunViewModel viewModel);
    }

    /**
     * The user id must parse as an int, or Integer.parseInt throws before any request is sent.
     * Only the first lesson of the plan is kept, and an empty lesson list throws on get(0). The
     * lesson is saved before the null check, so a null lesson is stored too, but the callback runs
     * only for a non-null one.
     */
    public void requestIntervalRunData(RequestIntervalRunDataCallback callback) {
        RetrofitClient.getInstance().getApiService()
                .getFreeRunIntervalPlan(Integer.parseInt(UserInfoManager.getUserid()), "ch", sportMode.getPlanId())
                .compose(RxResultCompat.transformResult())
                .subscribe(new BaseResultCallBack<FreeRunIntervalPlan>() {
                    @Override
                    public void handleResult(FreeRunIntervalPlan freeRunIntervalPlan) {
                        lesson = freeRunIntervalPlan.getLessons().get(0);
                        savePreferences();
                        if (lesson != null) {
                            callback.onRunDataReady(FreeRunViewModel.this);
                        }
                    }
                });
    }



}
