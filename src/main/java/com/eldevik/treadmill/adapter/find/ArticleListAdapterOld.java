/*
 * Shows articles in a RecyclerView, each row with a cover image, title, read count and up to three
 * tags. A tap on a row's container opens the article through CoreUtils.launchArticleWebView with
 * its article id, with clicks throttled to one per second. addItems grows the shared list at the
 * front or the back depending on the swipe-refresh direction, then rebinds every row.
 */
package com.eldevik.treadmill.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.find.ArticleListItemData;
import com.eldevik.treadmill.data.entity.find.Tags;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ArticleListAdapterOld extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ArticleListItemData> dataList;

    public ArticleListAdapterOld(Context context, List<ArticleListItemData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not used.
        View v = LayoutInflater.from(context).inflate(R.layout.item_exercise_article, null);
        return new ArticleListAdapterOld.ContentViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null or empty list binds nothing, and a null entry leaves the reused row showing
        // whatever it was last bound with.
        if (dataList != null && dataList.size() > 0) {
            ArticleListAdapterOld.ContentViewHolder contentViewHolder
                    = (ArticleListAdapterOld.ContentViewHolder) holder;
            final ArticleListItemData itemData = dataList.get(position);
            if (itemData != null) {
                contentViewHolder.titleText.setText(itemData.getTitle());
                contentViewHolder.readCountText.setText(
                        String.format(context.getString(R.string.article_list_item_read_count),
                                itemData.getRead_count()));

                ImageUtils.loadUrlInto(itemData.getImageUrl(), contentViewHolder.coverImage);
                bindTags(itemData, contentViewHolder);
                bindArticleClick(itemData, contentViewHolder);
            }
        }
    }

    public final void bindArticleClick(final ArticleListItemData itemData, ContentViewHolder contentViewHolder) {
        RxView.clicks(contentViewHolder.container)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CoreUtils.launchArticleWebView(context,itemData.getArticleId());
                    }
                });
    }

    public final void bindTags(ArticleListItemData itemData, ContentViewHolder contentViewHolder) {
        // 复用的条目先隐藏全部标签
        contentViewHolder.tagText1.setVisibility(View.GONE);
        contentViewHolder.tagText2.setVisibility(View.GONE);
        contentViewHolder.tagText3.setVisibility(View.GONE);
        List<Tags> tagsList = itemData.getTagList();
        // Only one, two or three tags are shown. A list with four or more shows its first three
        // tags.
        if (tagsList != null && tagsList.size() > 0) {
            int count = Math.min(tagsList.size(), 3);
            // Each case binds exactly its own tag count without falling through. A list of two
            // shows tags 1 and 2, and tag 3 stays hidden from the reset above.
            switch (count) {
                case 3:
                    bindTag1(contentViewHolder, tagsList);
                    bindTag2(contentViewHolder, tagsList);
                    bindTag3(contentViewHolder, tagsList);
                    break;
                case 2:
                    bindTag1(contentViewHolder, tagsList);
                    bindTag2(contentViewHolder, tagsList);
                    break;
                case 1:
                    bindTag1(contentViewHolder, tagsList);
                    break;
            }
        }

    }

    /**
     * Each bindTagN shows its TextView and fills it from list index N minus 1, so the list must
     * hold at least N entries.
     */
    public final void bindTag1(ContentViewHolder contentViewHolder, List<Tags> tagsList) {
        contentViewHolder.tagText1.setVisibility(View.VISIBLE);
        contentViewHolder.tagText1.setText(tagsList.get(0).getName());
    }

    public final void bindTag2(ContentViewHolder contentViewHolder, List<Tags> tagsList) {
        contentViewHolder.tagText2.setVisibility(View.VISIBLE);
        contentViewHolder.tagText2.setText(tagsList.get(1).getName());
    }

    public final void bindTag3(ContentViewHolder contentViewHolder, List<Tags> tagsList) {
        contentViewHolder.tagText3.setVisibility(View.VISIBLE);
        contentViewHolder.tagText3.setText(tagsList.get(2).getName());
    }


    @Override
    public int getItemCount() {
        // Counts entries straight from dataList, which must not be null here.
        return dataList.size();
    }

    /**
     * 按刷新方向添加数据并刷新列表
     */
    public void addItems(List<ArticleListItemData> mDataList, SwipyRefreshLayoutDirection mDirection) {
        // With existing [a, b] and a batch [x, y], TOP gives [x, y, a, b] and any other direction
        // gives [a, b, x, y]. The list passed to the constructor is changed in place, so any
        // holder of that reference sees the new entries.
        if (mDirection == SwipyRefreshLayoutDirection.TOP) {
            dataList.addAll(0, mDataList);
        } else {
            dataList.addAll(mDataList);
        }
        // A full rebind is used whichever end received the batch.
        notifyDataSetChanged();
    }

    /**
     * Looks up its views once when the holder is created, so binding only sets their contents.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public RelativeLayout container;
        public ImageView coverImage;
        public TextView titleText;
        public TextView readCountText;
        public TextView tagText1;
        public TextView tagText2;
        public TextView tagText3;

        private ContentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            container = (RelativeLayout) itemView.findViewById(R.id
                    .item_exercise_article_entire_container);
            coverImage = (ImageView) itemView.findViewById(R.id.item_exercise_article_cover);
            titleText = (TextView) itemView.findViewById(R.id.item_exercise_article_title);
            readCountText = (TextView) itemView.findViewById(R.id
                    .item_exercise_article_read_count);
            tagText1 = (TextView) itemView.findViewById(R.id.item_exercise_article_tag1);
            tagText2 = (TextView) itemView.findViewById(R.id.item_exercise_article_tag2);
            tagText3 = (TextView) itemView.findViewById(R.id.item_exercise_article_tag3);

        }
    }
}
