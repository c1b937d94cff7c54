/*
 * Name and number are set only by the constructor and have no getters; equals and hashCode both
 * use the pair, and TextUtils.equals treats two nulls as equal.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import android.text.TextUtils;

/**
 * One phone contact; two contacts are equal when name and number are equal.
 */
public class GsContactDto {
    private String name;
    private String num;

    public GsContactDto(String name, String num) {
        this.name = name;
        this.num = num;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GsContactDto)) {
            return false;
        }
        GsContactDto other = (GsContactDto) o;
        return TextUtils.equals(name, other.name) && TextUtils.equals(num, other.num);
    }

    @Override
    public int hashCode() {
        // Null parts count as 0; e.g. name null and num "1" hash to 0·31 + 49 = 49.
        return (name == null ? 0 : name.hashCode()) * 31 + (num == null ? 0 : num.hashCode());
    }
}
