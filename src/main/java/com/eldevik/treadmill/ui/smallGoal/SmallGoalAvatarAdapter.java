/*
 * Shows one avatar per goal participant in item_small_goal_avatar rows, choosing how the image is
 * loaded from the participant's type.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalContent;
import com.eldevik.treadmill.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SmallGoalAvatarAdapter extends BaseQuickAdapter<SmallGoalContent.ParticipantsBean, BaseViewHolder> {
    public SmallGoalAvatarAdapter(@Nullable List<SmallGoalContent.ParticipantsBean> data) {
        super(R.layout.item_small_goal_avatar, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SmallGoalContent.ParticipantsBean item) {
        // Type 0 loads a user image and type 1 a robot image, both keyed by value as a string with
        // sex UNKNOWN. Any other type leaves the recycled ImageView showing whatever it held
        // before.
        switch (item.type) {
            case 0:
                ImageUtils.loadUserImage(String.valueOf(item.value), ImageUtils.Sex.UNKNOWN, (ImageView) helper.getView(R.id.iv_avatar));
                break;
            case 1:
                ImageUtils.loadRobotImage(String.valueOf(item.value), ImageUtils.Sex.UNKNOWN, (ImageView) helper.getView(R.id.iv_avatar));
                break;
            default:
                break;
        }
    }
}
