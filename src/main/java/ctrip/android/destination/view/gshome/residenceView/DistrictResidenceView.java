/*
 * Stacks its children top to bottom, scrolls them itself, and passes a drag to the current tab's
 * list once the tab area reaches the top. onMeasure and onLayout size and place the children and
 * compute maxScrollY. scrollTo keeps every scroll inside 0..maxScrollY and sets isPinned when the
 * view sits at maxScrollY while the flow layout is visible. onInterceptTouchEvent decides whether
 * this view takes a drag, onTouchEvent scrolls and flings, and dispatchTouchEvent restarts a
 * downward drag on a pinned list so this view can take it back. lastTouchY, isDragging,
 * intercepting and isChildConsuming are shared by these three touch methods, so the order in which
 * Android calls them matters.
 */
package ctrip.android.destination.view.gshome.residenceView;

import ctrip.android.destination.R;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.OverScroller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ctrip.android.destination.view.gshome.residenceView.recyclerview.holder.GSBaseViewHolder;
import ctrip.android.destination.view.gshome.residenceView.subviews.FlowLayout;
import ctrip.android.destination.view.util.StatusBarUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.overscrollview.Pullable;
import ctrip.android.destination.view.widget.overscrollview.PullableScrollView;
import ctrip.foundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements Pullable so an enclosing pull container can query canPullDown and canPullUp, which
 * are based on this view's own scroll offset.
 */
public class DistrictResidenceView extends ViewGroup implements Pullable {

    /**
     * Largest allowed scrollY. It is recomputed on each onLayout and is never negative, and
     * scrollTo, fling and canPullUp all read it.
     */
    private int maxScrollY = 0;
    private OverScroller scroller;
    private int touchSlop;
    private int maxFlingVelocity;
    private int minFlingVelocity;

    /**
     * Refreshed on each MOVE by getCurrentRecyclerView, and only while the flow layout is visible;
     * otherwise it keeps whatever value it last had.
     */
    private RecyclerView currentRecyclerView;
    private FlowLayout flowLayout;
    private VelocityTracker velocityTracker;
    private View headerView;
    private ViewPager viewPager;

