/*
 * Draws a flat divider after every visible child of a linear RecyclerView and reserves matching
 * space for it. Each constructor ends in the four-argument one, which stores the drawable, checks
 * the orientation, and keeps the divider thickness and the first-item padding. getItemOffsets
 * opens a gap of interval pixels after each item, below it in vertical lists and to its right in
 * horizontal ones. onDraw then paints the drawable into exactly that gap, so both methods must use
 * the same orientation and interval.
 */
package ctrip.android.destination.view.story.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线形列表分隔符
 * <p>
 * 用法：
 * list10.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
 * list10.addItemDecoration(new DividerItemDecoration(mContext, HORIZONTAL_LIST, 20,DP2px(16)));
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * 水平列表
     */
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    /**
     * 垂直列表
     */
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private Drawable mDivider;

    private int mOrientation;

    /**
     * Divider thickness in pixels, used both as the gap size in getItemOffsets and as the drawn
     * height or width.
     */
    private int interval;

    /**
     * Extra left offset given only to adapter position 0 of a horizontal list; vertical lists
     * ignore it.
     */
    private int firstPadding;

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context, int orientation, int interval) {
        this(context, orientation, interval, 0);
    }

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context, int orientation, int interval,int firstPadding) {
        // Falls back to a solid ColorDrawable built from a color resource id, so the divider fills
        // its bounds with a single color.
        this(orientation,interval,firstPadding,new ColorDrawable(context.getResources().getColor(2131100206)));
    }

    /**
     * Custom divider will be used
     */
    public DividerItemDecoration(Context context, int orientation, int interval,int firstPadding, @DrawableRes int resid) {
        this(orientation,interval,firstPadding,context.getResources().getDrawable(resid));
    }

    /**
     * @param orientation     with this target view provide
     * @param interval        the divider height with this target view provide
     * @param drawable        drawable resource defined with shape.xml
     */
    public DividerItemDecoration(int orientation, int interval,int firstPadding, Drawable drawable) {
        mDivider = drawable;
        setOrientation(orientation);
        this.interval = interval;
        this.firstPadding = firstPadding;
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted; any other value throws before
        // mOrientation is assigned, so the previous orientation stays in effect.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // Lines span the parent's width inside its horizontal padding.
        final int left = parent.getPaddingLeft() ;
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The band starts below the child's bottom margin and is interval pixels tall, which
            // is the space getItemOffsets reserved; a child ending at 300 with margin 0 and
            // interval 20 gets a divider from 300 to 320.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + interval;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop() ;
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Mirrors drawVertical: the band begins right of the child's right margin and is
            // interval pixels wide, across the parent's height inside its vertical padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + interval;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, interval);
        } else {
            // Example: with interval 20 and firstPadding 48, item 0 gets the rect (48, 0, 20, 0)
            // and every later item (0, 0, 20, 0), so the row starts 48 px in and items sit 20 px
            // apart.
            if(itemPosition == 0) {
                outRect.set(firstPadding, 0, interval, 0);
            }else {
                outRect.set(0, 0, interval, 0);
            }
        }
    }
}
