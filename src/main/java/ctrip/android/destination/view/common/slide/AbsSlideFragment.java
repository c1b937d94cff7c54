/*
 * Hosts a SlideView pager that moves on by itself every 2.5 seconds. onCreateView builds the pager
 * with a shared id. onViewCreated wires in the subclass adapter, the click listener and circular
 * mode, then schedules a MoveRunnable on mHandler. Drags, onResume and each MoveRunnable tick
 * re-post that same runnable, and onPause removes it, so no more than one move waits at a time.
 */
package ctrip.android.destination.view.common.slide;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.view.util.FragmentUtil;

import java.util.List;

public abstract class AbsSlideFragment extends Fragment {
    /**
     * One id shared by every instance, generated once when the class loads; onViewCreated finds
     * the pager by it.
     */
    private static int vId = FragmentUtil.generateViewId();

    /**每个item停留的时间**/
    static final Long CITY_MOVE_TIME = 2500L;
    SlideView slideView;
    Handler mHandler = new Handler();
    MoveRunnable mMoveRunable;

    /**
     * Must be set before onViewCreated hands it to the adapter; setting it later does not reach
     * the adapter.
     */
    private OnSlideClickListener<?> mOnItemClickListener;

    public void setOnSlideClickListener(OnSlideClickListener<?> l) {
        mOnItemClickListener = l;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        SlideView v = new SlideView(getActivity());
        v.setId(vId);
        return v;
    }

    public List<?> getListData() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        // The list is put either as a parcelable or as a serializable list.
        return (List<?>) args.get("KEY_LIST");
    }

    /**
     * Stops parent views from taking over the gesture, and restarts the auto-advance delay while
     * the user drags. Returning false lets the pager still handle the touch itself.
     */
    private View.OnTouchListener mPagerTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 处理滑动冲突
            v.getParent().requestDisallowInterceptTouchEvent(true);

            // 判断拖动手势时重置
            int action = event.getAction();
            if (MotionEvent.ACTION_MOVE == (action & MotionEvent.ACTION_MASK)) {
                resetMovingCity();
            }
            return false;
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        slideView = (SlideView) view.findViewById(vId);
        slideView.setOnTouchListener(mPagerTouchListener);
        SlideAdapter<?> adapter = getAdapter();
        adapter.setOnItemClickListener(mOnItemClickListener);
        slideView.setScroll2Circle(isCircle());
        slideView.setAdapter(adapter);
        if (isCircle()) {
            slideView.setCirclePosition(0);
        }
        // The page count is read once here, so items added to the adapter later do not change the
        // bounds MoveRunnable bounces between.
        mMoveRunable = new MoveRunnable(this, adapter.getCount());
        mHandler.postDelayed(mMoveRunable, CITY_MOVE_TIME);
    }

    /**
     * Called once per view creation, from onViewCreated, and must not return null.
     */
    public abstract SlideAdapter<?> getAdapter();

    public boolean isCircle() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mMoveRunable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onViewCreated has posted the first tick; resetMovingCity removes
        // that tick first, so the tick does not run twice.
        resetMovingCity();
    }
    /**
     * 手指操作以后重置动画，重置切换时间
     */
    final void resetMovingCity() {
        // Removing first keeps only one pending tick; posting alone would stack another runnable
        // and double the move rate.
        mHandler.removeCallbacks(mMoveRunable);
        mHandler.postDelayed(mMoveRunable, CITY_MOVE_TIME);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (slideView != null) {
            slideView.recycle();
        }
    }
}
