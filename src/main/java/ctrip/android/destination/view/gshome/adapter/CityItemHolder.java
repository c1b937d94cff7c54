/*
 * View holder that caches a city row's cover, name and applause views so GSStrategyCityAdapter can
 * reuse inflated rows without repeated lookups.
 */
package ctrip.android.destination.view.gshome.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CityItemHolder {
    ImageView cover;
    TextView enName;
    TextView chName;
    TextView applause;
    final GSStrategyCityAdapter adapter;

    CityItemHolder(GSStrategyCityAdapter adapter) {
        this.adapter = adapter;
    }
}
