/*
 * Adapter for theme items: each freshly inflated row gets a cover fixed to itemHeight, a one-line
 * title, and up to two place lines built from the first two entries of suggestPoiList. Each place
 * line is revealed only when its formatted text is non-empty, so unused lines stay at their
 * layout-default visibility.
 */
package ctrip.android.destination.view.gshome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.HotThemeItemModel;
import ctrip.android.destination.business.districtEx.model.HotThemeSuggestPoiModel;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class HotThemeAdapter extends GSHomeModularAdapter<HotThemeItemModel> {
    Context context;
    int itemHeight;

    @Override
    public int getItemHeight() {
        return this.itemHeight;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(this.context).inflate(R.layout.dest_gs_home_content_item_hot_theme, null);
        HotThemeItemModel item = getItem(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_hottheme);
        ((FrameLayout.LayoutParams) image.getLayoutParams()).height = this.itemHeight;
        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        // Limiting the title to one line keeps the title and both place lines inside the fixed row
        // height.
        title.setMaxLines(1);
        title.setText(item.title);
        ImageLoaderHelper.displaySmallImage(image, item.coverImgUrl);
        ArrayList<HotThemeSuggestPoiModel> list = item.suggestPoiList;
        // A null or empty suggestion list leaves both place lines hidden or at their defaults; a
        // list with one entry fills only the first line.
        if (list != null && !list.isEmpty()) {
            String brief = formatPoi(list.get(0));
            if (!StringUtil.emptyOrNull(brief)) {
                TextView sub1 = (TextView) convertView.findViewById(R.id.tv_sub_item_fir);
                sub1.setVisibility(View.VISIBLE);
                sub1.setText(brief);
            }
            // Entries beyond the second are ignored.
            if (list.size() > 1) {
                TextView sub2 = (TextView) convertView.findViewById(R.id.tv_sub_item_sec);
                String brief2 = formatPoi(list.get(1));
                if (!StringUtil.emptyOrNull(brief2)) {
                    sub2.setVisibility(View.VISIBLE);
                    sub2.setText(brief2);
                }
            }
        }
        return convertView;
    }

    private String formatPoi(HotThemeSuggestPoiModel poi) {
        // Joins district and place names with two spaces, e.g. "Paris  Louvre"; Java concatenation
        // writes a null field as "null", and the result always contains at least the two spaces.
        return poi.districtName + "  " + poi.poiName;
    }
}
