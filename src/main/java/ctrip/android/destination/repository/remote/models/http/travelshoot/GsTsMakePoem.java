/*
 * Bundles a path string, a source string and a GsTsPoemExif object as a plain, non-serializable
 * bean with one getter and setter per field.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsTsMakePoem {
    private String fpath;
    private String source;
    private GsTsPoemExif exif;

    public String getFpath() {
        return fpath;
    }

    public void setFpath(String fpath) {
        this.fpath = fpath;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public GsTsPoemExif getExif() {
        return exif;
    }

    public void setExif(GsTsPoemExif exif) {
        this.exif = exif;
    }
}
