/*
 * Provides a selectable tag label whose state is kept twice: in the isSelected flag and in the
 * selected state of the inner TextView. clearSelected, setTagSelected and toggleSelected update
 * both together. Two constructors inflate the layout and start unselected: the one-argument form
 * uses the plain layout and the boolean form the background variant. The AttributeSet constructor
 * inflates nothing, so mTagName stays null.
 */
package ctrip.android.destination.view.comment.subviews;

import ctrip.android.destination.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.view.comment.util.ViewUtil;

public class GSCommentFoodItemBlue extends RelativeLayout {
    TextView mTagName;
    boolean isSelected = false;

    public GSCommentFoodItemBlue(Context context) {
        super(context, null);
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.gs_comment_user_food_blue_item, this);
        mTagName = (TextView) findViewById(R.id.tv_gs_comment_user_blue_tag);
        clearSelected();
    }

    public GSCommentFoodItemBlue(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the background variant of the layout; otherwise the same as the one-argument
     * constructor.
     */
    public GSCommentFoodItemBlue(Context context, boolean hasBackground) {
        super(context, null);
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.gs_comment_user_food_blue_background_item, this);
        mTagName = (TextView) findViewById(R.id.tv_gs_comment_user_blue_tag);
        clearSelected();
    }

    public void clearSelected() {
        isSelected = false;
        mTagName.setSelected(false);
    }

    /**
     * Flips both the flag and the TextView state through the two setters, so they never differ.
     */
    public void toggleSelected() {
        if (isSelected) {
            clearSelected();
        } else {
            setTagSelected();
        }
    }

    public void setTagSelected() {
        isSelected = true;
        mTagName.setSelected(true);
    }

    public void setText(String Name) {
        // Passes the text through ViewUtil.setLimitText with a limit of 10.
        ViewUtil.setLimitText(mTagName, Name, 10);
    }


    /**
     * Returns an empty string when no layout was inflated.
     */
    public String getTagName() {
        return mTagName == null ? "" : mTagName.getText().toString();
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

}
