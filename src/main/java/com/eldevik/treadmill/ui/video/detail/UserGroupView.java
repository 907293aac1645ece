/*
 * Custom view that inflates the user-group layout into itself and fills it from a purchase list.
 * All three constructors chain down to the last one, which attaches the binding, so setPurchases
 * works on any instance. setPurchases always sets the description text. It then loads four
 * avatars, choosing a user or robot image for each entry by its type.
 */
package com.eldevik.treadmill.ui.video.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.course.videoCourse.PurchaseListBean;
import com.eldevik.treadmill.databinding.LayoutUserGroupBinding;
import com.eldevik.treadmill.utils.ImageUtils;

import java.util.List;

public class UserGroupView extends ConstraintLayout {
    private LayoutUserGroupBinding binding;
    public UserGroupView(Context context) {
        this(context,null);
    }

    public UserGroupView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UserGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this and true attaches the inflated layout as children of this view, so the
        // binding's views live inside it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_user_group, this, true);
    }

    /**
     * Avatars are only touched when the list has at least four entries. With a null list or fewer
     * than four entries, only the text changes and the avatar views are left as they were. Entries
     * beyond the fourth are ignored.
     */
    public void setPurchases(String desc,List<PurchaseListBean.PurchaseBean> purchasesBean){
        binding.joinRunNumText.setText(desc);
        if (purchasesBean != null) {
            if(purchasesBean.size()>=4) {
                // Type 1 loads a user image and any other type loads a robot image. Both use an
                // unknown sex and pass the entry's value, turned into a string, as the key.
                if(purchasesBean.get(0).getType()==1) {
                    ImageUtils.loadUserImage(String.valueOf(purchasesBean.get(0).getValue()), ImageUtils.Sex.UNKNOWN, binding.circleAvatar1);
                }else {
                    ImageUtils.loadRobotImage(String.valueOf(purchasesBean.get(0).getValue()), ImageUtils.Sex.UNKNOWN, binding.circleAvatar1);
                }

                if(purchasesBean.get(1).getType()==1) {
                    ImageUtils.loadUserImage(String.valueOf(purchasesBean.get(1).getValue()), ImageUtils.Sex.UNKNOWN, binding.circleAvatar2);
                }else {
                    ImageUtils.loadRobotImage(String.valueOf(purchasesBean.get(1).getValue()), ImageUtils.Sex.UNKNOWN, binding.circleAvatar2);
                }

                if(purchasesBean.get(2).getType()==1) {
                    ImageUtils.loadUserImage(String.valueOf(purchasesBean.get(2).getValue()), ImageUtils.Sex.UNKNOWN, binding.circleAvatar3);
                }else {
                    ImageUtils.loadRobotImage(String.valueOf(purchasesBean.get(2).getValue()), ImageUtils.Sex.UNKNOWN, binding.circleAvatar3);
                }

                if(purchasesBean.get(3).getType()==1) {
                    ImageUtils.loadUserImage(String.valueOf(purchasesBean.get(3).getValue()), ImageUtils.Sex.UNKNOWN, binding.circleAvatar4);
                }else {
                    ImageUtils.loadRobotImage(String.valueOf(purchasesBean.get(3).getValue()), ImageUtils.Sex.UNKNOWN, binding.circleAvatar4);
                }


            }
        }
    }
}
