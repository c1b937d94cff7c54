/*
 * Empty serializable event posted on the EventBus after search history is cleared.
 */
package ctrip.android.destination.view.search;

import java.io.Serializable;

public class GSSearchOverSeaFlag implements Serializable {

    public GSSearchOverSeaFlag() {
    }
}
