/*
 * Base for gateway request beans, each of which names its service path.
 */
package ctrip.android.destination.repository.remote;

import java.io.Serializable;

abstract public class GSBaseGateWayRequest implements Serializable {
    abstract public String getServicePath();
}
