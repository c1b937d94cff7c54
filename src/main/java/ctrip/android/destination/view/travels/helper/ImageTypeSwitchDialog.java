/*
 * Shows a plain dialog holding a list of the three picture qualities. The list's adapter is given
 * this object and can read readingTypes and selectedType from it. A tap first dismisses the
 * dialog, then passes the tapped quality to the callback when one was given. Nothing appears until
 * show is called.
 */
package ctrip.android.destination.view.travels.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ctrip.android.destination.view.travels.cenum.TravelsReadingType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picture quality picker of the note reader: high, common or no pictures, the current one checked.
 * A pick closes the dialog and goes to the callback.
 */
public class ImageTypeSwitchDialog {

    public interface switchImageTypeCallback {
        void onImageTypeSelected(TravelsReadingType which);
    }

    /**
     * The click handler maps a row position straight into this list, so its order must match the
     * adapter's rows: tapping position 1 reports READING_TYPE_COMMON_PIC.
     */
    final List<TravelsReadingType> readingTypes = new ArrayList<>(Arrays.asList(
            TravelsReadingType.READING_TYPE_HIGH_PIC, TravelsReadingType.READING_TYPE_COMMON_PIC, TravelsReadingType.READING_TYPE_NO_PIC));
    final TravelsReadingType selectedType;
    private final Dialog dialog;

    public ImageTypeSwitchDialog(Activity activity, TravelsReadingType selectedType, final switchImageTypeCallback callback) {
        this.selectedType = selectedType;
        dialog = new Dialog(activity);
        ListView listView = new ListView(activity);
        listView.setAdapter(new TypeSwitchAdapter(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissal comes before the callback, so the dialog closes even if the callback
                // throws.
                dialog.dismiss();
                if (callback != null) {
                    callback.onImageTypeSelected(readingTypes.get(position));
                }
            }
        });
        dialog.setContentView(listView);
    }

    public void show() {
        dialog.show();
    }
}
