/*
 * Pairs an integer result code with a street entry; the constructor starts result at 0 and
 * streetEntry as an empty model, so it is non-null until reassigned.
 */
package ctrip.android.destination.repository.remote.models;

import java.io.Serializable;

public class CtripOneStreetEntryResponse implements  Serializable{
    public int result;
    public CtripOneStreetEntryModel streetEntry;

    public CtripOneStreetEntryResponse(){
        result = 0;
        streetEntry = new CtripOneStreetEntryModel();
    }

    @Override
    public String toString() {
        return "CtripOneStreetEntryResponse{" +
                "result=" + result +
                ", streetEntry=" + streetEntry +
                '}';
    }
}
