/*
 * Lists category articles, each row with a cover image and a title. A tap on a row's container,
 * throttled to one per second, starts FindArticlesWebViewActivity with two extras: an article URL
 * built from a fixed prefix plus the article id, and the tapped item itself as a Parcelable.
 * setDataList swaps in a new list and rebinds every row.
 */
package com.eldevik.treadmill.adapter.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.find.CategoryItemViewData;
import com.eldevik.treadmill.ui.find.FindArticlesWebViewActivity;
import com.eldevik.treadmill.utils.ImageUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class FindCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<CategoryItemViewData> dataList;

    public FindCategoryAdapter(Context context, List<CategoryItemViewData> categoryDataList) {
        this.context = context;
        this.dataList = categoryDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all rows, so viewType is not used.
        View v = LayoutInflater.from(context).inflate(R.layout.item_find_category, null);
        return new ContentViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds nothing when the list is null or empty.
        if (dataList != null && dataList.size() > 0) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            final CategoryItemViewData itemViewData = dataList.get(position);
            ImageUtils.loadUrlInto(itemViewData.getImageUrl(), contentViewHolder.coverImage);
            contentViewHolder.titleText.setText(itemViewData.getArticlesTitle());
            bindArticleClick(contentViewHolder, itemViewData);
        }
    }

    public final void bindArticleClick(ContentViewHolder contentViewHolder, final CategoryItemViewData
            itemViewData) {
        //set item click listener
        RxView.clicks(contentViewHolder.container)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        //start webView
                        Intent intent = new Intent(context, FindArticlesWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        // The URL is the fixed prefix followed directly by the article id; for
                        // example, id 42 gives the prefix plus "42".
                        bundle.putString("web_view_url", "https://articles.example/article/" + itemViewData
                                .getArticleId());
                        // The whole item goes along under web_view_article next to the URL under
                        // web_view_url, so the started activity can read both from its intent
                        // extras.
                        bundle.putParcelable("web_view_article", itemViewData);

                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the list reference rather than copying its entries, so later changes to the passed
     * list appear at the next rebind.
     */
    public void setDataList(List<CategoryItemViewData> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public ImageView coverImage;
        public RelativeLayout container;
        public TextView titleText;
        public View overlayView;

        /**
         * Views are looked up once per holder, when it is created.
         */
        private ContentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleText = (TextView) itemView.findViewById(R.id.text_find_category_title);
            coverImage = (ImageView) itemView.findViewById(R.id.img_find_category_cover);
            container = (RelativeLayout) itemView.findViewById(R.id
                    .rlt_find_category_item_over_layout);
            overlayView = itemView.findViewById(R.id.focus);

        }
    }
}
