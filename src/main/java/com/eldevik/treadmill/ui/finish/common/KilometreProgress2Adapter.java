/*
 * Binds one row per KiloMeterProgress, showing the split time, the cumulative distance mark and a
 * progress bar. The progress bar's colour depends on the fraction of the split. The distance label
 * comes from the row's position, not from the item, so the list order has to match the split
 * order.
 */
package com.eldevik.treadmill.ui.finish.common;

import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.finish.KiloMeterProgress;
import com.eldevik.treadmill.utils.CoreUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class KilometreProgress2Adapter extends BaseQuickAdapter<KiloMeterProgress, BaseViewHolder> {


    public KilometreProgress2Adapter(@Nullable List<KiloMeterProgress> data) {
        super(R.layout.item_kilometerprogress_layout, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, KiloMeterProgress kiloMeterProgress) {
        int duration = kiloMeterProgress.getDuration();

        // The duration in seconds is passed to CoreUtils.formatMinutesSeconds to build the time
        // label.
        String progressTextValue = CoreUtils.formatMinutesSeconds(duration);
        baseViewHolder.setText(R.id.time, progressTextValue);
        // Each row stands for 500 units, and the label is cumulative: position 0 shows 500 and
        // position 3 shows 2000.
        baseViewHolder.setText(R.id.distance, String.format(AppHolder.getContext().getString(R.string.finish_split_distance),
                String.valueOf((baseViewHolder.getLayoutPosition() + 1) * 500)));

        //初始化进度条
        ProgressBar progressBar = baseViewHolder.getView(R.id.progress);
        progressBar.setMax(100);
        // The fraction is scaled to the 0 to 100 range, and the int cast truncates, so 0.37 gives
        // 37 and 0.999 gives 99.
        progressBar.setProgress((int)(kiloMeterProgress.getPercentage() * 100));
        // A fraction of exactly 0.5 or more gets the blue drawable, and anything lower gets the
        // green one.
        if(kiloMeterProgress.getPercentage() >= 0.5){
            progressBar.setProgressDrawable(baseViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.item_progress_blue));
        }else{
            progressBar.setProgressDrawable(baseViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.item_progress_green));
        }

    }
}
