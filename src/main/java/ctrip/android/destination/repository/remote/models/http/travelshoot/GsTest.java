/*
 * Holds one package-private data string with a public getter and setter.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsTest {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
