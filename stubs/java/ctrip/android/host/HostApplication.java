/* Host stand-in: the host app as it starts with this bundle installed. Like the host's bundle table,
   it registers each bundle's bus object under its bus name; a bundle whose bus object is not in this
   build stays unregistered, and its actions answer null. */
package ctrip.android.host;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.base.component.CtripBaseApplication;

public class HostApplication extends CtripBaseApplication {
    private static final String[][] BUNDLES = {
            {"destination", "ctrip.android.destination.view.DestinationBusObject"},
            {"destinationstrategy", "ctrip.android.destination.view.strategy.DestinationStrategyBusObject"},
            {"destinationschedule", "ctrip.android.destination.view.map.schedulemap.DestinationScheduleBusObject"},
            {"login", "ctrip.business.login.LoginBusObject"},
    };

    @Override
    public void onCreate() {
        super.onCreate();
        for (String[] bundle : BUNDLES) {
            try {
                Class<?> type = Class.forName(bundle[1]);
                Bus.register((BusObject) type.getConstructor(String.class).newInstance(bundle[0]));
            } catch (ClassNotFoundException notInstalled) {
                // the bundle is not in this build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("bus object of " + bundle[0], e);
            }
        }
    }
}
