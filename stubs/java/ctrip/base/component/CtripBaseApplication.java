/* Host stand-in: the host app's Application; it keeps the activity in front, and adds the host's own
   resources (the package that the setting host.resources names) to the app's assets, as the host's
   framework has them, and its theme's items (host_theme) to each activity's theme, as the host's
   theme carries them. */
package ctrip.base.component;

import android.app.Activity;
import android.app.Application;
import android.content.res.AssetManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ctrip.foundation.FoundationContextHolder;

public class CtripBaseApplication extends ctrip.base.logical.component.CtripBaseApplication {
    private Activity currentActivity;

    public static CtripBaseApplication getInstance() {
        return (CtripBaseApplication) instance;
    }

    public static CtripBaseApplication instance() {
        return getInstance();
    }

    /** The activity in front; the host's screens are all fragment activities. */
    public FragmentActivity getCurrentActivity() {
        return currentActivity instanceof FragmentActivity ? (FragmentActivity) currentActivity : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FoundationContextHolder.context = this;
        String hostResources = System.getProperty("host.resources");
        if (hostResources != null) {
            try {
                AssetManager.class.getMethod("addAssetPath", String.class).invoke(getAssets(), hostResources);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("host resources not loaded: " + hostResources, e);
            }
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle state) {
                int theme = activity.getResources().getIdentifier("host_theme", "style", "ctrip.android.host");
                if (theme != 0) {
                    activity.getTheme().applyStyle(theme, false);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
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
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }
}
