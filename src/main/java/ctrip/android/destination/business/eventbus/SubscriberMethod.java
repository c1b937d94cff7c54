/*
 * Holds one handler that findHandlers found. equals and hashCode rest only on methodKey, so two
 * instances for the same declaring class, method name and event type are equal whatever their
 * threadMode.
 */
package ctrip.android.destination.business.eventbus;

import java.lang.reflect.Method;

/**
 * One event handler of a subscriber: the method, the thread it runs on and the event type it
 * takes.
 */
final class SubscriberMethod {
    final Method method;
    final EventBus.ThreadMode threadMode;
    final Class<?> eventType;
    /** Class, name and event type; equal keys are the same handler. */
    final String methodKey;

    SubscriberMethod(Method method, EventBus.ThreadMode threadMode, Class<?> eventType) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        // e.g. "a.B#onEvent(a.E" for B.onEvent(E): the declaring class, not the subscriber's
        // class. It is also the label in invoke's failure message.
        this.methodKey = method.getDeclaringClass().getName() + '#' + method.getName() + '(' + eventType.getName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SubscriberMethod && methodKey.equals(((SubscriberMethod) other).methodKey);
    }

    @Override
    public int hashCode() {
        return methodKey.hashCode();
    }
}
