/*
 * Binds a single-choice list of key-value options, showing each value as a row title.
 * selectedPosition, -1 when nothing is chosen, is the only selection state. A row tap stores its
 * position, rebinds every row so the marker button shows on just that row, and then passes the
 * click to the adapter's item-click listener. The divider is hidden on the last row.
 */
package com.eldevik.treadmill.ui.message.question

import android.view.View
import com.eldevik.treadmill.R
import com.eldevik.treadmill.data.entity.BaseKeyValueData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class MessageQuestionSelectAdapter(data: MutableList<BaseKeyValueData>) :
    BaseQuickAdapter<BaseKeyValueData, BaseViewHolder>(2131493208, data) {

    var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: BaseKeyValueData) {
        holder.setText(R.id.tv_title, item.value)
        with(holder.itemView) {
            onClick {
                selectedPosition = holder.layoutPosition
                notifyDataSetChanged()
                setOnItemClick(it, holder.layoutPosition)
            }
        }
        val selectButtonTag = holder.getView<QMUIRoundButton>(R.id.rb_select)
        if (selectedPosition == holder.layoutPosition) {
            selectButtonTag.visibility = View.VISIBLE
        } else {
            selectButtonTag.visibility = View.GONE
        }

        // With 3 items, only position 2 hides its divider.
        if (data.size - 1 == holder.layoutPosition) {
            holder.getView<View>(R.id.dv).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.dv).visibility = View.VISIBLE
        }
    }
}
