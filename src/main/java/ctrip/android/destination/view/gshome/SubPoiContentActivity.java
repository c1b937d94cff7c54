/*
 * enter writes the extras under the private keys that showHomeFragment reads, so both sides stay
 * matched. The screen itself shows only the title text.
 */
package ctrip.android.destination.view.gshome;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import ctrip.android.destination.view.base.GSBaseActivity;

/** One POI of a home POI entry, under the entry's title. */
public class SubPoiContentActivity extends GSBaseActivity {
    private static final String EXTRA_ITEM = "poi_item";
    private static final String EXTRA_TYPE = "poi_type";
    private static final String EXTRA_TITLE = "title";

    public static void enter(Context context, GSPoiItem item, int type, String title) {
        Intent intent = new Intent(context, SubPoiContentActivity.class);
        intent.putExtra(EXTRA_ITEM, item);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void showHomeFragment() {
        TextView title = new TextView(this);
        // A missing title extra gives null, which setText shows as empty text.
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        setContentView(title);
    }
}
