/*
 * Before the host's own onCreate, this application resets by reflection the static state of host
 * and module classes, so each Robolectric test starts as a fresh process would. It then tracks
 * every activity from creation to destruction and finishes the survivors after the test. onCreate
 * calls forget with each class and its field names. forget clears collections and maps in place,
 * zeroes long fields, sets boolean fields to false and nulls anything else. A field that is not
 * found makes the application's start throw IllegalStateException naming the class. beforeTest and
 * prepareTest do nothing.
 */
package ctrip.android.destination;

import android.app.Activity;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.bus.Bus;
import ctrip.android.destination.library.utils.GSViewUtil;
import ctrip.android.destination.sender.destination.cache.CacheStore;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.gshome.mvp.util.ClickChecker;
import ctrip.android.destination.view.story.v2.helper.GsTsNoDoubleClickUtils;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.util.GSNetworkStateChecker;
import ctrip.android.destination.view.util.PushServerUtil;
import ctrip.android.host.HostApplication;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.ForegroundCallbacks;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.orm.DBHelper;
import ctrip.business.orm.DbManage;

/**
 * The host's application as each test starts it (robolectric.properties names it). Robolectric
 * gives every test a new application, with its own files, preferences and system services, but
 * keeps the classes loaded, so what the host and the module keep in static fields would come from
 * the test before: its sign-in, its application's databases and services, its last tap. Each test's
 * application starts these as a new process of the app does.
 */
public class TestHostApplication extends HostApplication implements TestLifecycleApplication {
    /** The screens of this test not yet destroyed. */
    private final List<Activity> open = new ArrayList<>();

    @Override
    public void onCreate() {
        // The host stand-in: nobody signed in but host.user, no sign-in awaited, nothing located,
        // no tap yet; its databases and foreground watch are made on this application; on its bus
        // only the bundles it registers, and nobody listens to its events (the pages of earlier
        // tests, never closed, stay subscribed otherwise, and answer this test's events).
        forget(CtripLoginManager.class, "set", "userId", "waiting");
        forget(CheckDoubleClick.class, "lastClick", "lastRun");
        forget(CTLocationUtil.class, "coordinate", "address", "city", "locatedWith");
        forget(CTLocationManager.class, "instance");
        forget(DbManage.class, "instances");
        forget(DBHelper.class, "helpers");
        forget(ForegroundCallbacks.class, "instance");
        forget(Bus.class, "objects");
        // Goes through forgetIn because the callbacks live on the object getInstance returns, not
        // in a static field of CtripEventCenter.
        forgetIn(CtripEventCenter.getInstance(), "callbacks");
        forget(EventBus.class, "defaultInstance");
        // The module: its in-memory cache and the located city it keeps, its double-tap guards,
        // the preferences and network service it keeps, the message helper (it subscribes to the
        // event bus once, when made), and the image loader, set up on the first application that
        // asked for it (its disk cache there).
        forget(CacheStore.class, "groups");
        forget(CityModelHelper.class, "ctManager", "cacheCityModel", "cacheAddress");
        forget(GSViewUtil.class, "lastClickTime");
        forget(GsTsNoDoubleClickUtils.class, "lastClickTime");
        forget(ClickChecker.class, "lastClickTime");
        forget(PreferencesHelper.class, "instance");
        forget(GSNetworkStateChecker.class, "connectivityManager");
        forget(PushServerUtil.class, "instance");
        // Only an inited loader is destroyed, so the first test of a run skips this. After destroy
        // the loader is no longer inited, and the next set-up takes the current application.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        // The resets run before super.onCreate, so whatever the host builds there is made on this
        // application and sees cleared state. Swapping the order would let it reuse the previous
        // test's objects.
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                // Creation adds and destruction removes, so open holds exactly the screens created
                // and not yet destroyed.
                open.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                open.remove(activity);
            }
        });
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * The test's screens still open are finished, as the user leaving the app would: the map pages
     * search again 600 ms (on the wall clock, on a timer thread) after the map stops moving unless
     * their screen is finishing, and that search would otherwise reach a later test.
     */
    @Override
    public void afterTest(Method method) {
        // Iterates over a copy because finishing could destroy an activity, and the callback would
        // then remove it from open during the loop.
        for (Activity activity : new ArrayList<>(open)) {
            // Screens already finishing are skipped, so finish is not called on them twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** The static fields back at their start: null, zero, false, or an empty collection. */
    private static void forget(Class<?> owner, String... fields) {
        // A null target makes Field.get and Field.set act on static fields.
        forget(owner, null, fields);
    }

    /** The fields of the object (kept in a static final field) emptied. */
    private static void forgetIn(Object kept, String... fields) {
        // Fields are looked up on the runtime class of kept with getDeclaredField, so a field
        // declared only on a superclass is not found and throws.
        forget(kept.getClass(), kept, fields);
    }

    private static void forget(Class<?> owner, Object kept, String... fields) {
        try {
            for (String name : fields) {
                Field field = owner.getDeclaredField(name);
                // Needed because most of the named fields are private to their class.
                field.setAccessible(true);
                Object value = field.get(kept);
                // Collections and maps are emptied in place rather than replaced, so a final field
                // keeps its object and every other holder of it sees it empty.
                if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (field.getType() == long.class) {
                    // Primitive fields cannot take null, so long fields such as lastClickTime are
                    // set to 0 and boolean fields to false.
                    field.setLong(kept, 0L);
                } else if (field.getType() == boolean.class) {
                    field.setBoolean(kept, false);
                } else {
                    field.set(kept, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Wraps NoSuchFieldException and IllegalAccessException with the owner's name as
            // message, so a renamed field names its class when the start fails.
            throw new IllegalStateException(owner.getName(), e);
        }
    }
}
