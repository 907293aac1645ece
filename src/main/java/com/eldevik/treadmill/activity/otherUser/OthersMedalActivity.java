/*
 * Lists the medals another user has earned in a three-column grid, with the top bar titled "him"
 * or "you". initData reads the numeric user id from the intent, sets the title by comparing it
 * with the logged-in id, and queues a DownloadOtherUserMedalListNet request when the id is
 * non-zero. onMedalListLoaded matches the server's medal ids against the locally stored medals. It
 * hands the matches and the raw responses to updateMedalView, which shows the count and fills the
 * grid.
 */
package com.eldevik.treadmill.activity.otherUser;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.medal.OtherUserMedalAdapter;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.medal.Medal;
import com.eldevik.treadmill.data.entity.medal.ResponseMedal;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.medal.DownloadOtherUserMedalListNet;
import com.eldevik.treadmill.data.process.medal.MedalModel;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.view.top.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OthersMedalActivity extends BaseActivity
        implements DownloadOtherUserMedalListNet.DownloadOtherUserMedalInterface {


    @BindView(R.id.tv_medalTotalcount)
    public TextView mMedalCountTextView;
    @BindView(R.id.rv_medalList)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rl_othersMedal)
    public RelativeLayout mOtherUserMedalLayout;

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_other_user_medal);
        ButterKnife.bind(this);

        initData();

    }

    public final void initData() {
        setStatusBarDarkMode(getWindow(),true);
        int mOthersId = getUserIdFromIntent();
        // The logged-in id is stored as a string and parsed here; it is used only for the title.
        int userId = Integer.valueOf(UserInfoManager.getUserid());
        setTopBarTitle(mOthersId, userId);
        // An id of 0 means no id came in, so no request is sent and the grid stays empty.
        if (mOthersId != 0) {
            DownloadOtherUserMedalListNet downloadOtherUserMedalListNet = new DownloadOtherUserMedalListNet(this, mOthersId);
            AppRequest.addRequest(downloadOtherUserMedalListNet.buildRequest());
        }
    }

    @Override
    public void onMedalListLoaded(ResponseMedal[] responseMedals) {
        List<Medal> needShowMedalList = new ArrayList<>();
        List<Medal> medalList = MedalModel.loadAllMedals(); // <-- 本地所有勋章
        Map<Integer, Medal> mMedalMap = new HashMap<>();
        for (Medal medal : medalList) {
            // If local medals repeat an id, the last one put is the one kept.
            mMedalMap.put(medal.getId(), medal);  // 注意map的覆盖
        }

        // Server medals unknown locally are dropped, and the result follows server order; for
        // example, server ids 3, 9, 5 with local ids 3 and 5 give [3, 5].
        for (ResponseMedal rMedal : responseMedals) {
            if (mMedalMap.containsKey(rMedal.medal_id)) {
                needShowMedalList.add(mMedalMap.get(rMedal.medal_id));
            }
        }
        // responseMedals still includes the dropped entries, so the adapter can receive two lists
        // of different lengths.
        updateMedalView(needShowMedalList, responseMedals);
    }

    @Override
    public void onMedalListError(String warnInfo) {

    }

    public final int getUserIdFromIntent() {
        Intent mIntent = getIntent();
        Bundle mBundle = mIntent.getExtras();
        if (mBundle == null) {
            return 0;
        }
        // Reads an int under "KEY_USER_ID", so the result is 0 both when the key is missing and
        // when the bundle is null.
        return mBundle.getInt("KEY_USER_ID");
    }

    public final void updateMedalView(List<Medal> needShowMedalList, ResponseMedal[] responseMedals) {
        // 获取已完成数目
        mMedalCountTextView.setText(String.format(Locale.CHINA, getString(R.string.own_numbers), needShowMedalList.size()));
        // 显示已获得的
        OtherUserMedalAdapter adapter = new OtherUserMedalAdapter(this, needShowMedalList, responseMedals);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(adapter);
    }

    public final void setTopBarTitle(int mOthersId, int userId) {
        // Any id other than the logged-in one shows "him", whatever the other user's gender.
        if (mOthersId != userId) {
            TopBar.setTitle(this,getString(R.string.other_user_him));
        } else {
            TopBar.setTitle(this,getString(R.string.other_user_you));
        }
    }
}
