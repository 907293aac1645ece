/*
 * Shows a list of brands, each with its models laid out as tappable tags, and keeps a single model
 * selected across all brands. Each bind builds a new tag adapter over that brand's model_list, and
 * the tag views draw their mark from the shared is_select flags. A tap calls selectModel, which
 * resets the flags, rebinds every row and stores the indices, and only then is the listener told.
 */
package com.eldevik.treadmill.adapter.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eldevik.treadmill.R
import com.eldevik.treadmill.data.entity.setting.TreadmillListModel
import com.eldevik.treadmill.data.entity.setting.TreadmillModel
import com.eldevik.treadmill.utils.ImageUtils
import com.eldevik.treadmill.view.TagAdapter
import com.eldevik.treadmill.view.TagFlowLayout
import com.eldevik.treadmill.view.viewpager.FlowLayout

class TreadmillSelectAdapter(
    val context: Context,
    private var brandList: MutableList<TreadmillListModel>
) :
    RecyclerView.Adapter<TreadmillSelectAdapter.SimpleViewHolder>() {

    inner class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView = view.findViewById(R.id.deviceTitle)
        val tagFlowLayout: TagFlowLayout = view.findViewById(R.id.tagFlowLayout)
    }

    /**
     * This is replaced on every bind, so it only refers to the tag adapter of the row bound last.
     */
    var tagAdapter: TagAdapter<TreadmillModel>? = null

    interface OnSelectListener {
        /**
         * 选中机型的回调
         */
        fun onModelSelected()
    }

    /**
     * This is the brand index of the selected model, or -1 until a model is selected;
     * selectedPosition is that model's index within the brand's list.
     */
    var selectedFacPosition = -1
        private set
    var selectedPosition = -1
        private set

    var selectListener: OnSelectListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SimpleViewHolder {
        //创建View
        val view = LayoutInflater.from(context).inflate(R.layout.item_treadmill_select, viewGroup, false)
        return SimpleViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return brandList.size
    }


    override fun onBindViewHolder(viewHolder: SimpleViewHolder, pos: Int) {
        //绑定数据到TextView
        viewHolder.titleView.text = brandList[pos].brand_name
        tagAdapter = (object : TagAdapter<TreadmillModel>(brandList[pos].model_list) {
            override fun getView(parent: FlowLayout?, position: Int, t: TreadmillModel): View {
                val contentView = LayoutInflater.from(context).inflate(R.layout.item_treadmill_model, parent, false)
                val txtDeviceName: TextView = contentView.findViewById(R.id.deviceName)
                val imgDevice: ImageView = contentView.findViewById(R.id.deviceImage)
                val txtSelect: View = contentView.findViewById(R.id.deviceSelectView)
                // The mark shows only when is_select is set, so a rebind after selectModel redraws
                // the current choice.
                if (t.is_select) {
                    txtSelect.visibility = View.VISIBLE
                } else {
                    txtSelect.visibility = View.GONE
                }
                txtDeviceName.text = t.model_name
                ImageUtils.loadWithGlide(context, t.img_url, imgDevice)
                return contentView
            }
        })

        viewHolder.tagFlowLayout.adapter = tagAdapter
        viewHolder.tagFlowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // pos is the brand row captured at bind time and position is the model's index
                // within it; the indices are stored before the listener reads them.
                selectModel(pos, position)
                selectListener?.onModelSelected()
                return true
            }
        })
    }

    /**
     * 选择机型
     */
    fun selectModel(facPosition: Int, position: Int) {
        // All flags are cleared first so that at most one model stays selected.
        for (i in brandList.indices) {
            for (j in brandList[i].model_list.indices) {
                brandList[i].model_list[j].is_select = false
            }
        }
        brandList[facPosition].model_list[position].is_select = true
        // Every row is rebound, which rebuilds the tag views and redraws the marks.
        notifyDataSetChanged()
        selectedFacPosition = facPosition
        selectedPosition = position
    }
}
