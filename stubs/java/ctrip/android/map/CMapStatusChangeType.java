/* Host stand-in: why the host map's state changed. */
package ctrip.android.map;

public enum CMapStatusChangeType {
    CMAP_STATUS_CHANGE_USER_CONTROL, CMAP_STATUS_CHANGE_API_CONTROL
}
