/* Host stand-in: the host's build configuration; the stand-in runs as the production build (its
   server is the one that the setting host.server names). */
package ctrip.business.controller;

public class CtripConfig {
    public static boolean isTestEnv() {
        return false;
    }
}
