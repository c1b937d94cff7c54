/*
 * Holds one sort option as plain fields; the accessors add no checks, sortType reads 0 until set,
 * and the list is stored by reference.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One sort option of a tab: its name, sort type and the distances it offers.
 */
public class GSTripShootSubTabModel implements Serializable {
    private String name;
    private int sortType;
    /**
     * Boxed Doubles, so an element may be null, and unboxing such an element into a double throws
     * NullPointerException; the list itself is null until set.
     */
    private List<Double> distanceList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public List<Double> getDistanceList() {
        return distanceList;
    }

    public void setDistanceList(List<Double> distanceList) {
        this.distanceList = distanceList;
    }
}
