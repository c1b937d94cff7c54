/*
 * Immutable once built: subclasses pass all four values through the protected constructor, and
 * only getters follow.
 */
package ctrip.android.destination.view.poi.list;

import java.io.Serializable;

/**
 * One row of a single-choice list: its place in the list, the value sent to the server for it, its
 * label (toString) and the trace code logged when it is picked.
 */
public abstract class ChoiceItem implements Serializable {
    /**
     * All fields are int or String, so an item can go into a Bundle as a Serializable.
     */
    private final int index;
    private final int typeId;
    private final String name;
    private final String traceCode;

    protected ChoiceItem(int index, int typeId, String name, String traceCode) {
        this.index = index;
        this.typeId = typeId;
        this.name = name;
        this.traceCode = traceCode;
    }

    public int getIndex() {
        return index;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTraceCode() {
        return traceCode;
    }

    /**
     * The label comes from toString, so ArrayAdapter or any view that prints items shows name.
     */
    @Override
    public String toString() {
        return name;
    }
}
