/* Host stand-in: the host map's state: its center and zoom level. */
package ctrip.android.map;

public class CAMapStatus {
    public CtripMapLatLng mapCenter;
    public Double level;

    public CAMapStatus(CtripMapLatLng mapCenter, Double level) {
        this.mapCenter = mapCenter;
        this.level = level;
    }

    @Override
    public String toString() {
        return "CAMapStatus{" + mapCenter + ", level=" + level + "}";
    }
}
