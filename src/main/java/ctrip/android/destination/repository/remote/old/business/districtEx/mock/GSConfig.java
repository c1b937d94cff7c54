/*
 * Holds global mode switches: one compile-time constant and two mutable static flags.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.mock;

public final class GSConfig {
    public static final boolean IS_DEVELOP_MODE = false;
    public static boolean IS_MEIZU_DEVICE = false;
    public static boolean USE_MOCK_DATA = false;
}
