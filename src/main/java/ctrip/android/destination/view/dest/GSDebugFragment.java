/*
 * Holds only two public string constants for use as storage domain names. The fragment itself
 * defines no view or behavior.
 */
package ctrip.android.destination.view.dest;

import androidx.fragment.app.Fragment;

/**
 * The developer page's switches. The district home reads two of them from key-value storage
 * (domain "SEARCH"): whether its city entries and its search open the RN search panel.
 */
public class GSDebugFragment extends Fragment {
    public static final String DESTINATION = "DESTINATION";
    public static final String SEARCH = "SEARCH";
}
