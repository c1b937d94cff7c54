/* Host stand-in: a native plug-in that CRN pages call by its name. */
package ctrip.android.reactnative.plugins;

public interface CRNPlugin {
    String getPluginName();
}
