/*
 * Draws one dot per adapter page and keeps the view in step with the pager set through
 * setViewPager. Page selection only redraws, while adapter data changes and adapter swaps
 * remeasure and redraw. onMeasure and onDraw share one geometry: n dots of diameter 2·radius with
 * gap between them, centered across the view's width.
 */
package ctrip.android.destination.library.widget.indicator.dotsindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one a page of a ViewPager, the page shown in a solid dot.
 */
public class GSDotsIndicator extends View {
    private final Paint current = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint other = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewPager pager;

    public GSDotsIndicator(Context context) {
        this(context, null);
    }

    public GSDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Radius 3 dp and gap 6 dp in pixels: at density 2, 6 px and 12 px.
        radius = 3 * density;
        gap = 6 * density;
        current.setColor(Color.DKGRAY);
        other.setColor(Color.LTGRAY);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        // One observer instance, so the adapter-change listener can unregister exactly what was
        // registered.
        final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                requestLayout();
                invalidate();
            }
        };
        // Covers an adapter set before this call, since onAdapterChanged only fires on later
        // swaps.
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerDataSetObserver(observer);
        }
        pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager vp, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                if (oldAdapter != null) {
                    oldAdapter.unregisterDataSetObserver(observer);
                }
                if (newAdapter != null) {
                    newAdapter.registerDataSetObserver(observer);
                }
                requestLayout();
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int count() {
        // Zero with no pager or adapter, so the view measures to its padding and draws nothing.
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Four dots at radius 6 and gap 12 give 4·12 + 3·12 = 84 px plus padding; max(0, …) keeps
        // zero dots from a negative gap term.
        int width = (int) (count() * 2 * radius + Math.max(0, count() - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float total = count * 2 * radius + Math.max(0, count - 1) * gap;
        // Center of the first dot: width 100 and total 84 give (100 − 84) / 2 + 6 = 14.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // pager is set here, since count is nonzero only when it is.
            canvas.drawCircle(x, y, radius, i == pager.getCurrentItem() ? current : other);
            x += 2 * radius + gap;
        }
    }
}
