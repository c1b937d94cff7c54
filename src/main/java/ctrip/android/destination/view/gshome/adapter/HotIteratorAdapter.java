/*
 * Adapter for journal rows on the home page: each row shows a cover scaled to itemWidth times
 * ratio, the journal title, a subtitle line and an optional label badge. getItemHeight uses the
 * same product as the image height, so the module's reported height matches each rendered cover.
 */
package ctrip.android.destination.view.gshome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictJournalItemModel;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.travels.cenum.IteLabel;
import ctrip.android.destination.view.travels.cenum.IteType;
import ctrip.android.destination.view.util.GSDateUtil;

public class HotIteratorAdapter extends GSHomeModularAdapter<DistrictJournalItemModel> {
    private float ratio;
    Context context;
    int itemWidth;

    @Override
    public int getItemHeight() {
        // The cast truncates toward zero: itemWidth 300 with ratio 0.75 gives 225 pixels.
        return (int) (this.itemWidth * this.ratio);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the incoming convertView is discarded, so no
        // label or text carries over between positions.
        convertView = LayoutInflater.from(this.context).inflate(R.layout.dest_gs_home_content_item_iterator, null);
        DistrictJournalItemModel district = getItem(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_topic);
        image.getLayoutParams().height = (int) (this.itemWidth * this.ratio);
        ImageLoaderHelper.displaySmallImage(image, district.coverImageUrl);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(district.journalTitle);
        ((TextView) convertView.findViewById(R.id.tv_sub_item_fir)).setText(getSubtitle(district));
        setLabel((TextView) convertView.findViewById(R.id.tv_label), district.label);
        return convertView;
    }

    private String getSubtitle(DistrictJournalItemModel district) {
        int days = district.daysCount;
        int pic = district.picCount;
        // The day and picture counts are left out when both are zero or the journal type equals
        // the normal type's code. Example: author A, days 5, pic 0 and a non-normal type yield "A
        // <date>|5天0图".
        if ((days == 0 && pic == 0) || district.journalType == IteType.JOURNALTYPE_NORMAL.type) {
            return district.authorName + " " + GSDateUtil.formatDateString(district.publishTime);
        }
        return district.authorName + " " + GSDateUtil.formatDateString(district.publishTime) + "|" + days + "天" + pic + "图";
    }

    private void setLabel(TextView textView, int type) {
        IteLabel iteLabel = IteLabel.getIteLabelByType(type);
        // A label is drawn only when the type maps to a known IteLabel with a nonzero background
        // resource; otherwise the TextView keeps its layout defaults.
        if (iteLabel != null && iteLabel.getLableBackgroundResId() != 0) {
            textView.setText(iteLabel.name);
            textView.setBackgroundResource(iteLabel.getLableBackgroundResId());
        }
    }
}
