/*
 * Shows a grid of all medals, drawing each as earned or not earned by whether it appears in
 * receivedMedals, and opens a MedalActivityDialog when a medal is tapped. Earned medals use the
 * _0_1 image in the list and _1_1 in the dialog, along with the earning timestamp and the point
 * count. Medals not yet earned use _0_0 and _1_0, along with the points still needed. In the list,
 * either image falls back to a default drawable when its file is missing or empty. updateMedals
 * swaps both lists and rebinds every item.
 */
package com.eldevik.treadmill.adapter.medal;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.medal.Medal;
import com.eldevik.treadmill.data.entity.medal.ResponseMedal;
import com.eldevik.treadmill.data.process.medal.MedalModel;
import com.eldevik.treadmill.dialog.MedalActivityDialog;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class MedalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * medals sets the item count and order; receivedMedals is only checked for membership.
     */
    public List<Medal> medals;
    public List<Medal> receivedMedals;

    public MedalAdapter(Activity activity, List<Medal> medals, List<Medal> receivedMedals) {
        this.activity = activity;
        this.medals = medals;
        this.receivedMedals = receivedMedals;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.medal_adapter_badge_view, null);
        return new contentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        contentViewHolder contentViewHolder = (contentViewHolder) holder;
        contentViewHolder.medalName.setText(medals.get(position).getText());

        // Membership is tested with List.contains, so it follows Medal's equals rather than
        // comparing ids here.
        if (receivedMedals.contains(medals.get(position))) {
            File badgeFile = new File(FileConstants.MEDAL_IMAGE_FOLDER_PATH +
                    "public/medal/img/android/medal_" + medals.get(position).getId() +
                    "_0_1.png");
            if (CoreUtils.isNonEmptyFile(badgeFile)) {
                ImageUtils.loadFileIfExists(badgeFile, contentViewHolder.medalImage);
            } else {
                ImageUtils.loadResourceInto(R.drawable.medal_icon_background, contentViewHolder.medalImage);
            }
            // The listener captures position at bind time, and the dialog reads medals at that
            // index when the icon is tapped.
            contentViewHolder.medalImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMedalDialog(position, true);
                }
            });

        } else {
            File badgeFile = new File(FileConstants.MEDAL_IMAGE_FOLDER_PATH +
                    "public/medal/img/android/medal_" + medals.get(position).getId() +
                    "_0_0.png");

            // The file must exist and have a length above zero; otherwise the default background
            // drawable is shown.
            if (badgeFile.exists() && badgeFile.length() > 0) {
                ImageUtils.loadFileIfExists(badgeFile, contentViewHolder.medalImage);
            } else {
                ImageUtils.loadResourceInto(R.drawable.medal_icon_background, contentViewHolder.medalImage);
            }

            contentViewHolder.medalImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMedalDialog(position, false);
                }
            });

        }
    }

    public class contentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView medalImage;
        public final TextView medalName;
        public final View itemView;

        public contentViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            medalImage = itemView.findViewById(R.id.all_medal_icon_image_view);
            medalName = itemView.findViewById(R.id.all_medal_medal_name_text_view);
        }
    }

    @Override
    public int getItemCount() {
        return medals.size();
    }

    /**
     * position indexes medals. In the received branch the local user medal array gives the
     * timestamp of the entry with that medal's id.
     */
    public final void showMedalDialog(final int position, boolean isGetBadge) {
        // The local records of earned medals are read on every tap, and only the earned branch
        // uses them.
        ResponseMedal[] responseMedals = MedalModel.getLocalUserMedals();
        MedalActivityDialog medalActivityDialog;
        if (isGetBadge) {
            medalActivityDialog = new MedalActivityDialog(activity, true);
            medalActivityDialog.show();
            medalActivityDialog.setBadgeFile(new File(
                    FileConstants.MEDAL_IMAGE_FOLDER_PATH + "public/medal/img/android/medal_" + medals.get(position).getId()
                            + "_1_1.png"));

            // The timestamp is the local user medal entry with the tapped medal's id. When no entry
            // has it, positions past the end of the local array take the last entry's timestamp.
            int index = position;
            // The loop does not break, so with duplicate ids the last matching entry wins. With no
            // match and position inside the array, the entry at position itself supplies the
            // timestamp.
            for (int i = 0; i < responseMedals.length; i++) {
                if (responseMedals[i].medal_id == medals.get(position).getId()) {
                    index = i;
                }
            }
            // Example: position 5, three local entries and no matching id. index stays 5, which is
            // above 2, so entry 2's timestamp is shown.
            if (index > responseMedals.length - 1) {
                medalActivityDialog.setTimestamp(responseMedals[responseMedals.length - 1].timestamp);
            } else {
                medalActivityDialog.setTimestamp(responseMedals[index].timestamp);
            }

            medalActivityDialog.setPointNumber(medals.get(position).getPoint_num());
            String point = activity.getString(R.string.medal_point_number);
            medalActivityDialog.setPointNumberText(String.format(Locale.CHINA, point, medals.get(position).getPoint_num()));
            // Only the earned dialog gets setPointNumber and bindClickListeners; the other branch
            // sets just the needed-points text.
            medalActivityDialog.bindClickListeners();
        } else {
            medalActivityDialog = new MedalActivityDialog(activity, false);
            medalActivityDialog.show();
            medalActivityDialog.setPointNumberText(
                    String.format(Locale.CHINA, activity.getString(R.string.medal_need_point_number), medals.get(position).getPoint_num()));
            medalActivityDialog.setBadgeFile(new File(
                    FileConstants.MEDAL_IMAGE_FOLDER_PATH + "public/medal/img/android/medal_" + medals.get(position).getId()
                            + "_1_0.png"));
        }
        // The name and description are set in both branches, after the fields specific to each
        // branch.
        medalActivityDialog.setMedalName(medals.get(position).getText());
        medalActivityDialog.setDescription(medals.get(position).getDescription());
    }

    /**
     * 更新勋章显示的内容
     */
    public void updateMedals(List<Medal> medals, List<Medal> receivedMedals) {
        this.medals = medals;
        this.receivedMedals = receivedMedals;
        // notifyDataSetChanged rebinds every visible item, so each row checks its membership again
        // against the new receivedMedals.
        notifyDataSetChanged();
    }
}
