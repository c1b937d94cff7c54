/*
 * Holds one nearby user's id, sex code and coordinates, with the coordinates kept as strings. It
 * has value equality, so entries with the same four fields compare and hash alike.
 */
package ctrip.android.destination.view.vacation;

public class MapInfo {
    String uid;
    int sex;
    String longitude;
    String latitude;


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // It requires an exact class match, so a subclass instance never equals a MapInfo. Null
        // string fields match only null.
        if (o == null || getClass() != o.getClass()) return false;

        MapInfo mapInfo = (MapInfo) o;

        if (sex != mapInfo.sex) return false;
        if (latitude != null ? !latitude.equals(mapInfo.latitude) : mapInfo.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(mapInfo.longitude) : mapInfo.longitude != null)
            return false;
        return uid != null ? uid.equals(mapInfo.uid) : mapInfo.uid == null;

    }

    @Override
    public int hashCode() {
        // It folds latitude, longitude, sex and uid in that order with multiplier 31, and null
        // strings add 0. With all strings null and sex 1: 0, 0, 1, then 31*1+0 = 31.
        int result = latitude != null ? latitude.hashCode() : 0;
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + sex;
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        return result;
    }
}