    /**
     * Y of the last handled event in this view's coordinates. dispatchTouchEvent,
     * onInterceptTouchEvent and onTouchEvent all write it, so a move's dy is measured from
     * whichever of them saw the previous event.
     */
    private float lastTouchY;
    private boolean isDragging;
    private PullableScrollView.OnYScrollChangeListener scrollListener;
    /**
     * True when scrollY equals maxScrollY and the flow layout is visible. From then on, upward
     * drags are left to the list. It is set only in scrollTo.
     */
    private boolean isPinned = false;
    /**
     * Marks that dispatchTouchEvent has already restarted the gesture as a new DOWN, so the
     * restart happens once per hand-back; onTouchEvent clears it when it hands the drag to a child
     * again.
     */
    private boolean isChildConsuming = false;
    /**
     * Becomes true in onLayout the first time the flow layout is visible, and nothing here sets it
     * back to false.
     */
    private boolean isFlowVisible = false;
    /**
     * Limits the pinned trace to one log per arrival at the pinned position; it is re-armed
     * whenever scrollTo leaves that position.
     */
    private boolean shouldTrace = true;
    /**
     * Return value of onInterceptTouchEvent. It persists between events until onTouchEvent clears
     * it on UP or CANCEL, or when handing a drag to a child.
     */
    private boolean intercepting = false;
    public DistrictResidenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Slop and fling limits come from ViewConfiguration, so they scale with screen density.
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }


    @Override
    protected void onFinishInflate() {
        // onLayout reads flowLayout's visibility and resizes viewPager using headerView's height,
        // so the inflated layout must contain all three ids.
        super.onFinishInflate();
        flowLayout = findViewById(R.id.gs_home_sp_flow_layout);
        headerView = findViewById(R.id.header);
        viewPager = findViewById(R.id.gs_home_sp_tab_view_pager);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure fixes this view's own size from the specs; the loop then measures each
        // child that is not GONE.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() != GONE) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                // A WRAP_CONTENT dimension is measured UNSPECIFIED, with the parent size only as a
                // hint. A child can therefore grow taller than this view, and that extra height is
                // what becomes scrollable.
                boolean wrapContentWidth = layoutParams.width == LayoutParams.WRAP_CONTENT;
                boolean wrapContentHeight = layoutParams.height == LayoutParams.WRAP_CONTENT;

                int childWidthSpec = 0;
                int childHeightSpec = 0;

                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) layoutParams;
                    // Sizes other than WRAP_CONTENT go through getChildMeasureSpec with padding
                    // and margins removed, so MATCH_PARENT and exact sizes behave as they do in a
                    // normal ViewGroup.
                    childWidthSpec =
                            wrapContentWidth ? MeasureSpec
                                    .makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED) : getChildMeasureSpec(widthMeasureSpec,
                                    getPaddingLeft() + getPaddingRight() + lp
                                            .leftMargin + lp.rightMargin, layoutParams.width);

                    childHeightSpec =
                            wrapContentHeight ? MeasureSpec
                                    .makeMeasureSpec(heightSize, MeasureSpec.UNSPECIFIED) : getChildMeasureSpec(heightMeasureSpec,
                                    getPaddingTop() + getPaddingBottom() + lp
                                            .topMargin + lp.bottomMargin, lp.height);
                } else {
                    childWidthSpec =
                            wrapContentWidth ? MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED)
                                    : getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width);
                    childHeightSpec =
                            wrapContentHeight ? MeasureSpec
                                    .makeMeasureSpec(heightSize, MeasureSpec.UNSPECIFIED) : getChildMeasureSpec(heightMeasureSpec,
                                    getPaddingTop() + getPaddingBottom(),
                                    layoutParams.height);
                }
                view.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Once the flow layout has been seen visible, later layouts keep resizing the ViewPager
        // and subtracting 50dp below, even if the flow layout is hidden again.
        if (flowLayout.getVisibility() == View.VISIBLE) {
            isFlowVisible = true;
        }
        final int count = getChildCount();
        if (count == 0) {
            return;
        }

        // Children are placed one below another, starting at the top padding, so their total
        // height including margins ends up in currTop.
        int currTop = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view == null) {
                continue;
            }
            if (view.getVisibility() == GONE) {
                continue;
            }

            // 获取子view的布局属性（子view的宽高，间距等属性）
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            int topMargin = 0, bottomMargin = 0;
            int leftMargin = 0, rightMargin = 0;
            int measuredHeight = view.getMeasuredHeight();
            if (layoutParams instanceof MarginLayoutParams) {
                // 如果布局属性是带有间距的，则取出其布局中的上下左右间距属性
                MarginLayoutParams lp = (MarginLayoutParams) layoutParams;
                leftMargin = lp.leftMargin;
                rightMargin = lp.rightMargin;
                topMargin = lp.topMargin;
                bottomMargin = lp.bottomMargin;
            }

            // 获取用于滚动显示的top值的起始top值
            currTop += topMargin;
            // 获取用于水平居中显示的left值
            int currLeft = (getWidth() - leftMargin - rightMargin - view.getMeasuredWidth()) / 2 + leftMargin;

            // Each child is centred horizontally between its margins. For example, with width
            // 1080, margins of 0 and a child 1000 wide, left = (1080 - 0 - 0 - 1000) / 2 + 0 = 40
            // and right = 1040.
            int currRight = currLeft + view.getMeasuredWidth();
            // 上下左右四个值确定子view在坐标系中的位置
            // 上：top，下：top + 测量高度。  左：left 右：left + 测量宽度。 单位均为像素
            view.layout(currLeft, currTop, currRight, currTop + measuredHeight);
            // 下一个子view从当前子view的底部加下间距处开始布局
            currTop += measuredHeight + bottomMargin;

        }
        // 现在的currTop是所有子view的实际占用高度，再减去自身高度就是可滚动的距离了
        maxScrollY = currTop - getHeight();
        // On KITKAT and later the status bar height is also taken off. For example, 3000px of
        // children in a 1800px view with a 60px status bar gives 3000 - 1800 - 60 = 1140.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            maxScrollY -= statusBarHeight;
        }
        // With the flow layout visible, 50dp more comes off maxScrollY (1140 - 150 = 990 at
        // density 3). The ViewPager is set to this view's height minus the header, 50dp and the
        // status bar. setLayoutParams requests another layout pass, so the pager is measured again
        // at that height.
        if (isFlowVisible) {
            maxScrollY -= DeviceUtil.getPixelFromDip(50.0f);
            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
            // ViewPager高度 = 总高度 - 头部高度 - 50dp
            params.height = getMeasuredHeight()- headerView.getMeasuredHeight() - DeviceUtil.getPixelFromDip(50.0f);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                params.height -= statusBarHeight;
            }
            viewPager.setLayoutParams(params);
        }
        // Content shorter than the view gives a negative difference; clamping it to 0 leaves the
        // view with no scroll range.
        if (maxScrollY < 0) {
            maxScrollY = 0;
        }
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 事件处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before interception on every event. While the flow layout is visible, it looks for
        // a MOVE that drags downward while pinned, with the list's first attached child at top 0.
        int action = ev.getAction();
        float y = ev.getY();
        if (isFlowVisible) {
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    float dy = y - lastTouchY;
                    getCurrentRecyclerView();
                    View currentRecyclerViewChild = null;
                    if (currentRecyclerView != null) {
                        currentRecyclerViewChild = currentRecyclerView.getChildAt(0);
                    }
                    if (!isChildConsuming && currentRecyclerViewChild != null) {
                        // 先取消当前事件，再以DOWN事件重新分发
                        if (currentRecyclerViewChild.getTop() == 0 && isPinned && dy > 0) {
                            // The flag is set first so that later MOVEs of the same gesture skip
                            // this branch. The current event is then sent as CANCEL to end the
                            // child's gesture.
                            isChildConsuming = true;
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            // The copy is taken after the action change, so it carries CANCEL
                            // until it is switched to DOWN. Dispatching it starts a fresh gesture,
                            // and onInterceptTouchEvent then claims the following downward moves.
                            MotionEvent obtain = MotionEvent.obtain(ev);
                            dispatchTouchEvent(ev);
                            obtain.setAction(MotionEvent.ACTION_DOWN);
                            return dispatchTouchEvent(obtain);
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // DOWN only records the position here; super still dispatches it to the
                    // children normally.
                    lastTouchY = y;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaching this method feeds the velocity tracker, so UP can compute a fling
        // speed.
        ensureVelocityTracker();
        velocityTracker.addMovement(event);

        int action = event.getAction();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                lastTouchY = y;
                // Returning true on DOWN claims the gesture, so the later MOVE and UP events
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastTouchY;
                // Dragging starts once a move exceeds touchSlop; from then on each move scrolls by
                // the negated delta. For example, a finger moving up 30px gives dy = -30 and
                // scrollBy(0, 30), which scrollTo clamps.
                if (!isDragging && Math.abs(dy) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // 对scrollBy进行细节处理，处理滚动到边界的一些问题
                    scrollBy(0, (int) -dy);
                    // At maxScrollY with the finger moving up, the drag goes back to the children;
                    // resetting isChildConsuming lets dispatchTouchEvent take it back again later.
                    if (getScrollY() == maxScrollY && dy < 0) {
                        // 进行事件传递，此方案是直接把事件传递给相应的子view，由于在onInterceptTouchEvent里面只会拦截move事件，
                        // 为保证子View拿到的事件是完整的，在此需要手动把down分发一遍。
                        intercepting = false;
                        event.setAction(MotionEvent.ACTION_DOWN);
                        dispatchTouchEvent(event);
                        isChildConsuming = false;
                    }
                }

                lastTouchY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                releaseVelocityTracker();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                intercepting = false;
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                // Velocity is in pixels per second (units of 1000), capped at maxFlingVelocity.
                // Its sign is flipped because a finger moving down has positive velocity but
                // should lower scrollY.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int yVelocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(yVelocity) > minFlingVelocity) {
                    fling(-yVelocity);
                }

                releaseVelocityTracker();
                intercepting = false;
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Flings from the current scrollY within 0..maxScrollY; invalidate leads to computeScroll,
     * which steps the animation frame by frame.
     */
    public void fling(int speedY) {
        scroller.fling(0, getScrollY(), 0, speedY, 0, 0, 0, maxScrollY);
        invalidate();
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy and fling frames both end up here, so clamping here keeps scrollY within
        // 0..maxScrollY. For example, with maxScrollY 990, a request for 1200 becomes 990.
        if (y < 0) {
            y = 0;
        }
        if (y > maxScrollY) {
            y = maxScrollY;
        }

        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        // isPinned is recomputed on every call, even when the position did not change.
        isPinned = ((getScrollY() == maxScrollY) && isFlowVisible);
        if (isPinned) {
            if (shouldTrace) {
                shouldTrace = false;
                Map<String, Object> traceMap = new HashMap<>();
                traceMap.put("actiontype", "position");
                traceMap.put("actioncode", "o_gs_destination_c_tab_fixed");
                TraceUtil.logDevTrace("o_gs_destination_c_tab_fixed", traceMap);
            }
        } else {
            shouldTrace = true;
        }
    }

    private void writeVisibleTraces() {
        // Asks each attached child of the current list for its holder, casts it to
        // GSBaseViewHolder and calls writeTrace. Indices past the attached children return null
        // and are skipped. It runs from computeScroll on every draw pass.
        if (currentRecyclerView != null) {
            RecyclerView.Adapter adapter = currentRecyclerView.getAdapter();
            if (adapter != null) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    View itemView = currentRecyclerView.getChildAt(i);
                    if (itemView != null) {
                        GSBaseViewHolder itemHolder = (GSBaseViewHolder) currentRecyclerView.getChildViewHolder(itemView);
                        itemHolder.writeTrace();
                    }
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        writeVisibleTraces();
        // computeScrollOffset stays true while the fling runs; each frame scrolls to the
        // scroller's current Y and invalidates to get the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }

    }


    /**
     * Takes the pager's current fragment from the adapter and finds its list by id, so the
     * fragment's view must already exist.
     */
    private void getCurrentRecyclerView() {
        if (isFlowVisible) {
            int index = viewPager.getCurrentItem();
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) viewPager.getAdapter();
            Fragment fragment = (Fragment) adapter.instantiateItem(viewPager, index);
            RecyclerView view = fragment.getView().findViewById(R.id.gs_home_sp_recycler_view);
            currentRecyclerView =  view;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 事件拦截
        int action = ev.getAction();
        float y = ev.getY();
        switch (action) {
            // A DOWN is intercepted only while a fling is still running, so onTouchEvent's DOWN
            // can stop the fling.
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    intercepting = true;
                }
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastTouchY;
                getCurrentRecyclerView();
                // Past touchSlop, this view takes the move in any of these cases: the flow layout
                // is hidden, no list child is found, the view is not pinned, or it is pinned with
                // the first child at top 0 and the finger moving down. Otherwise the children keep
                // the drag.
                if (Math.abs(dy) > touchSlop) {
                    isDragging = true;
                    if (!isFlowVisible){
                        intercepting = true;
                    }
                    View currentRecyclerViewChild = null;
                    if (currentRecyclerView != null){
                        currentRecyclerViewChild = currentRecyclerView.getChildAt(0);
                    }
                    if (currentRecyclerViewChild == null){
                        intercepting = true;
                    }
                    if (!isPinned || (currentRecyclerViewChild != null
                            && currentRecyclerViewChild.getTop() == 0 && isPinned && dy > 0)) {
                        ensureVelocityTracker();
                        // Resetting lastTouchY and seeding the tracker here makes onTouchEvent
                        // measure its first delta and velocity from this event.
                        lastTouchY = y;
                        velocityTracker.addMovement(ev);
                        intercepting = true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                releaseVelocityTracker();
                break;
        }
        return intercepting;
    }

    /**
     * 初始化VelocityTracker
     * 用于计算动画初速度
     */
    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * 回收VelocityTracker
     */
    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean canPullDown() {
        // True only at scroll offset 0, the point where an outer container may begin a pull-down.
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullUp() {
        // Reports the bottom once scrollY reaches the largest allowed scroll position.
        return getScrollY() >= maxScrollY;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forwards each scroll change to the listener given to setYScrollListener, if one has been
        // set.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setYScrollListener(PullableScrollView.OnYScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public interface OnYScrollChangeListener {

    }

}
