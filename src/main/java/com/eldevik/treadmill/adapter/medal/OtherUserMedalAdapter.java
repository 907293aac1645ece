/*
 * Lists another user's medals and opens an OtherUserAlertDialog when one is tapped. Each medal is
 * drawn with its _0_1 image from the medal folder, or with a default drawable when that file is
 * missing or empty. Every medal is drawn as earned; there is no not-earned branch. The dialog
 * takes its timestamp from responseMedals at the same position, so both collections must share one
 * order, and responseMedals must be at least as long as medals.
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
import com.eldevik.treadmill.dialog.OtherUserAlertDialog;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;

import java.io.File;
import java.util.List;

public class OtherUserMedalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final List<Medal> medals;
    /**
     * Parallel to medals: entry i holds the timestamp shown for medal i.
     */
    public final ResponseMedal[] responseMedals;

    public OtherUserMedalAdapter(
            Activity activity,
            List<Medal> medals,
            ResponseMedal[] responseMedals) {
        this.activity = activity;
        this.medals = medals;
        this.responseMedals = responseMedals;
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
        File medalImageFile = new File(FileConstants.MEDAL_IMAGE_FOLDER_PATH + "public/medal/img/android/medal_"
                + medals.get(position).getId()
                + "_0_1.png");
        if (CoreUtils.isNonEmptyFile(medalImageFile)) {
            ImageUtils.loadFileIfExists(medalImageFile, contentViewHolder.medalImage);
        } else {
            ImageUtils.loadResourceInto(R.drawable.medal_icon_background, contentViewHolder.medalImage);
        }
        contentViewHolder.medalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row is bound, and the dialog reads both medals and
                // responseMedals at that index.
                showMedalDialog(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return medals.size();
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


    public final void showMedalDialog(int position) {
        OtherUserAlertDialog otherUserAlertDialog = new OtherUserAlertDialog(activity);
        otherUserAlertDialog.show();
        otherUserAlertDialog.setBadgeIcon(new File(FileConstants.MEDAL_IMAGE_FOLDER_PATH + "public/medal/img/android/medal_"
                + medals.get(position).getId()
                + "_1_1.png"));

        // The timestamp is indexed by position with no id matching, so a responseMedals array
        // shorter than medals throws ArrayIndexOutOfBoundsException for the extra positions.
        otherUserAlertDialog.setTimestamp(responseMedals[position].timestamp);
        // The point count fills the medal_point_number format, and the medal's text is passed as
        // the dialog content.
        otherUserAlertDialog.setPointNumber(String.format(activity.getString(R.string.medal_point_number),
                medals.get(position).getPoint_num()));
        otherUserAlertDialog.setContent(medals.get(position).getText());

        otherUserAlertDialog.setDescription(medals.get(position).getDescription());
    }
}
