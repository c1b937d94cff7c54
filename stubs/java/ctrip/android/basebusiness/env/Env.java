/* Host stand-in: the host's environment switch; the stand-in runs as the production environment
   (its server is the one that the setting host.server names). */
package ctrip.android.basebusiness.env;

public class Env {
    public static boolean isProductEnv() {
        return true;
    }

    public static boolean isTestEnv() {
        return false;
    }
}
