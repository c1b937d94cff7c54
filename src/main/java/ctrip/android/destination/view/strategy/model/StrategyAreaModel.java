/*
 * A plain data holder for one guide-library area, filled and read through its getters and setters.
 */
package ctrip.android.destination.view.strategy.model;

/**
 * One area of the guide library's left column: its category id, name and how many guides it
 * holds. Kept as JSON in the preferences (WIKI_AREA), so the field names are the stored keys.
 */
public class StrategyAreaModel {
    /**
     * Until a setter runs, the numbers stay 0 and the name stays null.
     */
    private int id;
    private String name;
    private int total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
