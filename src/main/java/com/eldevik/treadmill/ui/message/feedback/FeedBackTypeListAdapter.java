/*
 * Binds the feedback type titles (NtfCaseTitle.value) into rounded chips and highlights the chip
 * at selectedPosition. The selection is stored only here, so a caller has to set it and then
 * refresh the rows to redraw.
 */
package com.eldevik.treadmill.ui.message.feedback;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.finish.AppConfigLookupBean;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class FeedBackTypeListAdapter extends BaseQuickAdapter<AppConfigLookupBean.NtfCaseTitle, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no chip is highlighted until one is chosen.
     */
    public int selectedPosition = -1;

    public FeedBackTypeListAdapter(List<AppConfigLookupBean.NtfCaseTitle> list) {
        super(2131493204, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AppConfigLookupBean.NtfCaseTitle feedBackTypeTitleBean) {
        final QMUILinearLayout parentLayout = (QMUILinearLayout) baseViewHolder.getView(R.id.ll_parent);
        parentLayout.setRadius(ScreenUtils.dp2px(getContext(), 15.0F));

        TextView title = (TextView) baseViewHolder.getView(R.id.title);
        title.setText(feedBackTypeTitleBean.value);

        // Compares the row's layout position with the stored index. Colours are set in both
        // branches so recycled rows never keep an old highlight.
        if (baseViewHolder.getLayoutPosition() == selectedPosition) {
            parentLayout.setBackgroundColor(ContextCompat.getColor(getContext(), 2131034196));
            parentLayout.setBorderColor(ContextCompat.getColor(getContext(), 2131034320));
            title.setTextColor(ContextCompat.getColor(getContext(), 2131034320));
        } else {
            parentLayout.setBackgroundColor(ContextCompat.getColor(getContext(), 2131034551));
            parentLayout.setBorderColor(ContextCompat.getColor(getContext(), 2131034285));
            title.setTextColor(ContextCompat.getColor(getContext(), 2131034190));
        }
    }

    /**
     * Only stores the index. Rows keep their old look until the adapter is notified.
     */
    public void setSelectedPosition(int selectPosition) {
        selectedPosition = selectPosition;
    }
}
