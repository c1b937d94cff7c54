/* Host stand-in: the older package name of the host's bus object base. */
package ctrip.business.bus;

public abstract class BusObject extends ctrip.android.bus.BusObject {
    public BusObject(String host) {
        super(host);
    }
}
