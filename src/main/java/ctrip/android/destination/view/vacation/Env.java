/*
 * Holds three fixed addresses for one request, one per environment, set once in the constructor
 * and read directly from the public final fields.
 */
package ctrip.android.destination.view.vacation;

/** One request's address in the test (FAT), acceptance (UAT) and production environments. */
public class Env {
    public final String fatUrl;
    public final String uatUrl;
    public final String prodUrl;

    public Env(String fatUrl, String uatUrl, String prodUrl) {
        this.fatUrl = fatUrl;
        this.uatUrl = uatUrl;
        this.prodUrl = prodUrl;
    }
}
