/*
 * Shows a horizontal strip of medal icons, one per medal id. Each icon loads from a downloaded
 * image in the medal folder, or from a default drawable when that file is missing or empty. A tap
 * on any icon opens a medal screen: the medals of userId when the adapter was built for the
 * ranking screen, otherwise the current user's medal screen. Each view holder records its layout's
 * start margin when it is created, so binding can restore that margin.
 */
package com.eldevik.treadmill.adapter.medal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class HorizontalMedalRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Medal ids in display order; the list's size is the item count and each id picks the image
     * file.
     */
    public final List<Integer> medalIds;
    public final int userId;
    /**
     * Chooses which medal screen a tap opens; userId is used only when this is true.
     */
    public final boolean isFromRankingFragment;

    public HorizontalMedalRecyclerAdapter(
            Context context,
            List<Integer> userMedalArray,
            boolean isFormRankingFragment,
            int userId) {
        this.context = context;
        medalIds = userMedalArray;
        this.isFromRankingFragment = isFormRankingFragment;
        this.userId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.horizontal_medal_recycler_item_view, null);
        return new contentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        contentViewHolder contentViewHolder = (contentViewHolder) holder;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentViewHolder.container.getLayoutParams();

        // Only position 0 gets a 20 dp start margin, and every other position gets back the
        // layout's own margin. Without that reset, a recycled holder that last showed position 0
        // would keep the 20 dp.
        if (position == 0) {
            layoutParams.setMarginStart(ScreenUtils.dp2px(context, 20));
        } else {
            layoutParams.setMarginStart(contentViewHolder.defaultMarginStart);
        }
        // For id 12 the path ends in public/medal/img/android/medal_12_0_1.png under
        // MEDAL_IMAGE_FOLDER_PATH.
        File medalImageFile = new File(FileConstants.MEDAL_IMAGE_FOLDER_PATH + "public/medal/img/android/medal_"
                + String.valueOf(medalIds.get(position))
                + "_0_1.png");
        if (CoreUtils.isNonEmptyFile(medalImageFile)) {
            ImageUtils.loadFileIfExists(medalImageFile, contentViewHolder.medalImage);
        } else {
            ImageUtils.loadResourceInto(R.drawable.medal_icon_background, contentViewHolder.medalImage);
        }

        // throttleFirst passes the first tap and ignores further taps for one second, so a quick
        // double tap opens the screen once.
        RxView.clicks(contentViewHolder.container).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (isFromRankingFragment) {
                            CoreUtils.launchOthersMedal(context, userId);
                        } else {
                            CoreUtils.launchMedal(context);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return medalIds.size();
    }

    public class contentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView medalImage;
        public final RelativeLayout container;
        public final View itemView;
        private final int defaultMarginStart;

        public contentViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            medalImage = itemView.findViewById(R.id.medal_image_icon);
            container = itemView.findViewById(R.id.medal_relative_layout_container);
            // The margin is read in the constructor, before any bind changes the params, so it
            // holds the layout's original start margin.
            defaultMarginStart = ((RelativeLayout.LayoutParams) container.getLayoutParams()).getMarginStart();
        }
    }
}
