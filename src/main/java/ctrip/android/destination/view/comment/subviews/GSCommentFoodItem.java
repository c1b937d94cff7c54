/*
 * Provides a food tag view with two looks. initData sets the default background and text colour
 * and hides the tag. doSelected switches to the alternate background and colour and shows the tag.
 * isSelected tracks which look is on. Only the one-argument constructor inflates the layout; the
 * AttributeSet constructor leaves the child views null, which is why setText and getName check
 * mNameTv.
 */
package ctrip.android.destination.view.comment.subviews;

import ctrip.android.destination.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GSCommentFoodItem extends RelativeLayout {
    RelativeLayout mContentRl;
    TextView mNameTv;
    boolean isSelected = false;
    View mTag;

    public GSCommentFoodItem(Context context) {
        super(context, null);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.gs_comment_user_food_item, this);
        mContentRl = (RelativeLayout) findViewById(R.id.gs_comment_food_item_rl);
        mNameTv = (TextView) findViewById(R.id.gs_comment_foot_item_name_tv);
        mTag = findViewById(R.id.gs_comment_food_item_tag);

        initData();

    }

    public GSCommentFoodItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Also run from the constructor, so every inflated item starts unselected.
     */
    public void initData() {
        mContentRl.setBackgroundResource(R.drawable.mkt_common_button_white);
        mNameTv.setTextColor(Color.parseColor("#666666"));
        mTag.setVisibility(View.GONE);
        isSelected = false;
    }

    public void doSelected() {
        mContentRl.setBackgroundResource(R.drawable.mkt_common_button_grey);
        mNameTv.setTextColor(Color.parseColor("#ff6633"));
        mTag.setVisibility(View.VISIBLE);
        isSelected = true;
    }

    public void setText(String Name) {
        if (mNameTv != null) {
            mNameTv.setText(Name);
        }
    }


    public String getName() {
        return mNameTv != null ? mNameTv.getText().toString() : "";
    }

    /**
     * Returns this class's own flag, set only by initData and doSelected, and not the View's
     * selected state.
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
