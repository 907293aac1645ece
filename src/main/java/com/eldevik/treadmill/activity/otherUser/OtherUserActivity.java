/*
 * Shows another user's profile: avatar, nickname, level, totals, gender, recent medals and a
 * histogram. initView reads the user id from the intent, queues a DownloadOtherInfoPageNet request
 * with this activity as its listener, and wires throttled click handlers. onSuccess passes the
 * response text to updateUserInfo, which parses it into mUserInfoPage and fills the views from it.
 * The avatar comes from a local preview file keyed by user id, and the same file decides whether
 * tapping the avatar opens the full-size icon screen.
 */
package com.eldevik.treadmill.activity.otherUser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.activity.setting.OriginalIconActivity;
import com.eldevik.treadmill.adapter.medal.HorizontalMedalRecyclerAdapter;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.userinfo.OtherUserInfoPage;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.level.LevelModel;
import com.eldevik.treadmill.data.oldnet.userinfo.DownloadOtherInfoPageNet;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.BitmapUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.view.histogram.OtherUserMedalHistogramView;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class OtherUserActivity extends BaseActivity implements
        DownloadOtherInfoPageNet.DownloadOtherUserInfoPageNetInterface {

    @BindView(R.id.iv_iconImage)
    public CircleImageView mIconImageView;

    @BindView(R.id.tv_unpdateTime)
    public TextView mNicknameTextView;

    @BindView(R.id.tv_level)
    public TextView mLevelTextView;

    @BindView(R.id.tv_days)
    public TextView mTotalDayTextView;

    @BindView(R.id.tv_distance)
    public TextView mTotalDistanceTextView;

    @BindView(R.id.tv_courseTotaltime)
    public TextView mTotalCountTextView;

    @BindView(R.id.tv_yesterdayContent)
    public TextView mContentTextView;

    @BindView(R.id.rl_medal)
    public RelativeLayout mOtherMedalLayout;

    @BindView(R.id.rv_medalList)
    public RecyclerView mRecyclerView;

    @BindView(R.id.view_histogram)
    public OtherUserMedalHistogramView mHistogramView;

    @BindView(R.id.rl_ohterUser)
    public RelativeLayout mActivityOtherUser;

    @BindView(R.id.tv_point)
    public TextView mPointTextView;

    @BindView(R.id.iv_back)
    public ImageView mBack;

    @BindView(R.id.iv_gender)
    public ImageView genderImageView;

    @BindView(R.id.tv_routine_distance_unit)
    public TextView distanceUnitTextView;

    @BindView(R.id.tv_fitness_report_total_distance_unit)
    public TextView fitnessReportUnitTextView;

    /**
     * Holds the parsed profile; updateUserInfo fills it, and updateGender, setupMedalList and
     * getRelationText read from it.
     */
    public OtherUserInfoPage mUserInfoPage;
    /**
     * Kept as a string from the intent; Integer.valueOf turns it into a number for the medal
     * screen and the medal adapter.
     */
    public String mUserId;


    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_other_user);
        ButterKnife.bind(this);
        // Comes back as "" when the intent has no extras.
        mUserId = getUserIdFromIntent();
        // 创建了一个request请求OtherUserPage数据
        DownloadOtherInfoPageNet net = new DownloadOtherInfoPageNet(this, mUserId);
        AppRequest.addRequest(net.buildRequest());
        mUserInfoPage = new OtherUserInfoPage();
        setupClickListeners();
    }

    /**
     * throttleFirst lets the first click in each window through and drops the rest, so taps within
     * one second (two seconds for the avatar) open a screen or finish only once.
     */
    public final void setupClickListeners() {
        setStatusBarDarkMode(getWindow(), false);
        setUnitTexts();
        // 返回按钮
        RxView.clicks(mBack).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Action1<Void>) aVoid -> finish());
        // 勋章按钮
        RxView.clicks(mOtherMedalLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Action1<Void>) aVoid -> CoreUtils.launchOthersMedal(this, Integer.valueOf(mUserId)));
        // 头像按钮
        RxView.clicks(mIconImageView).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe((Action1<Void>) o -> openUserIconPreview());
    }

    /**
     * Unit labels go through MileUtils.replaceKmUnit so they match the unit that
     * formatMeterDistance uses for the totals.
     */
    public final void setUnitTexts() {
        distanceUnitTextView.setText(MileUtils.getInstance().replaceKmUnit(getString(R.string.routine_data_distance_total_mile)));
        fitnessReportUnitTextView.setText(MileUtils.getInstance().replaceKmUnit(getString(R.string.fitness_report_total_distance)));
    }


    /**
     * 用户信息、勋章等各种ui
     *
     * @param data data
     */
    public final void updateUserInfo(String data) {
        // Skips all view updates when the response arrives after the activity has begun finishing.
        if (isFinishing()) return;
        mUserInfoPage.parseJson(data);
        mTotalDayTextView.setText(String.valueOf(mUserInfoPage.getDay()));
        mTotalCountTextView.setText(String.valueOf(mUserInfoPage.getCount()));
        mTotalDistanceTextView.setText(MileUtils.getInstance().formatMeterDistance(mUserInfoPage.getDistance(), true));
        // The point count is formatted into the courseid_point_content string.
        mPointTextView.setText(String.format(getString(R.string.courseid_point_content), mUserInfoPage.getPoint()));
        mNicknameTextView.setText(mUserInfoPage.getNickname());
        mContentTextView.setText(getRelationText());

        // 等级
        LevelModel levelModel = new LevelModel();
        int level = mUserInfoPage.getLevel();
        // The format receives the numeric level first and then LevelModel's text for that level.
        mLevelTextView.setText(String.format(getString(R.string.otheruser_level), level, levelModel.getLevelText(level)));

        loadIcon();

        // 性别
        updateGender();

        // 勋章列表
        setupMedalList();

        // 直方图
        mHistogramView.setData(mUserInfoPage.getBarList());
        // setData comes first so the entrance animation plays over the new bars.
        mHistogramView.playEntranceAnimation();
    }

    // 性别
    public final void updateGender() {
        // Any sex value other than SEX_MALE shows the female icon.
        if (mUserInfoPage.getSex() == UserInfoManager.SEX_MALE) {
            genderImageView.setImageResource(R.drawable.new_male);
        } else {
            genderImageView.setImageResource(R.drawable.new_female);
        }
    }
    // 加载头像
    public final void loadIcon() {
        File avatarFile = FileConstants.getUserImagePreviewFile(mUserId);
        // A missing or zero-length file counts as no avatar, and the default icon is shown
        // instead.
        if (avatarFile.exists() && avatarFile.length() > 0) {
            Bitmap bitmap = BitmapUtils.decodeFile(avatarFile);
            mIconImageView.setImageBitmap(bitmap);
        } else {
            setDefaultIcon();
        }
    }
    // 加载勋章列表
    public final void setupMedalList() {
        // The adapter and the horizontal layout manager are set only when the user has at least
        // one recent medal; with none, the list stays unset.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (mUserInfoPage.getLast_medals().size() > 0) {
            if (mUserInfoPage != null) {
                // Passes true and the numeric user id on to HorizontalMedalRecyclerAdapter.
                HorizontalMedalRecyclerAdapter adapter = new HorizontalMedalRecyclerAdapter(this, mUserInfoPage.getLast_medals(), true, Integer.valueOf(mUserId));
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onSuccess(String data) {
        updateUserInfo(data);
    }

    @Override
    public void onFailure() {
    }

    // 默认头像
    public final void setDefaultIcon() {
        Bitmap modeMap = BitmapFactory.decodeResource(this.getResources(), R.drawable.f_h_icon);
        mIconImageView.setImageBitmap(modeMap);
    }

    // 展示用户大头像
    public final void openUserIconPreview() {
        File previewFile = FileConstants.getUserImagePreviewFile(mUserId);
        // Opens the full-size icon only when the preview file that loadIcon reads exists and is
        // non-empty; otherwise the tap does nothing.
        if (previewFile.exists() && previewFile.length() > 0) {
            Bundle bundle = new Bundle();
            // OriginalIconActivity receives the id as a string under "KEY_USER_ID".
            bundle.putString("KEY_USER_ID", mUserId);
            Intent intent = new Intent(this, OriginalIconActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    // "你" 和 "他/她"
    public final String getRelationText() {
        // On one's own profile this reads "you"; otherwise gender picks "him" for SEX_MALE and
        // "her" for any other value.
        if (mUserId.equals(UserInfoManager.getUserid())) {
            return getString(R.string.other_user_you);
        }
        if (mUserInfoPage.getSex() == UserInfoManager.SEX_MALE) {
            return getString(R.string.other_user_him);
        } else {
            return getString(R.string.other_user_her);
        }
    }


    /**
     * Reads "KEY_TO_OTHER_ACTIVITY"; returns "" when there are no extras, and the bundle's result
     * when the key is absent.
     */
    public final String getUserIdFromIntent() {
        Intent mIntent = getIntent();
        Bundle mBundle = mIntent.getExtras();
        if (mBundle != null) {
            return mBundle.getString("KEY_TO_OTHER_ACTIVITY");
        }
        return "";
    }
}
