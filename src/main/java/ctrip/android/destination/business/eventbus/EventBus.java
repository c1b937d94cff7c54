/*
 * Finds a subscriber's handlers by reflection at register time and files each one as a
 * Subscription twice: under its event type, which post searches, and under the subscriber, which
 * unregister removes. register and unregister hold the bus's lock throughout. post holds it only
 * to copy the matching subscriptions, then delivers outside it by thread mode: inline, through a
 * main-looper Handler, on one background thread, or on a cached pool. Deliveries that run after
 * unregister are dropped through the subscription's active flag.
 */
package ctrip.android.destination.business.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The module's in-process event bus. A subscriber's handlers are its public one-argument methods
 * named by the thread they run on: onEvent (the poster's thread), onEventMainThread,
 * onEventBackgroundThread (off the main thread) and onEventAsync (always a pool thread). A posted
 * event reaches every handler whose argument type it is an instance of.
 */
public class EventBus {

    /**
     * Chosen from the text after "onEvent" in a handler's name by modeOf.
     */
    enum ThreadMode {
        PostThread, MainThread, BackgroundThread, Async
    }

    private static final String PREFIX = "onEvent";
    /**
     * Volatile so that a thread seeing a non-null reference in getDefault's unlocked check also
     * sees a fully built bus.
     */
    private static volatile EventBus defaultInstance;

    /**
     * Keyed by each handler's declared parameter type. post matches events against these keys with
     * isInstance, not by exact class.
     */
    private final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByType = new HashMap<>();
    /**
     * HashMap keys compare with the subscriber's equals and hashCode, so two subscribers that are
     * equal count as one registration.
     */
    private final Map<Object, List<Subscription>> subscriptionsBySubscriber = new HashMap<>();
    /**
     * Used for MainThread handlers when the poster is on another thread; such a delivery runs
     * after post has returned.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so BackgroundThread deliveries queued from the main thread run one at a
     * time, in the order they were posted.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    /**
     * Grows as needed, so Async deliveries may run at the same time as each other and as the
     * poster.
     */
    private final ExecutorService async = Executors.newCachedThreadPool();

    /**
     * Double-checked creation: the lock is taken only while no bus exists yet.
     */
    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public synchronized void register(Object subscriber) {
        // Registering again throws rather than doubling every delivery.
        if (subscriptionsBySubscriber.containsKey(subscriber)) {
            throw new IllegalStateException("Subscriber " + subscriber.getClass() + " is already registered");
        }
        List<Subscription> subscriptions = new ArrayList<>();
        // findHandlers throws when no handler is found, before either map is touched, so a failed
        // register leaves the bus unchanged.
        for (SubscriberMethod handler : findHandlers(subscriber.getClass())) {
            Subscription subscription = new Subscription(subscriber, handler, 0);
            CopyOnWriteArrayList<Subscription> forType = subscriptionsByType.get(handler.eventType);
            if (forType == null) {
                forType = new CopyOnWriteArrayList<>();
                subscriptionsByType.put(handler.eventType, forType);
            }
            forType.add(subscription);
            subscriptions.add(subscription);
        }
        // Kept so that unregister removes exactly these subscriptions and no one else's.
        subscriptionsBySubscriber.put(subscriber, subscriptions);
    }

    public synchronized void unregister(Object subscriber) {
        // Unregistering a subscriber that was never registered, or was already removed, does
        // nothing.
        List<Subscription> subscriptions = subscriptionsBySubscriber.remove(subscriber);
        if (subscriptions == null) {
            return;
        }
        for (Subscription subscription : subscriptions) {
            // Cleared before removal so that deliveries already queued on the main Handler or an
            // executor skip this handler when they run.
            subscription.active = false;
            // Each list was created by register, so get finds it. A list emptied here stays in the
            // map, and post simply finds nothing in it.
            subscriptionsByType.get(subscription.subscriberMethod.eventType).remove(subscription);
        }
    }

    public void post(Object event) {
        // A snapshot taken under the lock, so delivery can run without holding it while register
        // and unregister change the maps.
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Class<?>, CopyOnWriteArrayList<Subscription>> entry : subscriptionsByType.entrySet()) {
                // Matches by type: posting a String reaches handlers taking String, CharSequence
                // or Object. A null event matches no key and reaches nothing. Types are visited in
                // HashMap order; within one type, handlers run in register order.
                if (entry.getKey().isInstance(event)) {
                    targets.addAll(entry.getValue());
                }
            }
        }
        // Checked once, before any delivery, because it decides MainThread and BackgroundThread
        // handling.
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (final Subscription subscription : targets) {
            final Object posted = event;
            Runnable deliver = new Runnable() {
                @Override
                public void run() {
                    invoke(subscription, posted);
                }
            };
            switch (subscription.subscriberMethod.threadMode) {
                case MainThread:
                    // Already on the main thread, so the handler runs before post returns.
                    if (onMain) {
                        deliver.run();
                    } else {
                        mainHandler.post(deliver);
                    }
                    break;
                case BackgroundThread:
                    // Only a post from the main thread is moved to the background executor; from
                    // any other thread the handler runs inline on the poster's thread.
                    if (onMain) {
                        background.execute(deliver);
                    } else {
                        deliver.run();
                    }
                    break;
                case Async:
                    async.execute(deliver);
                    break;
                default:
                    // PostThread, the plain onEvent handler, always runs inline on the poster's
                    // thread.
                    deliver.run();
                    break;
            }
        }
    }

    private static void invoke(Subscription subscription, Object event) {
        // Drops deliveries that were queued before their subscriber was unregistered.
        if (!subscription.active) {
            return;
        }
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            // Rethrows the handler's own exception, labelled with its methodKey, on whatever
            // thread ran it. For an inline delivery this leaves post and skips the remaining
            // targets.
            throw new RuntimeException("Event handler failed: " + subscription.subscriberMethod.methodKey, e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The handlers of a class and its superclasses; an override counts once. */
    private static List<SubscriberMethod> findHandlers(Class<?> type) {
        List<SubscriberMethod> handlers = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        // Walks from the class itself up through its superclasses and stops at the first class
        // named "java." or "android…". That prefix also covers androidx classes, so handlers
        // declared in them are never found.
        for (Class<?> c = type; c != null && !c.getName().startsWith("java.") && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                String name = method.getName();
                Class<?>[] parameters = method.getParameterTypes();
                // Candidates must be public, take exactly one parameter and start with "onEvent".
                // Methods the compiler generates (bridge or synthetic) are skipped, so only the
                // declared method is seen.
                if (!name.startsWith(PREFIX) || parameters.length != 1 || !Modifier.isPublic(method.getModifiers())
                        || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                // An unknown suffix gives null, so a method such as onEventLater(X) is silently
                // not a handler.
                ThreadMode mode = modeOf(name.substring(PREFIX.length()));
                // Leaves out the declaring class, so an override and the method it overrides share
                // a signature. The subclass is scanned first, so its method is kept and the
                // superclass's is skipped.
                String signature = name + '(' + parameters[0].getName();
                if (mode != null && !seen.contains(signature)) {
                    seen.add(signature);
                    handlers.add(new SubscriberMethod(method, mode, parameters[0]));
                }
            }
        }
        // A class with no handler at all is a usage error, raised at register time.
        if (handlers.isEmpty()) {
            throw new IllegalArgumentException("Subscriber " + type + " has no public methods called " + PREFIX);
        }
        return handlers;
    }

    private static ThreadMode modeOf(String suffix) {
        switch (suffix) {
            // The bare "onEvent" name.
            case "":
                return ThreadMode.PostThread;
            case "MainThread":
                return ThreadMode.MainThread;
            case "BackgroundThread":
                return ThreadMode.BackgroundThread;
            case "Async":
                return ThreadMode.Async;
            default:
                return null;
        }
    }
}
