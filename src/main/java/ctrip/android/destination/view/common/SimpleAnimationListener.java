/*
 * Implements the three AnimationListener callbacks as no-ops, so subclasses override only the ones
 * they need. Being abstract, it is used only through subclasses.
 */
package ctrip.android.destination.view.common;

import android.view.animation.Animation;

/**
 * An animation listener whose steps do nothing: callers override the ones they need.
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
