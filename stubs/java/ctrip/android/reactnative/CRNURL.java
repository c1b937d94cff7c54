/* Host stand-in: the address of a CRN (React Native) page. */
package ctrip.android.reactnative;

public class CRNURL {
    private final String url;

    public CRNURL(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
