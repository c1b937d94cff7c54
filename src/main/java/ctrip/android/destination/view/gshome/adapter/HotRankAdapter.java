/*
 * Adapter for ranking-list items that inflates a new row for each position, sets the cover to a
 * fixed itemHeight, shows the title, and reveals the subtitle line only when one is present.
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
import ctrip.android.destination.business.districtEx.model.TolistItemModel;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.foundation.util.StringUtil;

public class HotRankAdapter extends GSHomeModularAdapter<TolistItemModel> {
    Context context;
    int itemHeight;

    @Override
    public int getItemHeight() {
        return this.itemHeight;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(this.context).inflate(R.layout.dest_gs_home_content_item_hot_theme, null);
        TolistItemModel item = getItem(position);
        // Its params are cast to FrameLayout.LayoutParams on the next line, so the image must stay
        // a direct FrameLayout child in this layout or the cast fails.
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_hottheme);
        ((FrameLayout.LayoutParams) image.getLayoutParams()).height = this.itemHeight;
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.title);
        // Rows are never recycled, so when subTitle is empty or null the subtitle view simply
        // keeps its layout-default visibility.
        if (!StringUtil.emptyOrNull(item.subTitle)) {
            TextView sub1 = (TextView) convertView.findViewById(R.id.tv_sub_item_fir);
            sub1.setText(item.subTitle);
            sub1.setVisibility(View.VISIBLE);
        }
        ImageLoaderHelper.displaySmallImage(image, item.coverImgUrl);
        return convertView;
    }
}
