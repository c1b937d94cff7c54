/*
 * Spaces and separates the rows of a vertical home feed by each item's type, which it reads from
 * the adapter when that adapter is a GsTsHomeWaterFallFlowAdapter. getItemOffsets picks one of six
 * margin layouts by testing the type against the static lists in a fixed order. onDraw draws a
 * thin line below each visible child unless that child or the next one has a type that suppresses
 * lines. The vertical distance used for drawing equals the bottom offset chosen in getItemOffsets,
 * so each line lands at the outer edge of its item's bottom gap. With any other adapter class
 * every type check is false and each item gets the default layout.
 */
package ctrip.android.destination.view.story.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.util.GSDisplayUtil;
import ctrip.android.destination.view.story.v2.waterflow.GsTsHomeWaterFallFlowAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 首页瀑布流列表分隔符，按条目类型决定间距与分割线
 */
public class GsTsHomeDecoration extends RecyclerView.ItemDecoration {

    /**
     * Divider thickness in pixels; at 1 each line is one pixel tall.
     */
    private int interval = 1;
    // 1 为垂直列表，其余为水平列表
    private int mOrientation = 1;

    private Drawable mDivider;

    private int firstPadding;

    /**
     * Side inset for inset cards, and also the left indent of every drawn line.
     */
    private int rightDivider = GSDisplayUtil.dp2px(16.0F);

    /**
     * Gap above most cards and below plain and full-width ones.
     */
    private int topMargin = GSDisplayUtil.dp2px(20.0F);

    private int topMarginAD = GSDisplayUtil.dp2px(4.0F);

    /**
     * Shorter gap used below shadowed cards.
     */
    private int bottomMargin = GSDisplayUtil.dp2px(14.0F);

    //有阴影添加 类型
    private static final List<Integer> SHADOW_ITEM = Arrays.asList(11);
    //阴影全宽 类型
    private static final List<Integer> SHADOW_ITEM_FULL = Arrays.asList(9, 8);
    //全宽 类型
    private static final List<Integer> FULL_WIDTH_ITEM = Arrays.asList(6);
    //删除分割线 类型
    private static final List<Integer> DELETE_LINE = Arrays.asList(7, 14, 12);
    //指定类型 过滤间距
    private static final List<Integer> IS_AD_ITEM = Arrays.asList(7, 12);

    /**
     * Custom divider will be used
     */
    public GsTsHomeDecoration(Context context, @DrawableRes int resid) {
        mDivider = context.getResources().getDrawable(resid);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // Lines start rightDivider pixels inside the left padding but run to the right padding, so
        // they are indented on the left only.
        int left = parent.getPaddingLeft() + rightDivider;
        final int right = parent.getWidth() - parent.getPaddingRight();
        int top = 0;
        int bottom = 0;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // A child being removed can report RecyclerView.NO_POSITION (-1); deleteADLine returns
            // false for it, so its line is still drawn.
            int posit = parent.getChildAdapterPosition(child);

            // Skips the line when this item or the next one is type 7, 12 or 14, so no line sits
            // directly above or below those rows.
            if (deleteADLine(parent, posit)) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Shadow types 11, 9 and 8 use bottomMargin and the rest use topMargin, matching each
            // item's bottom offset; if topMargin were 60 px, a child ending at 500 with no margin
            // gets a line from 560 to 561.
            int margin = !shadowCardDividerFull(parent, posit) && !shadowCardDivider(parent, posit) ? topMargin : bottomMargin;
            top = child.getBottom() + params.bottomMargin + margin;
            bottom = top + interval;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Places the divider right of each child and its right margin, as in the horizontal
            // list of DividerItemDecoration.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + interval;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
        if (mOrientation == 1) {
            // The first matching test wins. Type 14 rows get no side or bottom space, and a top
            // gap only at position 0.
            if (isRecommendUserItem(parent, itemPosition)) {
                outRect.set(0, itemPosition == 0 ? topMargin : 0, 0, 0);
            } else if (isADItem(parent, itemPosition)) {
                // Types 7 and 12 stay full width, with the small topMarginAD gap above and below.
                outRect.set(0, topMarginAD, 0, topMarginAD);
            } else if (shadowCardDividerFull(parent, itemPosition)) {
                // Types 9 and 8 stay full width, with topMargin above and the shorter bottomMargin
                // below.
                outRect.set(0, topMargin, 0, bottomMargin);
            } else if (shadowCardDivider(parent, itemPosition)) {
                // Type 11 is inset on both sides like a plain card but uses bottomMargin below.
                outRect.set(rightDivider, topMargin, rightDivider, bottomMargin);
            } else if (fullWidthCardDivider(parent, itemPosition)) {
                // Type 6 spans the full width, with topMargin above and below.
                outRect.set(0, topMargin, 0, topMargin);
            } else {
                // Every other item is inset by rightDivider on both sides with topMargin above and
                // below, so two adjacent plain cards end up twice topMargin apart.
                outRect.set(rightDivider, topMargin, rightDivider, topMargin);
            }
        } else {
            if (itemPosition == 0) {
                // Position 0 also gets firstPadding on its left; later items only get interval on
                // the right.
                outRect.set(firstPadding, 0, interval, 0);
            } else {
                outRect.set(0, 0, interval, 0);
            }
        }
    }

