/*
 * Builds a compound rating row: the constructor inflates a layout holding a title, a GSRatingBar
 * and a grade label, then applies optional text sizes and colors from the ratingBarItem styled
 * attributes. Callers fill the title with setRatingConfig and may preset or read the score through
 * setRatingValue, getRatingValue and isRatingZero. When the user finishes a slide on the bar,
 * ratingListener first notifies the registered SubRatingShowListener and then passes the new
 * rating and the grade label to GSCommentUtil.switchRaring. The listener must be set before the
 * first finished rating, or that rating notifies no one.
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
import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.library.widget.GSRatingBar;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WriteCommentPageConfigScoreItemModel;
import ctrip.android.destination.view.comment.GSCommentUtil;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class RatingMainView extends RelativeLayout {

    public TextView commentRatingTitle;
    public GSRatingBar commentRatingBar;
    public TextView commentRatingGrade;
    /**
     * Stays null until setSubRatingShowListener is called, and onFinishRating checks for null
     * before using it.
     */
    private SubRatingShowListener subRatingShowListener;

    public void setSubRatingShowListener(SubRatingShowListener listener) {
        subRatingShowListener = listener;
    }

    /**
     * Only businessName is read from config, so a null config fails on this line.
     */
    public void setRatingConfig(WriteCommentPageConfigScoreItemModel config, String traceCode, Map<String, Object> mapTraceVariables) {
        commentRatingTitle.setText(config.businessName);//设置标题
        this.traceCode = traceCode;
        traceMap = mapTraceVariables;
    }

    /**
     * The float is truncated toward zero before it reaches the bar, so 3.9 sets three and 0.5 sets
     * zero.
     */
    public void setRatingValue(float value) {
        commentRatingBar.setRating((int) value);
    }

    private String traceCode;
    private Map<String, Object> traceMap;

    public RatingMainView(Context context) {
        this(context, null);
    }

    public RatingMainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.gs_view_ratingbar_item, this);

        commentRatingTitle = findViewById(R.id.comment_rating_title);
        commentRatingBar = findViewById(R.id.comment_rating_bar);
        commentRatingGrade = findViewById(R.id.comment_rating_grade);

        commentRatingBar.setOnRatingSliderChangeListener(ratingListener);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ratingBarItem);

        //初始化数值
        if (typedArray != null) {
            // styleable indices: 0 title size, 1 title color, 2 grade size, 3 grade color
            float titleSize = typedArray.getDimension(0, 0);
            // Zero size and Color.BLACK act as "not set" markers: the layout's own values stay
            // unless the attribute differs, so an explicit black color attribute is ignored.
            int titleColor = typedArray.getColor(1, Color.BLACK);
            float gradeSize = typedArray.getDimension(2, 0);
            int gradeColor = typedArray.getColor(3, Color.BLACK);

            // Recycling comes after all four reads; the array must not be read after this call.
            typedArray.recycle();

            if (titleSize != 0) {
                // getDimension already returns pixels, hence the PX unit rather than SP.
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
            GSLogUtil.i("dmpei", "onCancelRating");
        }

        @Override
        public void onFinishRating(@NotNull GSRatingBar ratingBar, int rating) {
            // This fires on every finished slide, not only the first, so the receiver must
            // tolerate repeated calls.
            if (null != subRatingShowListener) {
                subRatingShowListener.showSubRating();
            }
            //修改文案
            GSCommentUtil.switchRaring(rating, commentRatingGrade);
        }
    };

    public float getRatingValue() {
        return commentRatingBar.getRating();
    }

    /**
     * Returns false rather than failing when the bar reference is null.
     */
    public boolean isRatingZero() {
        return commentRatingBar != null && commentRatingBar.getRating() == 0;
    }

    public interface SubRatingShowListener {
        void showSubRating();
    }
}
