/*
 * Runs view animations on a given View and sets Activity transition animations. breathing chains
 * two alpha animations whose end listeners start each other, so the loop keeps itself going with
 * no timer or handler. scaleOut plays one combined grow-and-fade set. pushUp and pushDown pass
 * fixed pairs of resource ids to the activity's pending transition.
 */
package ctrip.android.destination.view.util;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * Animation Util
 */

public class AnimationUtil
{

    /**
     * breathing: fades the view out and in again, endlessly
     *
     * @param view
     */
    public static void breathing(final View view)
    {
        // 0.3f is the dimmest point, so the view never fully vanishes while breathing. Each call
        // builds a fresh pair of animations and listeners.
        final AlphaAnimation fadingOutAnimation = new AlphaAnimation(1f, 0.3f);
        final AlphaAnimation fadingInAnimation = new AlphaAnimation(0.3f, 1f);
        fadingOutAnimation.setDuration(1500);
        fadingOutAnimation.setStartOffset(0);
        fadingOutAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Starting the fade-in here, and the fade-out again in the other listener, makes
                // the cycle endless: one full breath is 1500 + 1500 = 3000 ms.
                view.startAnimation(fadingInAnimation);
            }
        });

        fadingInAnimation.setDuration(1500);
        fadingInAnimation.setStartOffset(0);
        fadingInAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                view.startAnimation(fadingOutAnimation);
            }
        });
        // Only the fade-out is started directly; the two end listeners drive every later step.
        view.startAnimation(fadingOutAnimation);
    }

    /**
     * Scale Out
     *
     * @param view
     */
    public static void scaleOut(final View view)
    {
        // Scales from 1x to 2x on both axes, pivoted at half the view's own width and height, so
        // the view grows out from its centre.
        ScaleAnimation ta = new ScaleAnimation(1, 2, 1, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ta.setInterpolator(new AccelerateInterpolator());
        AlphaAnimation aa = new AlphaAnimation(1, 0);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(ta);
        set.addAnimation(aa);
        // The set's duration is pushed to both children, so the grow and the fade end together at
        // 500 ms. No fill-after is set, so the view is drawn at its normal size and opacity again
        // once the set ends.
        set.setDuration(500);

        view.startAnimation(set);
    }

    public static void pushUp(Activity activity)
    {
        if (activity != null)
        {
            // The two ids go in as the enter and exit animations for the activity start or finish
            // just requested; a null activity is ignored.
            activity.overridePendingTransition(2130968644, 2130968645);
        }
    }

    public static void pushDown(Activity activity)
    {
        if (activity != null)
        {
            // Same as pushUp with a different id pair.
            activity.overridePendingTransition(2130968642, 2130968643);
        }
    }
}
