/* Host stand-in: receives the host map's current properties. */
package ctrip.android.map;

import ctrip.android.map.model.CMapProperty;

public interface OnMapPropertiesGetListener {
    void onMapPropertiesGet(CMapProperty property);
}
