/*
 * Holds the views of a course recommendation dialog, covering course details, a star rating and
 * start and select actions, as fields that SecondRecommendDialog_ViewBinding fills and clears. The
 * class itself inflates no layout and sets no listeners. Its only constructor is protected, so
 * instances can be created only by subclasses or code in this package.
 */
package com.eldevik.treadmill.dialog;

import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.StarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SecondRecommendDialog extends AlertDialog {
    @BindView(R.id.circleImageView_course)
    public CircleImageView circleImageView;
    @BindView(R.id.textView_recommended_reasons)
    public TextView recommendedReasonsTextView;
    @BindView(R.id.imageView_card)
    public ImageView cardImageView;
    @BindView(R.id.textView_course_name)
    public TextView courseNameTextView;
    @BindView(R.id.textView_course_information)
    public TextView courseInformationTextView;
    @BindView(R.id.textView_course_duration)
    public TextView courseDurationTextView;
    @BindView(R.id.starView)
    public StarView starView;
    @BindView(R.id.linearLayout_strength)
    public LinearLayout strengthLayout;
    @BindView(R.id.textView_start)
    public TextView startTextView;
    @BindView(R.id.textView_select)
    public TextView selectTextView;
    @BindView(R.id.textView_course_level_name)
    public TextView courseLevelNameTextView;

    protected SecondRecommendDialog() {
        super(null);
    }
}
