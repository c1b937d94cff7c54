/*
 * A LinearLayout that inflates one comment-rating row: a category label, a grade text, an initial
 * prompt and two RatingBars. Both bars share one listener. On any change it notifies the optional
 * SubRating callback, writes a trace key derived from logicName, hides the prompt and updates the
 * grade text through GSCommentUtil. setCommentConfig supplies the label and logic name/value, and
 * optional styleable attributes override the label and grade text size and color.
 */
package ctrip.android.destination.view.comment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.WriteCommentPageConfigScoreItemModel;
import ctrip.android.destination.view.comment.GSCommentUtil;
import ctrip.android.destination.view.util.TraceUtil;

public class RatingItemView extends LinearLayout {
    private int categoryColor;
    private float categorySize;
    public TextView commentCategory;
    public TextView commentGrade;
    public TextView commentInitText;
    private int gradeColor;
    private float gradeSize;
    /**
     * Defaults to "" in the constructor. That default makes the listener write the generic
     * "c_score_all" trace until setCommentConfig assigns a name.
     */
    private String logicName;
    private int logicValue;
    public RatingBar masterRatingBar;
    public RatingBar ratingBar;
    /**
     * One listener instance serves both ratingBar and masterRatingBar, so either bar triggers the
     * same callback, trace and grade update.
     */
    RatingBar.OnRatingBarChangeListener ratingListener;
    public View rootView;
    private SubRating subRating;

    /**
     * Hook the owner implements to react to any rating change, for example to reveal sub-ratings.
     * The view calls it only if it has been set.
     */
    public interface SubRating {
        void showSubRating();
    }

    public String getLogicName() {
        return this.logicName;
    }

    public int getLogicValue() {
        return this.logicValue;
    }

    public void setCommentConfig(WriteCommentPageConfigScoreItemModel model) {
        this.commentCategory.setText(model.businessName);
        this.logicName = model.logicName;
        this.logicValue = model.logicValue;
    }

    /**
     * RatingBar also notifies its change listener for programmatic changes, so setting a value
     * here runs the full listener as well: callback, trace and hiding the prompt.
     */
    public void setRatingValue(float value) {
        this.ratingBar.setRating(value);
    }

    public void setMasterRatingValue(float value) {
        this.masterRatingBar.setRating(value);
    }

    public RatingItemView(Context context) {
        this(context, null);
    }

    public void setInterface(SubRating subRating) {
        this.subRating = subRating;
    }

    public RatingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.logicName = "";
        this.ratingListener = new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (RatingItemView.this.subRating != null) {
                    RatingItemView.this.subRating.showSubRating();
                }
                if (!RatingItemView.this.logicName.isEmpty()) {
                    // The trace key uses logicName without its first seven characters.
                    TraceUtil.write("c_score_" + RatingItemView.this.logicName.substring(7));
                } else {
                    TraceUtil.write("c_score_all");
                }
                // This hides the initial prompt once any rating is set.
                RatingItemView.this.commentInitText.setVisibility(View.GONE);
                GSCommentUtil.switchRaring(rating, RatingItemView.this.commentGrade);
            }
        };
        // The listener is built before inflation and refers to commentInitText and commentGrade.
        // It only runs after the views below are found and the listener is attached.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.layout_ratingview, this);
        this.commentGrade = (TextView) rootView.findViewById(R.id.comment_grade);
        this.ratingBar = (RatingBar) rootView.findViewById(R.id.item_rating);
        this.commentCategory = (TextView) rootView.findViewById(R.id.comment_category);
        this.commentInitText = (TextView) rootView.findViewById(R.id.ctrip_tv_commentinit);
        this.masterRatingBar = (RatingBar) rootView.findViewById(R.id.master_item_rating);
        this.ratingBar.setOnRatingBarChangeListener(this.ratingListener);
        this.masterRatingBar.setOnRatingBarChangeListener(this.ratingListener);
        // The styleable is read by index 0 to 3: category size, category color, grade size and
        // grade color. recycle must follow the last read.
        TypedArray style = context.obtainStyledAttributes(attrs, R.styleable.ratingBarItem);
        this.categorySize = style.getDimension(0, 0.0f);
        // -16777216 is 0xFF000000, opaque black. It serves as both the default and the "not set"
        // marker, so a color given explicitly as black is not applied.
        this.categoryColor = style.getColor(1, -16777216);
        this.gradeSize = style.getDimension(2, 0.0f);
        this.gradeColor = style.getColor(3, -16777216);
        style.recycle();
        // A size of 0 means the attribute was absent, so the text keeps the size from the layout
        // file.
        if (this.categorySize != 0.0f) {
            // COMPLEX_UNIT_PX matches the pixel value getDimension returns.
            this.commentCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.categorySize);
        }
        if (this.categoryColor != -16777216) {
            this.commentCategory.setTextColor(this.categoryColor);
        }
        if (this.gradeSize != 0.0f) {
            this.commentGrade.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.gradeSize);
        }
        if (this.gradeColor != -16777216) {
            this.commentGrade.setTextColor(this.gradeColor);
        }
    }

    /**
     * Reads only the regular ratingBar. The master bar's value comes from getMasterRatingValue.
     */
    public float getRatingValue() {
        return this.ratingBar.getRating();
    }

    public float getMasterRatingValue() {
        return this.masterRatingBar.getRating();
    }
}
