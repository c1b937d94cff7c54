/*
 * Adapter for topic rows: each position gets a freshly inflated view with a cover scaled to
 * itemHeight times ratio, a title and a subtitle. getItemHeight returns that same scaled value, so
 * the module's reported height matches the drawn cover.
 */
package ctrip.android.destination.view.gshome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.SpecialSubjectItemModel;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;

public class TopicAdapter extends GSHomeModularAdapter<SpecialSubjectItemModel> {
    private float ratio;
    Context context;
    int itemHeight;

    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(this.context).inflate(R.layout.dest_gs_home_content_item_topic, null);
        SpecialSubjectItemModel item = getItem(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_topic);
        // The cast truncates toward zero: itemHeight 400 with ratio 0.5 gives 200 pixels.
        image.getLayoutParams().height = (int) (this.itemHeight * this.ratio);
        ImageLoaderHelper.displaySmallImage(image, item.coverImageUrl);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) convertView.findViewById(R.id.tv_sub_item_fir)).setText(item.subtitle);
        return convertView;
    }

    @Override
    public int getItemHeight() {
        return (int) (this.itemHeight * this.ratio);
    }
}
