/*
 * Builds and plays view animations: fades, pops, scale blinks, slides, rotation and margin shifts.
 * The getter methods return an unstarted AnimatorSet or Animation for the caller to start. Several
 * of them stagger their start by index times a unit delay, so items in a row move one after
 * another. The play, move and rotate methods start their animation at once. Property animators
 * leave the view at their final values, while the TranslateAnimation-based methods only move what
 * is drawn. The out-down and right-out methods do nothing when CheckDoubleClick reports a fast
 * repeat, and the class keeps no state between calls.
 */
package ctrip.android.destination.view.gshome.mvp.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import ctrip.base.core.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;

public class GSAnimationUtil {
    //上移，同时淡入再淡出
    public static AnimatorSet getUpInAndOutAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The move spans 1000 ms, the same as the two 500 ms fades played in sequence, so the view
        // is fully faded out just as it reaches -20 px.
        Animator move = ObjectAnimator.ofFloat(view, "translationY", 20, -20).setDuration(1000);
        Animator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(500);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        fadeOut.setDuration(500);
        AnimatorSet fadeInOut = new AnimatorSet();
        fadeInOut.playSequentially(fadeIn, fadeOut);
        // The move and the nested fade sequence start together, giving one 1000 ms animation that
        // the caller must start.
        animatorSet.playTogether(move, fadeInOut);
        return animatorSet;
    }

    //先缩小再恢复原大小
    public static AnimatorSet getPopAnimation(View imageView, int index, int unitDelay, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Single-value animators start from the view's current scale when the set starts, so a
        // view that is already shrunk does not jump.
        ObjectAnimator smallX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.95f);
        ObjectAnimator smallY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.95f);
        ObjectAnimator bigX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f);
        ObjectAnimator bigY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f);
        animatorSet.playTogether(smallX, smallY);
        // Each grow step runs after its shrink step, so with a duration of 150 the whole pop lasts
        // 300 ms plus the start delay.
        animatorSet.play(bigX).after(smallX);
        animatorSet.play(bigY).after(smallY);
        // The set's duration overrides each child's, so every one of the four steps takes duration
        // ms.
        animatorSet.setDuration(duration);
        // Staggers views by position: index 3 with unitDelay 100 starts after 300 ms, and index 0
        // starts at once.
        animatorSet.setStartDelay(unitDelay * index);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        return animatorSet;
    }

    public static AnimatorSet getPopInAnimtor(View view, int index, int unitDelay, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Shrinks to 0.9 from the current scale; getPopOutAnimtor below is the matching return to
        // 1.0.
        ObjectAnimator smallX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f);
        ObjectAnimator smallY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f);
        animatorSet.playTogether(smallX, smallY);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(unitDelay * index);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        return animatorSet;
    }

    public static AnimatorSet getPopOutAnimtor(View view, int index, int unitDelay, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator biggerX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f);
        ObjectAnimator biggerY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f);
        animatorSet.playTogether(biggerX, biggerY);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(unitDelay * index);
        // Decelerate makes the return start fast and settle softly, unlike the
        // accelerate-decelerate shrink.
        animatorSet.setInterpolator(new DecelerateInterpolator());

        return animatorSet;
    }

    public static Animation getBlinkAnimation(int index) {
        /*视图闪动*/
        Animation animation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The scale animation grows the view from nothing to full size about its center, so it
        // lasts 800 ms.
        animation.setDuration(800);

        // Staggers by index: index 2 begins after 400 ms.
        animation.setStartOffset(index * 200);
        return animation;
    }

    public static AnimatorSet getBlinkAnimator(View view){
        Animator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        Animator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        fadeIn.setDuration(400);
        fadeOut.setDuration(400);
        AnimatorSet animatorSet = new AnimatorSet();
        // Out then in, 400 ms each, so one blink takes 800 ms and ends fully visible.
        animatorSet.playSequentially(fadeOut,fadeIn);
        return animatorSet;
    }

    public static void playRightInAnimation(View view,int fromXDelta){
        // This TranslateAnimation constructor takes absolute pixels, so the view is drawn
        // fromXDelta px to the side and slides to its laid-out place; only the drawing moves, not
        // the view's position or touch area.
        Animation animation = new TranslateAnimation(fromXDelta,0,0,0);
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(animation);
    }

    public static void playUpInAnimation(final View v){
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        // 1000 dp converted to pixels sets how far below its place the view starts.
        final float maxDistance = DeviceInfoUtil.getPixelFromDip(1000.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value falls from 1 to 0, so halfway through the view sits 500 dp low, and it
                // ends at translation 0.
                v.setTranslationY(maxDistance*(float)animation.getAnimatedValue());
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    public static void playOutDownAnimation(final View v){
        // A call made too soon after the last checked click does nothing, so repeated taps do not
        // restart the slide.
        if(!CheckDoubleClick.isFastDoubleClick()) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            final float maxDistance = DeviceInfoUtil.getPixelFromDip(1000.0f);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The value rises from 0 to 1, moving the view 1000 dp down; property
                    // animation keeps it there after the end.
                    v.setTranslationY(maxDistance * (float) animation.getAnimatedValue());
                }
            });
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.setDuration(500);
            valueAnimator.start();
        }
    }
    public static void playRightOutAnimation(View view,int toXDelta){
        if(!CheckDoubleClick.isFastDoubleClick()) {
            Animation animation = new TranslateAnimation(0, toXDelta, 0, 0);
            // As a view animation without fill-after, the view is drawn back at its place once the
            // 501 ms slide ends.
            animation.setDuration(501);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            view.startAnimation(animation);
        }
    }


    /** The home menu's main button: index 0 turns it to the open position, any other back. */
    public static void startRotateAnimation(View view, int index) {
        // Animates from the current rotation, so repeated calls with the same index leave the view
        // where it is.
        ObjectAnimator.ofFloat(view, "rotation", index == 0 ? 45f : 0f).setDuration(300).start();
    }

    /**
     * A menu item pops out of the anchor: it shows, grows from the given scale and fades in from
     * the given alpha, each item a little after the one before it.
     */
    public static void playBlinkIn(View view, int index, float scale, float alpha, View anchor) {
        // Made visible first so the growth can be seen, including from the GONE state that
        // playBlinkOut leaves.
        view.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", scale, 1f), ObjectAnimator.ofFloat(view, "scaleY", scale, 1f),
                ObjectAnimator.ofFloat(view, "alpha", alpha, 1f));
        // Each item waits 50 ms longer than the previous one: index 4 starts after 200 ms.
        set.setStartDelay(index * 50L);
        set.setDuration(200);
        set.start();
    }

    /** A menu item shrinks and fades back into the anchor, then hides. */
    public static void playBlinkOut(final View view, int index, float scale, float alpha, View anchor) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, scale), ObjectAnimator.ofFloat(view, "scaleY", 1f, scale),
                ObjectAnimator.ofFloat(view, "alpha", 1f, alpha));
        set.setStartDelay(index * 50L);
        set.setDuration(200);
        set.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs after the shrink so the item stays visible while it animates;
                // onAnimationEnd also fires if the set is cancelled.
                view.setVisibility(View.GONE);
            }
        });
        set.start();
    }

    /** A menu item hides at once. */
    public static void playBlinkOutFast(View view, int index, float scale, float alpha, View anchor) {
        view.setVisibility(View.GONE);
    }

    /** A pressed menu item shrinks to the given scale and alpha. */
    public static void playMagicIn(View view, int index, float scale, float alpha) {
        // ViewPropertyAnimator cancels a running animation of the same properties, so a quick
        // playMagicOut takes over from the current values.
        view.animate().scaleX(scale).scaleY(scale).alpha(alpha).setDuration(100).start();
    }

    /** A released menu item returns to its full size. */
    public static void playMagicOut(View view, int index, float scale, float alpha) {
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).start();
    }

    /** Raises a view's bottom margin by the distance, animated. */
    public static void moveViewUp(int distance, View view) {
        animateBottomMargin(view, distance);
    }

    /** Lowers a view's bottom margin by the distance, animated. */
    public static void moveViewDown(int distance, View view) {
        animateBottomMargin(view, -distance);
    }

    private static void animateBottomMargin(final View view, int delta) {
        // The view's layout params must be MarginLayoutParams or the cast throws; the same object
        // is changed in place on each frame.
        final android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Runs from the current margin to margin plus delta: 40 with a delta of 100 runs from 40
        // to 140 over 300 ms, and moveViewDown with 100 runs from 40 to -60.
        ValueAnimator animator = ValueAnimator.ofInt(params.bottomMargin, params.bottomMargin + delta);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.bottomMargin = (Integer) animation.getAnimatedValue();
                // Changing the field alone does not move the view; a layout pass is needed to
                // apply the new margin.
                view.requestLayout();
            }
        });
        animator.setDuration(300);
        animator.start();
    }
}
