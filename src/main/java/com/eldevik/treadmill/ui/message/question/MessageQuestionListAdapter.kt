/*
 * Shows each NtfComplaintype in a row of item_main_question, using its value as the row text.
 * Every row gets a divider except the last.
 */
package com.eldevik.treadmill.ui.message.question

import android.view.View
import com.eldevik.treadmill.R
import com.eldevik.treadmill.data.entity.finish.AppConfigLookupBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MessageQuestionListAdapter(data: MutableList<AppConfigLookupBean.NtfComplaintype>) :
    BaseQuickAdapter<AppConfigLookupBean.NtfComplaintype, BaseViewHolder>(R.layout.item_main_question, data) {

    override fun convert(holder: BaseViewHolder, item: AppConfigLookupBean.NtfComplaintype) {
        holder.setText(R.id.app_name, item.value)
        // With 5 items, only the row at position 4 hides the divider. The VISIBLE branch is needed
        // because recycled holders may still carry GONE from an earlier last row.
        if (data.size - 1 == holder.layoutPosition) {
            holder.getView<View>(R.id.view_line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }
    }

}