    /**
     * 推荐关注
     */
    private boolean isRecommendUserItem(RecyclerView parent, int position) {
        if (parent != null) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof GsTsHomeWaterFallFlowAdapter) {
                GsTsHomeWaterFallFlowAdapter waterFallFlowAdapter = (GsTsHomeWaterFallFlowAdapter) adapter;
                // The type is looked up by adapter position through the feed adapter's getItem; a
                // null item counts as no match.
                GSTravelRecordHomePageResultListModel item = waterFallFlowAdapter.getItem(position);
                if (item != null && 14 == item.getType()) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean fullWidthCardDivider(RecyclerView parent, int position) {
        if (parent != null) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof GsTsHomeWaterFallFlowAdapter) {
                GsTsHomeWaterFallFlowAdapter waterFallFlowAdapter = (GsTsHomeWaterFallFlowAdapter) adapter;
                GSTravelRecordHomePageResultListModel item = waterFallFlowAdapter.getItem(position);
                if (item != null) {
                    return FULL_WIDTH_ITEM.contains(item.getType());
                }
            }
        }
        return false;
    }


    /**
     * 有阴影
     */
    private boolean shadowCardDivider(RecyclerView parent, int position) {
        if (parent != null) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof GsTsHomeWaterFallFlowAdapter) {
                GsTsHomeWaterFallFlowAdapter waterFallFlowAdapter = (GsTsHomeWaterFallFlowAdapter) adapter;
                GSTravelRecordHomePageResultListModel item = waterFallFlowAdapter.getItem(position);
                if (item != null) {
                    return SHADOW_ITEM.contains(item.getType());
                }
            }
        }
        return false;
    }


    /**
     * 每日精选阴影
     */
    private boolean shadowCardDividerFull(RecyclerView parent, int position) {
        if (parent != null) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof GsTsHomeWaterFallFlowAdapter) {
                GsTsHomeWaterFallFlowAdapter waterFallFlowAdapter = (GsTsHomeWaterFallFlowAdapter) adapter;
                GSTravelRecordHomePageResultListModel item = waterFallFlowAdapter.getItem(position);
                if (item != null) {
                    return SHADOW_ITEM_FULL.contains(item.getType());
                }
            }
        }
        return false;
    }


    /**
     * 删除分割线
     */
    private boolean deleteADLine(RecyclerView parent, int position) {
        if (parent != null) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof GsTsHomeWaterFallFlowAdapter) {
                // A negative position, such as NO_POSITION, never suppresses a line.
                if (position < 0) {
                    return false;
                }
                GsTsHomeWaterFallFlowAdapter waterFallFlowAdapter = (GsTsHomeWaterFallFlowAdapter) adapter;
                GSTravelRecordHomePageResultListModel item = waterFallFlowAdapter.getItem(position);
                // Also checks the following position, so the line just above a type 7, 12 or 14
                // row is dropped as well; for the last item this asks for a position past the end.
                GSTravelRecordHomePageResultListModel itemAfter = waterFallFlowAdapter.getItem(position + 1);

                if (item != null) {
                    if (DELETE_LINE.contains(item.getType())) {
                        return true;
                    }
                }

                if (itemAfter != null) {
                    if (DELETE_LINE.contains(itemAfter.getType())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 间距判断
     */
    private boolean isADItem(RecyclerView parent, int position) {
        if (parent != null) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof GsTsHomeWaterFallFlowAdapter) {
                // As in deleteADLine, a negative position never counts as a match.
                if (position < 0) {
                    return false;
                }
                GsTsHomeWaterFallFlowAdapter waterFallFlowAdapter = (GsTsHomeWaterFallFlowAdapter) adapter;
                GSTravelRecordHomePageResultListModel item = waterFallFlowAdapter.getItem(position);
                if (item != null) {
                    if (IS_AD_ITEM.contains(item.getType())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
