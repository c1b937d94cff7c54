/* Host stand-in: the host's server environment switch. The stand-in always talks to the one
   server of the setting host.server, which counts as production. */
package ctrip.android.basebusiness.env;

public class Env {

    public static boolean isProductEnv() {
        return true;
    }

    public static boolean isTestEnv() {
        return !isProductEnv();
    }
}
