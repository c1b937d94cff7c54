/*
 * A dialog showing the POI card layout. Once the activity exists, its width is set to the first
 * value from GSDeviceHelper.getScreenSize minus 60 pixels, and its height is kept.
 */
package ctrip.android.destination.view.map.googlemap;

import ctrip.android.destination.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.widget.dialog.GSDialog;

public class SchemePoiCardFragment extends GSDialog {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_poi_card, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        ViewGroup.LayoutParams params = window.getAttributes();
        // For example, with a 1080-pixel first value the dialog becomes 1020 pixels wide.
        window.setLayout(GSDeviceHelper.getScreenSize(getResources().getDisplayMetrics())[0] - 60, params.height);
    }
}
