/*
 * Opens the full travel-note list through TrNoteListFragment.startAll. The link's parameters are
 * not read, and the activity must be a FragmentActivity or the cast throws.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.travels.TrNoteListFragment;

import java.util.Map;

/**
 * <p/>
 * 全部游记列表页
 */
public class IteListAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        TrNoteListFragment.startAll((FragmentActivity) activity);
    }
}
