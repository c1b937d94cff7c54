/*
 * Draws one dot per ViewPager page and marks the current page's dot. `setPager` reads the
 * adapter's count, builds the dots, selects the pager's current item and registers this view as a
 * page-change listener. After that, each `onPageSelected` repaints the dots. Dot drawables and
 * spacing come from XML attributes when the view is inflated with them. `setPager` needs a pager
 * whose adapter is already set, and calling it again rebuilds the dots and registers the listener
 * once more.
 */
package ctrip.android.destination.view.gshome.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ctrip.android.destination.R;

/**
 * ViewPager 指示器
 */

public class GSViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private Context     context           =        null;

    private ViewPager   pager;

    /**
     * The total horizontal gap between dots in pixels, split half to each side of every dot.
     */
    private int         indicatorSpacing  =        15;
    /**
     * Both stay -1 unless XML attributes are supplied, because the code-only constructor passes
     * null attrs.
     */
    private int         selectedIndicatorRes   =       -1;
    private int         unselectedIndicatorRes =       -1;

    public GSViewPagerIndicator(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public GSViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public GSViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    public void setPager(ViewPager pager) {
        this.pager = pager;
        // The dot count is fixed at this call; later changes to the adapter count are not
        // reflected.
        createIndicators(this.pager.getAdapter().getCount());
        this.pager.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only a completed page selection repaints; scroll offsets are ignored.
        setSelectIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        if (attrs != null) {
            // Attributes are read by index 0, 1 and 2 within the GSViewPagerIndicator styleable,
            // each with a default. `getDimension` returns pixels, which are truncated to int.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GSViewPagerIndicator);

            this.selectedIndicatorRes = typedArray.getResourceId(0, 1090650158);
            this.unselectedIndicatorRes = typedArray.getResourceId(1, 1090650159);
            this.indicatorSpacing = (int) typedArray.getDimension(2, 15);

            // A TypedArray must be recycled after use so it can be reused.
            typedArray.recycle();
        }
    }

    private void createIndicators(int count) {
        // Clears the old dots without requesting a layout pass; `addView` below requests one.
        removeAllViewsInLayout();

        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(1090650159);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Integer halving: a spacing of 15 gives a 7 px margin on each side, so neighbouring
            // dots end up 14 px apart.
            layoutParams.setMargins(indicatorSpacing / 2, 0, indicatorSpacing / 2, 0);
            layoutParams.gravity = Gravity.CENTER;
            addView(imageView, layoutParams);
        }

        // Every dot starts with a fixed drawable, and this call overwrites all of them with the
        // configured resources.
        setSelectIndicator(pager.getCurrentItem());
    }

    /**
     * Resets every dot to unselected, then marks one. `getChildAt` returns null for an index
     * outside the children, so an out-of-range position leaves all dots unselected.
     */
    private void setSelectIndicator(int position) {

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView view = (ImageView) getChildAt(i);
            view.setImageResource(unselectedIndicatorRes);
        }
        ImageView selectView = (ImageView) getChildAt(position);
        if (selectView != null) {
            selectView.setImageResource(selectedIndicatorRes);
        }
    }


}
