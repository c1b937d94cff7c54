/*
 * Holds a numbered, described option with a checked flag, and flattens it into an Android Parcel
 * and back so it can be passed between components.
 */
package ctrip.android.destination.view.errorcheck;

import android.os.Parcel;
import android.os.Parcelable;

public class ECTypeEntity implements Parcelable {

    public int id;
    public String desc;
    public boolean isChecked = false;

    public ECTypeEntity(int id, String desc, boolean isChecked) {
        this.id = id;
        this.desc = desc;
        this.isChecked = isChecked;
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries are equal when their ids match, and desc and isChecked are ignored, so an
        // entry with id 3 equals any other entry with id 3.
        if (obj == null || ! (obj instanceof ECTypeEntity)) {
            return false;
        }

        ECTypeEntity temp = (ECTypeEntity) obj;
        return (this.id == temp.id);
    }

    @Override
    public String toString() {
        return "ECTypeEntity{" +
                "id=" + id +
                ", desc='" + desc + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of id, desc, then flag must match the read order in parseEntity, and the
        // flag is written as 1 or 0.
        dest.writeInt(this.id);
        dest.writeString(this.desc);
        dest.writeInt(this.isChecked ? 1 : 0);
    }

    public static final Parcelable.Creator<ECTypeEntity> CREATOR = new Parcelable.Creator<ECTypeEntity>() {
        public ECTypeEntity parseEntity(Parcel source) {
            // Java evaluates arguments left to right, so the reads follow the write order, and any
            // int other than 1 reads back as false.
            return new ECTypeEntity(source.readInt(), source.readString(), source.readInt() == 1);
        }

        public ECTypeEntity[] newEntityArray(int size) {
            return new ECTypeEntity[size];
        }

        @Override
        public ECTypeEntity createFromParcel(Parcel source) {
            return parseEntity(source);
        }

        @Override
        public ECTypeEntity[] newArray(int size) {
            return newEntityArray(size);
        }
    };

}
