/* Host stand-in: the host's remote setting for the map panel's heights; none is configured here. */
package ctrip.android.map.util;

public class CTMapSlidingPanelConfig {
    public interface HeightConfig {
        boolean ignoreAnchored();
    }

    public static HeightConfig getBaiduMapHeightConfig() {
        return null;
    }
}
