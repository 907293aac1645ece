/*
 * Adapter for the record list. For each record it formats the activity code, shows the activity
 * info, and maps the status and bonus_status codes to strings, plus colors for bonus status.
 * Implementing LoadMoreModule gives it the load-more module that SmallGoalRecordActivity uses for
 * paging. Texts and colors come from the AppHolder application context rather than the row's own
 * view.
 */
package com.eldevik.treadmill.ui.smallGoal;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SmallGoalRecordAdapter extends BaseQuickAdapter<SmallGoalListBean.DataBean, BaseViewHolder> implements LoadMoreModule
{
    /**
     * Every row uses the one item layout, and data is the list the activity keeps appending to.
     */
    public SmallGoalRecordAdapter(List<SmallGoalListBean.DataBean> data)
    {
        super(R.layout.layout_small_goal_record_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SmallGoalListBean.DataBean item)
    {
        // activity_code is converted with String.valueOf and inserted into the activity_code
        // format string, so a code of 42 fills the placeholder with "42".
        helper.setText(R.id.activity_code_text_view, String.format(AppHolder.getContext().getString(R.string.activity_code), String.valueOf(item.activity_code)));
        // activity_info is shown as received.
        helper.setText(R.id.small_goal_detail_text_view, item.activity_info);
        // Only STATUS_COMPLETED has its own text. STATUS_UNCOMPLETED and any other value show the
        // uncompleted text.
        switch (item.status)
        {
            case SmallGoalListBean.DataBean.STATUS_UNCOMPLETED:
                helper.setText(R.id.record_status_text_view, AppHolder.getContext().getString(R.string.small_goal_status_10));
                break;
            case SmallGoalListBean.DataBean.STATUS_COMPLETED:
                helper.setText(R.id.record_status_text_view, AppHolder.getContext().getString(R.string.small_goal_status_20));
                break;
            default:
                helper.setText(R.id.record_status_text_view, AppHolder.getContext().getString(R.string.small_goal_status_10));
                break;
        }

        // Any other code, such as 30, shows no bonus status text, so a recycled row keeps
        // nothing from its last item. PAYMENT_FAILED and CONTACT_CUSTOMER share a color.
        switch (item.bonus_status)
        {
            case SmallGoalListBean.DataBean.BONUS_STATUS_NO_BONUS:
                helper.setText(R.id.bonus_status_text_view, AppHolder.getContext().getString(R.string.bonus_record_status_10));
                // Each known bonus code sets both the text and the color.
                helper.setTextColor(R.id.bonus_status_text_view, AppHolder.getContext().getResources().getColor(R.color.color_1E78C8));
                break;
            case SmallGoalListBean.DataBean.BONUS_STATUS_SETTLED:
                helper.setText(R.id.bonus_status_text_view, AppHolder.getContext().getString(R.string.bonus_record_status_20));
                helper.setTextColor(R.id.bonus_status_text_view, AppHolder.getContext().getResources().getColor(R.color.color_bonus_status_20));
                break;
            case SmallGoalListBean.DataBean.BONUS_STATUS_PAYMENT_SUCCESS:
                helper.setText(R.id.bonus_status_text_view, AppHolder.getContext().getString(R.string.bonus_record_status_40));
                helper.setTextColor(R.id.bonus_status_text_view, AppHolder.getContext().getResources().getColor(R.color.color_1BB41B));
                break;
            case SmallGoalListBean.DataBean.BONUS_STATUS_PAYMENT_FAILED:
                helper.setText(R.id.bonus_status_text_view, AppHolder.getContext().getString(R.string.bonus_record_status_50));
                helper.setTextColor(R.id.bonus_status_text_view, AppHolder.getContext().getResources().getColor(R.color.color_39E6E6));
                break;
            case SmallGoalListBean.DataBean.BONUS_STATUS_CONTACT_CUSTOMER:
                helper.setText(R.id.bonus_status_text_view, AppHolder.getContext().getString(R.string.bonus_record_status_60));
                helper.setTextColor(R.id.bonus_status_text_view, AppHolder.getContext().getResources().getColor(R.color.color_39E6E6));
                break;
            default:
                // For unknown codes only the text is set, and this branch makes no color call.
                helper.setText(R.id.bonus_status_text_view, "");
                break;
        }
    }
}
