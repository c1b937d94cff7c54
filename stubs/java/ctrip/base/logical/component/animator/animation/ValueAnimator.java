/* Host stand-in: the host's value animator, over the platform's android.animation animator. */
package ctrip.base.logical.component.animator.animation;

import android.animation.TimeInterpolator;

public class ValueAnimator {

    public interface AnimatorUpdateListener {
        void onAnimationUpdate(ValueAnimator animation);
    }

    final android.animation.ValueAnimator animator;

    ValueAnimator(android.animation.ValueAnimator animator) {
        this.animator = animator;
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void addUpdateListener(final AnimatorUpdateListener listener) {
        animator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                listener.onAnimationUpdate(ValueAnimator.this);
            }
        });
    }

    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }

    public void start() {
        animator.start();
    }
}
