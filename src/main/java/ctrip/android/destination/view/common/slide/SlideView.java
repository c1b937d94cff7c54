/*
 * Wraps a ViewPager in a RelativeLayout and adds a row of dot indicators for a slideshow whose
 * adapter may report more pages than it has items. The inner page listener reduces each pager
 * position modulo the real item count. It does this before passing the position to an outside
 * listener and before picking which dot to highlight. setAdapter reads that count, rebuilds the
 * dots and hands on the stored click listener and scroll mode, so those setters work whether they
 * are called before or after it. Two dot bitmaps are drawn once and shared by every indicator
 * until recycle() frees them.
 */
package ctrip.android.destination.view.common.slide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ctrip.android.destination.R;
import ctrip.business.util.DeviceInfoUtil;

public class SlideView extends RelativeLayout {
    // 指示点大小
    private static final int POINT_SIZE = DeviceInfoUtil.getPixelFromDip(8.0f);
    private ViewPager mViewPager;
    private LinearLayout mPointGroupLayout;
    private ViewPager.OnPageChangeListener mPagerChangeListener;
    /**
     * Real item count from the adapter, used as the modulus for every pager position; it stays 0
     * until setAdapter runs.
     */
    private int mContentSize = 0;
    private boolean isCircle = false;
    private Context mContext;
    private OnSlideClickListener<?> mOnItemClickListener;
    /**
     * Fill colour of the selected dot; -1 is opaque white as an ARGB int. It is read only when a
     * dot bitmap is drawn.
     */
    private int pos_c = -1;
    /**
     * Fill colour of unselected dots, also read only when a dot bitmap is drawn.
     */
    private int nav_c = -1;
    private SlideAdapter<?> adapter;

    public SlideView(Context context) {
        super(context);
        init(context);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates the layout into this view and installs the pager's own page listener once. Outside
     * listeners are reached through mPagerChangeListener, so they can be swapped without touching
     * the pager.
     */
    private void init(Context context) {
        mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dest_gs_slide_image_fragment,
                this);
        mViewPager = (ViewPager) contentView.findViewById(R.id.strategy_recommend_viewpager);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (mPagerChangeListener != null) {
                    mPagerChangeListener.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (mPagerChangeListener != null) {
                    // Positions are reduced to the real item index, e.g. pager page 7 with 3 items
                    // is reported as 1.
                    mPagerChangeListener.onPageScrolled(position % mContentSize, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mPagerChangeListener != null) {
                    mPagerChangeListener.onPageSelected(position % mContentSize);
                }
                // No dots are created when there are fewer than two items, so there is nothing to
                // highlight.
                if (mPointGroupLayout == null
                        || mPointGroupLayout.getChildCount() == 0) {
                    return;
                }
                for (int i = 0; i < mPointGroupLayout.getChildCount(); i++) {
                    ImageView v = (ImageView) mPointGroupLayout.getChildAt(i);
                    // Every dot is reset, and only the one at position % mContentSize gets the
                    // selected bitmap.
                    v.setImageBitmap(getPointWithCache(i == position % mContentSize));
                }
            }
        });
        mPointGroupLayout = (LinearLayout) contentView.findViewById(R.id.point_group);
    }

    public void setScroll2Circle(boolean isCircle) {
        this.isCircle = isCircle;
        if (adapter != null) {
            adapter.setScroll2Circle(isCircle);
        }
    }

    /**
     * Appends size dots after any existing ones, with the first shown as selected; the caller
     * clears the group first, as setAdapter does.
     */
    public void drawIndexPoints(int size) {
        if (mContext == null) {
            return;
        }
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Padding padding = getPointPadding();
            imageView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            imageView.setImageBitmap(getPointWithCache(i == 0));
            mPointGroupLayout.addView(imageView);
        }
    }

    private Bitmap mActivePoint;
    private Bitmap mInactivePoint;

    /**
     * 加载指示点，需要复用
     */
    public Bitmap getPointWithCache(boolean selected) {
        // All dots share one of these two bitmaps, so colours set after the first draw show only
        // once the bitmaps are recycled and redrawn.
        if (selected) {
            if (mActivePoint == null || mActivePoint.isRecycled()) {
                mActivePoint = getPoint(true);
            }
            return mActivePoint;
        } else {
            if (mInactivePoint == null || mInactivePoint.isRecycled()) {
                mInactivePoint = getPoint(false);
            }
            return mInactivePoint;
        }
    }

    public Bitmap getPoint(boolean selected) {
        // POINT_SIZE comes from 8 dp, e.g. 16 px at density 2.
        Bitmap point = Bitmap.createBitmap(POINT_SIZE, POINT_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(point);
        Paint paint = new Paint();
        paint.setColor(pos_c);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Half the side is both centre and radius, so with 16 px the circle at (8, 8) with radius
        // 8 fills the square.
        int center = POINT_SIZE >> 1;
        if (selected) {

            canvas.drawCircle(center, center, center, paint);
        } else {
            paint.setColor(nav_c);
            // setAlpha replaces the alpha of nav_c, leaving unselected dots at 125 of 255, about
            // half opaque.
            paint.setAlpha(125);
            canvas.drawCircle(center, center, center, paint);
        }
        return point;
    }

    public void setPositivePointColor(int color) {
        pos_c = color;
    }

    public void setNavigatePointColor(int color) {
        nav_c = color;
    }

    /**
     * 实现此方法修改轮播图指示器点的padding
     */
    public Padding getPointPadding() {
        // Values are in pixels, as ImageView.setPadding takes them.
        return new Padding(10, 0, 10, 0);
    }

    public void setAdapter(SlideAdapter<?> adapter) {
        // pager的内容
        this.adapter = adapter;
        // The scroll mode is passed on before the pager receives the adapter.
        adapter.setScroll2Circle(isCircle);
        mViewPager.setAdapter(adapter);
        mContentSize = adapter.getRealCount();
        // 绘制指示点
        mPointGroupLayout.removeAllViews();
        if (mContentSize > 1) {
            drawIndexPoints(mContentSize);
        }
        if (mOnItemClickListener != null) {
            adapter.setOnItemClickListener(mOnItemClickListener);
        }
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // Touches are routed to the inner pager rather than to this layout.
        mViewPager.setOnTouchListener(listener);
    }

    public void setOnSlideClickListener(OnSlideClickListener<?> listener) {
        this.mOnItemClickListener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mViewPager.setCurrentItem(item, smoothScroll);
    }

    public void setCirclePosition(int position) {
        if (mContentSize > 1) {
            // With 5 items, start is 1073741823, and 1073741823 % 5 = 3 gives 1073741820. Position
            // 2 then lands on page 1073741822, which reduces to 2 in onPageSelected. This leaves
            // room to scroll both ways.
            int start = Integer.MAX_VALUE >> 1; // 中间位置
            start -= start % mContentSize; // 中间的整数倍
            mViewPager.setCurrentItem(start + position, false);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mPagerChangeListener = listener;
        if (adapter != null && mOnItemClickListener != null) {
            adapter.setOnItemClickListener(mOnItemClickListener);
        }
    }

    public void recycle() {
        // Frees both shared dot bitmaps. getPointWithCache checks isRecycled, so its next call
        // draws them again.
        if (mActivePoint != null && !mActivePoint.isRecycled()) {
            mActivePoint.recycle();
        }
        if (mInactivePoint != null && !mInactivePoint.isRecycled()) {
            mInactivePoint.recycle();
        }
    }

    /**
     * Immutable holder for the four padding values applied to each dot.
     */
    public static class Padding {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public Padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
