/* Host stand-in: the host's property animator, over the platform's android.animation.ObjectAnimator. */
package ctrip.base.logical.component.animator.animation;

public class ObjectAnimator extends ValueAnimator {

    ObjectAnimator(android.animation.ObjectAnimator animator) {
        super(animator);
    }

    public static ObjectAnimator ofFloat(Object target, String propertyName, float... values) {
        return new ObjectAnimator(android.animation.ObjectAnimator.ofFloat(target, propertyName, values));
    }

}
