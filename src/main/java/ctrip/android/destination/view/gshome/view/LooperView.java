/*
 * Cycles through two-part text tips: one tip slides up and out while the next slides in from
 * below. Two inflated tip layouts are stacked and swap roles on every switch. `setTipList` fills
 * the first layout and starts the first transition. Each slide-in end calls `tryAdvanceTip`, so
 * the loop keeps going without outside calls. `tipIndex` counts the tips consumed, and its parity
 * picks which layout is filled and slides in next.
 */
package ctrip.android.destination.view.gshome.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.model.LoopStringModel;

import java.util.List;

public class LooperView extends FrameLayout {

    private static final int LAYOUT_TIP = 1090715678;

    /**
     * Each slide runs for 1 s after a 2 s start offset, so a tip stays still for about 2 s, and a
     * full cycle takes about 3 s.
     */
    private final static long ANIMATION_DURATION_TIME   = 1 * 1000;
    private final static long ANIMATION_START_OFFSET    = 2 * 1000;

    private List<LoopStringModel> tipList;
    private int tipIndex;
    private Animation slideOutAnimation;
    private Animation slideInAnimation;
    private long lastSwitchTime;

    private LinearLayout tipLayoutFirst;
    private LinearLayout tipLayoutSecond;

    public LooperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tipIndex = 0;
        initLayouts();
        initAnimations();
    }

    public LooperView(@NonNull Context context) {
        this(context, null);
    }

    public boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Traced with three tips: `fillTip` puts tip 0 in the first layout and moves tipIndex to 1.
     * `advanceTip` sees an odd index, fills the second layout with tip 1 (tipIndex becomes 2) and
     * slides it in over 2+1 s. When that ends, the even index refills the first layout with tip 2.
     */
    public void setTipList(List<LoopStringModel> tipList) {
        this.tipList = tipList;
        tipIndex = 0;
        fillTip(tipLayoutFirst);
        advanceTip();
    }

    private void initLayouts() {
        tipLayoutFirst = createTipLayout();
        tipLayoutSecond = createTipLayout();

        // The second layout is added first, so the first layout is drawn on top at the start.
        addView(tipLayoutSecond);
        addView(tipLayoutFirst);
    }

    private LinearLayout createTipLayout() {
        // A null parent means the tip root's XML layout params are dropped and FrameLayout
        // defaults apply.
        return (LinearLayout) LayoutInflater.from(getContext()).inflate(LAYOUT_TIP, null);
    }

    private void initAnimations() {
        // Offsets are fractions of the view's own height: out moves from 0 to −1 (upward), and in
        // moves from 1 (one height below) to 0.
        slideOutAnimation = createSlideAnimation(0f, -1f);

        slideInAnimation = createSlideAnimation(1f, 0f);
        // Only the slide-in animation has a listener, so each transition schedules exactly one
        // next switch.
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tryAdvanceTip();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private Animation createSlideAnimation(float fromY, float toY) {
        Animation useAnimation =  new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                                    Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        useAnimation.setDuration(ANIMATION_DURATION_TIME);
        useAnimation.setStartOffset(ANIMATION_START_OFFSET);
        useAnimation.setInterpolator(new DecelerateInterpolator());
        return useAnimation;
    }

    private void tryAdvanceTip() {
        // An end callback that comes less than a second after the previous switch is ignored.
        // lastSwitchTime starts at 0, so the first end always passes.
        if (System.currentTimeMillis() - lastSwitchTime >= ANIMATION_DURATION_TIME) {
            lastSwitchTime = System.currentTimeMillis();
            advanceTip();
        }
    }

    private void advanceTip() {

        if (tipIndex % 2 == 0) {
            fillTip(tipLayoutFirst);
            tipLayoutSecond.startAnimation(slideOutAnimation);
            tipLayoutFirst.startAnimation(slideInAnimation);

            // The outgoing layout is moved to the front, so it is drawn over the incoming one
            // while it slides away.
            bringChildToFront(tipLayoutSecond);
        } else {
            fillTip(tipLayoutSecond);
            tipLayoutFirst.startAnimation(slideOutAnimation);
            tipLayoutSecond.startAnimation(slideInAnimation);

            bringChildToFront(tipLayoutFirst);
        }
    }

    private void fillTip(LinearLayout tipLayout) {
        LoopStringModel tip = getNextTip();
        // A tip whose start or end text is empty leaves the layout's old text in place, but it
        // still counts as consumed because `getNextTip` has already advanced the index.
        if (tip != null && !TextUtils.isEmpty(tip.getStart().stringValue) && !TextUtils.isEmpty(tip.getEnd().stringValue)) {
            TextView first = (TextView) tipLayout.findViewById(R.id.gs_tip_first);
            TextView second = (TextView) tipLayout.findViewById(R.id.gs_tip_second);
            first.setText(tip.getStart().stringValue);
            second.setText(tip.getEnd().stringValue);
        }
    }

    private LoopStringModel getNextTip() {

        LoopStringModel tip = null;
        if (isListEmpty(tipList)) {
            tip = null;
        } else {
            // The index grows without limit, and the modulo wraps it. With 3 tips, indexes 0, 1,
            // 2, 3 map to tips 0, 1, 2, 0. An empty or null list returns null and leaves tipIndex
            // unchanged.
            tip = tipList.get(tipIndex++ % tipList.size());
        }
        return tip;
    }

}
