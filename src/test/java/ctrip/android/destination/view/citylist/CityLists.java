/*
 * Searches a view tree depth-first and returns its first ListView, which the city-list tests use
 * to reach the list inside a started page.
 */
package ctrip.android.destination.view.citylist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/** Finds the city list in a page. */
public final class CityLists {
    private CityLists() {
    }

    /** The first list in a view tree. */
    public static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Children are searched in order, so the first list in pre-order wins. A tree with no list
        // gives null, which the tests' callers dereference directly.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
