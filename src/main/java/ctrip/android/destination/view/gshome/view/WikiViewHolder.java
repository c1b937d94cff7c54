/*
 * Views of one wiki card, found once and kept in the card's tag by GSHomeWikiListAdapter.
 */
package ctrip.android.destination.view.gshome.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class WikiViewHolder {
    ImageView coverView;
    TextView chineseNameView;
    TextView englishNameView;
    TextView countView;
    RelativeLayout container;
}
