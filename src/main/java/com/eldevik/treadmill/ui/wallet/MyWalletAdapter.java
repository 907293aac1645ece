/*
 * Binds wallet journal entries into list rows, and implements LoadMoreModule so the wallet screen
 * can page more entries into the same list. Each row shows the entry's action text and its time to
 * the minute, built from a timestamp in seconds. Row types 1 and 2 also get an amount, stored in
 * hundredths, shown with its own format string and colour.
 */
package com.eldevik.treadmill.ui.wallet;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.setting.WalletJournalBean;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyWalletAdapter extends BaseQuickAdapter<WalletJournalBean.DataBean, BaseViewHolder>
        implements LoadMoreModule {

    public MyWalletAdapter(List<WalletJournalBean.DataBean> data) {
        super(R.layout.my_wallet_adapter_item, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WalletJournalBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.textview_content, dataBean.user_action);
        // create_time is in seconds, so it is multiplied by 1000L to get milliseconds; the long
        // literal keeps the product from overflowing int, as 1,700,000,000 × 1000 would.
        baseViewHolder.setText(R.id.textview_time, CalendarUtils.formatMillisMinute(dataBean.create_time * 1000L));
        // Only types 1 and 2 set the amount text and colour; any other type sets nothing on the
        // money view.
        switch (dataBean.type) {
            case 1:
                // The amount is held in hundredths and divided as a float, so 1250 becomes "12.5"
                // in the format string.
                baseViewHolder.setText(R.id.textview_money,
                        String.format(AppHolder.getContext().getString(R.string.withdraw_cash_format), String.valueOf((float) dataBean.money / 100)));
                baseViewHolder.setTextColor(R.id.textview_money, AppHolder.getContext().getResources().getColor(R.color.color_ff666666));
                break;
            case 2:
                baseViewHolder.setText(R.id.textview_money,
                        String.format(AppHolder.getContext().getString(R.string.restore_wallet_format), String.valueOf((float) dataBean.money / 100)));
                baseViewHolder.setTextColor(R.id.textview_money, AppHolder.getContext().getResources().getColor(R.color.color_FF2CC08F));
                break;
            default:
                break;
        }
    }
}
