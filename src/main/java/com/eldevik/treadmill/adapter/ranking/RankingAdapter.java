/*
 * Backs a list view whose first row is a header showing the user's own ranking from rankingInfo,
 * followed by one row per RankingElement at list index position - 1. getView inflates a layout for
 * each view type and stores a holder of its views as the view's tag, then reads that holder back
 * when a recycled view arrives before binding the header or a row. updateData swaps in a new list
 * and ranking info together and refreshes; until rankingInfo is set, the header is left unbound.
 * Tapping a row calls CoreUtils.launchOtherUser with that row's user_id and logs an analytics
 * event.
 */
package com.eldevik.treadmill.adapter.ranking;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.ranking.RankingElement;
import com.eldevik.treadmill.data.entity.ranking.RankingInfo;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankingAdapter extends BaseAdapter {

    public final Activity activity;
    /**
     * Replaced, not copied, by updateData; getCount and getView index it directly.
     */
    public List<RankingElement> rankingList;
    /**
     * Null until updateData runs; while it is null, getView skips binding the header row.
     */
    public RankingInfo rankingInfo;
    /**
     * Order matters: getFrequencyText compares indices 0 to 3 in turn against the daily, weekly,
     * monthly and total labels.
     */
    public String[] frequencies = {"daily", "weekly", "monthly", "total"};

    public RankingAdapter(List<RankingElement> rankingList, Activity activity) {
        this.rankingList = rankingList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // One extra row for the header, so an empty ranking list still shows position 0.
        return rankingList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the header row, which has no list element.
        return position == 0 ? null : rankingList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Two types, 0 for the header and 1 for rows; the list view hands back a convertView only for
     * a position of the same type, which is what lets the getTag casts below match.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolderTitle titleHolder = null;
        ViewHolderItem itemHolder = null;
        // A new view gets its holder attached as a tag; a recycled one already carries the holder
        // for its type.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.adapter_ranking_title, parent, false);
                    titleHolder = new ViewHolderTitle();
                    titleHolder.avatar = (de.hdodenhof.circleimageview.CircleImageView) convertView.findViewById(R.id.avatar);
                    titleHolder.distanceText = (TextView) convertView.findViewById(R.id.text_distance);
                    titleHolder.nicknameText = (TextView) convertView.findViewById(R.id.text_nickname);
                    titleHolder.rankingText = (TextView) convertView.findViewById(R.id.text_ranking);
                    titleHolder.noDataText = (TextView) convertView.findViewById(R.id.text_no_data);
                    titleHolder.rankLayout = (LinearLayout) convertView.findViewById(R.id.layout_ranking);
                    titleHolder.rankingHint = (TextView) convertView.findViewById(R.id.text_ranking_hint);
                    convertView.setTag(titleHolder);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.adapter_ranking_item, parent, false);
                    itemHolder = new ViewHolderItem();
                    itemHolder.rankIcon = (ImageView) convertView.findViewById(R.id.img_rank_icon);
                    itemHolder.nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                    itemHolder.distance = (TextView) convertView.findViewById(R.id.text_distance);
                    itemHolder.rankText = (TextView) convertView.findViewById(R.id.tv_rank_icon);
                    itemHolder.avatar = (ImageView) convertView.findViewById(R.id.img_avatar);
                    convertView.setTag(itemHolder);
                    break;
            }
            } else {
            switch (type) {
                case 0:
                    titleHolder = (ViewHolderTitle) convertView.getTag();
                    break;
                case 1:
                    itemHolder = (ViewHolderItem) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case 0:
                // Without ranking info, the header keeps whatever its layout or an earlier binding
                // shows.
                if (rankingInfo == null) {
                    break;
                }

                // The header avatar is loaded with no user id, unlike rows, which pass
                // data.user_id.
                ImageUtils.loadUserAvatar(titleHolder.avatar);

                titleHolder.nicknameText.setText(rankingInfo.selfRanking.nickname);

                titleHolder.distanceText.setText(MileUtils.getInstance().formatMeters(rankingInfo.selfRanking.distance, true));
                // A distance of 0 is treated as no data: the rank block is hidden and the no-data
                // text shows the frequency label, e.g. frequency "weekly" gives R.string.weekly.
                // In the other branch, noDataText is INVISIBLE rather than GONE, so it still takes
                // up space.
                if (rankingInfo.selfRanking.distance == 0) {
                    titleHolder.rankLayout.setVisibility(View.GONE);
                    titleHolder.noDataText.setVisibility(View.VISIBLE);
                    titleHolder.rankingText.setVisibility(View.GONE);
                    titleHolder.rankingHint.setVisibility(View.GONE);
                    titleHolder.noDataText.setText(getFrequencyText(rankingInfo));
                } else {
                    titleHolder.rankLayout.setVisibility(View.VISIBLE);
                    titleHolder.noDataText.setVisibility(View.INVISIBLE);
                    titleHolder.rankingText.setVisibility(View.VISIBLE);
                    titleHolder.rankingHint.setVisibility(View.VISIBLE);
                    titleHolder.rankingText.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
                    titleHolder.rankingText.setText(String.valueOf(rankingInfo.selfRanking.ranking));
                }
                break;
            case 1:
                // Rows start at position 1, so the element index is position - 1.
                final RankingElement data = rankingList.get(position - 1);

                loadAvatar(data, itemHolder);

                bindItemView(data, itemHolder);

                bindClickListener(convertView, data);

                break;
        }
        return convertView;
    }

    /**
     * Setting a new listener replaces any listener left on a recycled view, so a tap uses this
     * row's data.
     */
    public final void bindClickListener(View convertView, final RankingElement data) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreUtils.launchOtherUser(activity, data.user_id);
                MobclickAgent.onEvent(activity, "umeng_1_2_1_16");
            }
        });
    }

    public final void loadAvatar(RankingElement data, ViewHolderItem holder) {
        ImageUtils.loadUserImage(data.user_id, ImageUtils.Sex.UNKNOWN, holder.avatar);
    }

    /**
     * Every branch sets the visibility of both the icon and the text because the holder may come
     * from a row of another rank. Ranks 1, 2 and 3 show a place icon, and any other rank shows its
     * number, e.g. 7 shows "7".
     */
    public final void bindItemView(RankingElement data, ViewHolderItem holder) {
        holder.rankText.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

        holder.distance.setText(MileUtils.getInstance().formatMeters(data.distance, true));

        holder.nickname.setText(data.nickname);

        switch (data.ranking) {
            case 1:
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankText.setVisibility(View.INVISIBLE);
                holder.rankIcon.setImageResource(R.drawable.ic_first_place_pink);
                break;
            case 2:
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankText.setVisibility(View.INVISIBLE);
                holder.rankIcon.setImageResource(R.drawable.ic_second_place_pink);
                break;
            case 3:
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankText.setVisibility(View.INVISIBLE);
                holder.rankIcon.setImageResource(R.drawable.ic_third_place_pink);
                break;
            default:
                holder.rankIcon.setVisibility(View.INVISIBLE);
                holder.rankText.setVisibility(View.VISIBLE);
                holder.rankText.setText(String.valueOf(data.ranking));
        }
    }

    /**
     * Both references are stored as given; notifyDataSetChanged makes the list view call getCount
     * and getView again.
     */
    public void updateData(List<RankingElement> rankingList, RankingInfo rankingInfo) {
        this.rankingList = rankingList;
        this.rankingInfo = rankingInfo;
        notifyDataSetChanged();
    }

    /**
     * Compares frequency against the frequencies array in order and returns the matching localized
     * label; any other value yields an empty string.
     */
    public final String getFrequencyText(RankingInfo rankingInfo) {
        if (rankingInfo.frequency.equals(frequencies[0])) {
            return AppHolder.getInstance().getString(R.string.daily);
        } else if (rankingInfo.frequency.equals(frequencies[1])) {
            return AppHolder.getInstance().getString(R.string.weekly);
        } else if (rankingInfo.frequency.equals(frequencies[2])) {
            return AppHolder.getInstance().getString(R.string.monthly);
        } else if (rankingInfo.frequency.equals(frequencies[3])) {
            return AppHolder.getInstance().getString(R.string.total_text);
        } else {
            return "";
        }
    }

    /**
     * Views of the header layout, found once at inflation.
     */
    public class ViewHolderTitle {
        public CircleImageView avatar;
        public TextView nicknameText;
        public TextView distanceText;
        public TextView noDataText;
        public TextView rankingText;
        public TextView rankingHint;
        public LinearLayout rankLayout;
    }

    /**
     * Views of a ranking row; rankIcon and rankText share the rank slot, and only one of them is
     * shown at a time.
     */
    public class ViewHolderItem {
        public ImageView rankIcon;
        public ImageView avatar;
        public TextView nickname;
        public TextView distance;
        public TextView rankText;
    }
}
