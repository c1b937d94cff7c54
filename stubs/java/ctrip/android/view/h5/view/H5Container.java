/* Host stand-in: the host's H5 screen. It shows one H5 page for the URL and title of its intent
   (extras "load url", "url title"). */
package ctrip.android.view.h5.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class H5Container extends FragmentActivity {
    protected H5Fragment h5Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h5Fragment = (H5Fragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (h5Fragment == null) {
            h5Fragment = new H5Fragment(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, h5Fragment).commitNow();
        }
    }
}
