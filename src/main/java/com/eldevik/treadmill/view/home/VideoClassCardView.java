/*
 * Builds a card with a three-column grid of video classes, where a click on any item opens the
 * video class screen. initView fills a local list through addSampleClasses and hands it to
 * VideoClassCardListAdapter. It then installs a grid layout manager that never scrolls vertically.
 * The list holds nine entries, all named "name", each with a two-colour background pair, so the
 * grid shows three full rows.
 */
package com.eldevik.treadmill.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.home.VideoClassCardListAdapter;
import com.eldevik.treadmill.data.entity.course.videoCourse.VideoClassBean;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoClassCardView extends ConstraintLayout {
    public VideoClassCardView(Context context) {
        this(context, null);
    }

    public VideoClassCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoClassCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_class_card_view, this, true);
        initView(view);
    }

    public final void initView(View view) {
        // The list is created on each initView call; after this method returns, only the adapter
        // holds it.
        List<VideoClassBean> videoClassBeanList = new ArrayList<>();
        addSampleClasses(videoClassBeanList);
        // The cast requires call_layout in the layout to be a QMUIConstraintLayout, which provides
        // setRadius for the 6 dp rounded corners.
        QMUIConstraintLayout qmuiConstraintLayout = (QMUIConstraintLayout) view.findViewById(R.id.call_layout);
        qmuiConstraintLayout.setRadius(ScreenUtils.dpToPx(getContext(), 6.0F));
        RecyclerView rvClassList = view.findViewById(R.id.rv_class_list);
        VideoClassCardListAdapter videoClassCardListAdapter = new VideoClassCardListAdapter(videoClassBeanList);
        videoClassCardListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is ignored, so every item leads to the same screen.
                CoreUtils.launchVideoClass(getContext());
            }
        });
        // grid is laid out inside the home page, so it does not scroll by itself
        rvClassList.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvClassList.setAdapter(videoClassCardListAdapter);
    }

    /**
     * Appends nine entries: three with distinct colour pairs, then six that share one pair. With
     * three columns, the first row shows the distinct pairs and the next two rows show the shared
     * pair.
     */
    public final void addSampleClasses(List<VideoClassBean> videoClassBeanList) {
        VideoClassBean videoClassBean1 = new VideoClassBean();
        videoClassBean1.setVideoClassName("name");
        // Each array holds two ARGB colours with full alpha (0xFF prefix), passed to the bean as
        // its background colours.
        int colors1[] = {0xFFFFEBEF, 0xFFFDDDF0};
        videoClassBean1.setBackgroundColors(colors1);
        videoClassBeanList.add(videoClassBean1);

        VideoClassBean videoClassBean2 = new VideoClassBean();
        videoClassBean2.setVideoClassName("name");
        int colors2[] = {0xFFFFF7E1, 0xFFFFF1D1};
        videoClassBean2.setBackgroundColors(colors2);
        videoClassBeanList.add(videoClassBean2);

        VideoClassBean videoClassBean3 = new VideoClassBean();
        videoClassBean3.setVideoClassName("name");
        int colors3[] = {0xFFD1F5E9, 0xFFE6FFF6};
        videoClassBean3.setBackgroundColors(colors3);
        videoClassBeanList.add(videoClassBean3);

        // A new array is built on each pass, so the six entries do not share one array instance.
        for (int i = 0; i < 6; i++) {
            VideoClassBean videoClassBean = new VideoClassBean();
            videoClassBean.setVideoClassName("name");
            int colors[] = {0xFFF6F6F5, 0xFFF1EEEC};
            videoClassBean.setBackgroundColors(colors);
            videoClassBeanList.add(videoClassBean);
        }
    }
}
