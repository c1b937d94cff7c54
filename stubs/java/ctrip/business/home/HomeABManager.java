/* Host stand-in: the host's A/B experiment results. An experiment's version comes from the setting
   (system property) host.ab.<code>; unset, the caller's default stands. */
package ctrip.business.home;

public class HomeABManager {
    public static String getAbResultByCode(String code, String defaultVersion) {
        return System.getProperty("host.ab." + code, defaultVersion);
    }
}
