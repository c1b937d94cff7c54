/*
 * Base class for the home module adapters; each subclass must report one item's pixel height
 * through getItemHeight.
 */
package ctrip.android.destination.view.gshome.adapter;

import ctrip.android.destination.view.common.CompatArrayAdapter;

public abstract class GSHomeModularAdapter<T> extends CompatArrayAdapter<T> {
    public abstract int getItemHeight();

    protected GSHomeModularAdapter() {
        super(null, 0);
    }
}
