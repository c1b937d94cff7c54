/*
 * Compound row that inflates a layout with a category label, grade text, a prompt and two rating
 * bars that share one slider listener. setCommentConfig fills the label and stores the logic name
 * and page code that the listener uses for tracing, so it should run before the user rates. When
 * the logic name is empty, a finished rating is traced as the overall rating. Finishing a rating
 * hides the prompt, updates the grade text and, if a SubRating callback was set, asks it to show
 * sub-ratings. The constructor also reads optional styled attributes that override label and grade
 * text size and color.
 */
package ctrip.android.destination.view.comment.subviews;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.library.widget.GSRatingBar;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WriteCommentPageConfigScoreItemModel;
import ctrip.android.destination.view.comment.GSCommentUtil;
import ctrip.android.destination.view.util.TraceUtil;

import org.jetbrains.annotations.NotNull;

public class RatingItemView extends RelativeLayout{
    public View rootView;
    public TextView commentGrade;
    public GSRatingBar ratingBar;
    public TextView commentCategory;
    public TextView commentInitText;
    public GSRatingBar masterRatingBar;

    private float categorySize;
    private int categoryColor;
    private float gradeSize;
    private int gradeColor;

    private int logicValue;
    /**
     * Empty until setCommentConfig runs, which makes onFinishRating trace this row as the overall
     * rating.
     */
    private String logicName = "";
    private String currentPageCode = "";

    /**
     * Optional callback; it stays null unless setInterface is called, and the listener checks for
     * that.
     */
    private SubRating subRating;
    public String getLogicName(){
        return logicName;
    }
    public int getLogicValue(){
        return logicValue;
    }
    public void setCommentConfig(WriteCommentPageConfigScoreItemModel model, int totalCount){
        commentCategory.setText(model.businessName);
        logicName = model.logicName;
        logicValue = model.logicValue;
        currentPageCode = GSCommentUtil.getPageCode(totalCount, 0);
    }
    public void setRatingValue(float rating){
        // The int cast truncates, e.g. 3.7 becomes 3.
        ratingBar.setRating((int)rating);
    }
    public void setMasterRatingValue(float rating){
        masterRatingBar.setRating((int)rating);
    }
    /**
     * Shared by both bars, so finishing either one runs the same tracing and grade update, and
     * nothing here tells which bar fired.
     */
    GSRatingBar.OnRatingSliderChangeListener ratingListener = new GSRatingBar.OnRatingSliderChangeListener() {
        @Override
        public void onCancelRating() {
            GSLogUtil.i("dmpei", "onCancelRating");

        }

        @Override
        public void onFinishRating(@NotNull GSRatingBar ratingBar, int rating) {
            GSLogUtil.i("dmpei", "onFinishRating");
            if(subRating != null){
                subRating.showSubRating();
            }
            if(!logicName.isEmpty()){
                // Drops the first seven characters of logicName to form the tag, e.g. a
                // 10-character name leaves its last 3; a name shorter than seven characters throws
                // StringIndexOutOfBoundsException.
                String tag = logicName.substring(7);
                TraceUtil.write("c_" + currentPageCode + "_rate" + tag);
                TraceUtil.write("c_score_" + tag);
            }else {
                TraceUtil.write("c_" + currentPageCode + "_totalrate");
                TraceUtil.write("c_score_all");
            }
            commentInitText.setVisibility(GONE);
            // The grade text is set from the finished rating of whichever bar fired.
            GSCommentUtil.switchRaring(rating,commentGrade);

        }

        @Override
        public void onBeginRating(@NotNull GSRatingBar ratingBar, int rating) {
            GSLogUtil.i("dmpei", "onBeginRating");

        }
    };

    public float getRatingValue() {
        return ratingBar.getRating();
    }
    public float getMasterRatingValue() {
        return masterRatingBar.getRating();
    }

    /**
     * True only when both bars exist and both read 0; a null bar makes it false.
     */
    public boolean isRatingZero() {
        return ratingBar != null && ratingBar.getRating() == 0 &&
                masterRatingBar != null && masterRatingBar.getRating() == 0;
    }

    public interface SubRating{
        void showSubRating();
    }

    public void setInterface(SubRating subRating){
        this.subRating = subRating;
    }

    public RatingItemView(Context context) {
        this(context, null);
    }

    public RatingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.comment_rating_item, this);
        commentGrade = rootView.findViewById(R.id.comment_grade);
        ratingBar = rootView.findViewById(R.id.ratingBar);
        commentCategory = rootView.findViewById(R.id.comment_category);
        commentInitText = rootView.findViewById(R.id.comment_init_text);
        masterRatingBar = rootView.findViewById(R.id.master_ratingBar);

        ratingBar.setOnRatingSliderChangeListener(ratingListener);
        masterRatingBar.setOnRatingSliderChangeListener(ratingListener);

        // Attributes are read by index 0 to 3 in styleable order, defaulting to size 0 and opaque
        // black.
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.ratingBarItem);
        categorySize = a.getDimension(0,0);
        categoryColor = a.getColor(1,0xFF000000);
        gradeSize = a.getDimension(2,0);
        gradeColor= a.getColor(3,0xFF000000);
        a.recycle();
        // Size 0 and opaque black both count as "not set", so an explicit opaque black in XML also
        // leaves the layout's own color in place.
        if (categorySize != 0){
            // getDimension already returns pixels, so the px unit keeps the size from being scaled
            // twice.
            commentCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX,categorySize);
        }
        if (categoryColor != 0xFF000000){
            commentCategory.setTextColor(categoryColor);
        }
        if (gradeSize != 0){
            commentGrade.setTextSize(TypedValue.COMPLEX_UNIT_PX,gradeSize);
        }
        if (gradeColor != 0xFF000000){
            commentGrade.setTextColor(gradeColor);
        }
    }
}
