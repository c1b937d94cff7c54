/* Host stand-in: the host app's Application, as the older framework package names it. */
package ctrip.base.logical.component;

import android.app.Application;

public class CtripBaseApplication extends Application {
    protected static CtripBaseApplication instance;

    public static CtripBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
