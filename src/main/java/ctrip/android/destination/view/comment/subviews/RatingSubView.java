/*
 * Builds a secondary rating row with a title, bar and grade label inflated from its own layout,
 * handling styled attributes the same way as RatingMainView but without a listener hook: finishing
 * a slide only updates the grade label through GSCommentUtil.switchRaring. It keeps the config
 * passed to setRatingConfig so getLogicName and getLogicValue can report that item's logicName and
 * logicValue.
 */
package ctrip.android.destination.view.comment.subviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ctrip.android.destination.R;
import ctrip.android.destination.library.widget.GSRatingBar;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WriteCommentPageConfigScoreItemModel;
import ctrip.android.destination.view.comment.GSCommentUtil;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class RatingSubView extends RelativeLayout {

    public TextView commentRatingTitle;
    public GSRatingBar commentRatingBar;
    public TextView commentRatingGrade;

    /**
     * Null until setRatingConfig runs; getLogicName and getLogicValue dereference it, so calling
     * them earlier throws NullPointerException.
     */
    private WriteCommentPageConfigScoreItemModel ratingConfig;

    public String getLogicName(){
        return ratingConfig.logicName;
    }

    public int getLogicValue(){
        return ratingConfig.logicValue;
    }

    /**
     * The config reference itself is stored, so later changes to that object show up in
     * getLogicName and getLogicValue.
     */
    public void setRatingConfig(WriteCommentPageConfigScoreItemModel config, String traceCode, Map<String, Object> mapTraceVariables) {
        commentRatingTitle.setText(config.businessName);
        ratingConfig = config;
        this.traceCode = traceCode;
        traceMap = mapTraceVariables;
    }

    /**
     * Truncates like the main view: 4.99 becomes four.
     */
    public void setRatingValue(float value) {
        commentRatingBar.setRating((int) value);
    }

    private String traceCode;
    private Map<String, Object> traceMap;

    public RatingSubView(Context context) {
        this(context, null);
    }

    public RatingSubView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.gs_view_ratingbar_sub_item, this);

        commentRatingTitle = findViewById(R.id.comment_sub_rating_title);
        commentRatingBar = findViewById(R.id.comment_sub_rating_bar);
        commentRatingGrade = findViewById(R.id.comment_sub_rating_grade);

        commentRatingBar.setOnRatingSliderChangeListener(ratingListener);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ratingBarItem);

        //初始化数值
        if (typedArray != null) {
            // styleable indices: 0 title size, 1 title color, 2 grade size, 3 grade color
            float titleSize = typedArray.getDimension(0, 0);
            // Zero and Color.BLACK mean "keep the layout value", so black cannot be forced through
            // this attribute.
            int titleColor = typedArray.getColor(1, Color.BLACK);
            float gradeSize = typedArray.getDimension(2, 0);
            int gradeColor = typedArray.getColor(3, Color.BLACK);

            // All four values are read before recycling; reading the array after this is invalid.
            typedArray.recycle();

            if (titleSize != 0) {
                commentRatingTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            }

            if (titleColor != Color.BLACK) {
                commentRatingTitle.setTextColor(titleColor);
            }

            if (gradeSize != 0) {
                commentRatingGrade.setTextSize(TypedValue.COMPLEX_UNIT_PX, gradeSize);
            }

            if (gradeColor != Color.BLACK) {
                commentRatingGrade.setTextColor(gradeColor);
            }
        }


    }

    GSRatingBar.OnRatingSliderChangeListener ratingListener = new GSRatingBar.OnRatingSliderChangeListener() {
        @Override
        public void onBeginRating(@NotNull GSRatingBar ratingBar, int rating) {

        }

        @Override
        public void onCancelRating() {

        }

        // Runs on every finished slide; begin and cancel do nothing here, so a cancelled slide
        // leaves the grade label as it was.
        @Override
        public void onFinishRating(@NotNull GSRatingBar ratingBar, int rating) {
            //修改文案
            GSCommentUtil.switchRaring(rating, commentRatingGrade);
        }
    };

    public float getRatingValue() {
        return commentRatingBar.getRating();
    }

    public boolean isRatingZero() {
        // False when the bar is null, so this alone cannot tell a missing bar from a nonzero
        // score.
        return commentRatingBar != null && commentRatingBar.getRating() == 0;
    }

}
