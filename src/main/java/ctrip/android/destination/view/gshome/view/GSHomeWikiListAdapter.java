/*
 * Binds each CyWikiModel to a cover card showing its Chinese and English names and its child wiki
 * count followed by 册. Each card is sized as one of three across the screen, 1.5 times as tall as
 * it is wide, recomputed on every bind.
 */
package ctrip.android.destination.view.gshome.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.CyWikiModel;
import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.business.controller.BusinessController;

public class GSHomeWikiListAdapter extends CompatArrayAdapter<CyWikiModel> {
    Context context;
    /**
     * Gap in pixels: 7 dp plus 2 px.
     */
    public static final int itemSpacing = GSDeviceHelper.dpToPx(7.0F) + 2;

    protected GSHomeWikiListAdapter() {
        super(null, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No parent is passed, so the root's XML layout params are dropped; the sized
            // container is a child with its own params.
            convertView = LayoutInflater.from(context).inflate(R.layout.gs_wiki_item, null);
            WikiViewHolder holder = new WikiViewHolder();
            holder.coverView = (ImageView) convertView.findViewById(R.id.img_cover);
            holder.chineseNameView = (TextView) convertView.findViewById(R.id.CNName);
            holder.englishNameView = (TextView) convertView.findViewById(R.id.ENName);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.mainlayout);
            convertView.setTag(holder);
        }
        WikiViewHolder holder = (WikiViewHolder) convertView.getTag();
        CyWikiModel wikiModel = getItem(position);

        ImageViewHelper.displaySmallImage(holder.coverView, wikiModel.ImageUrl);
        holder.chineseNameView.setText(wikiModel.NameZhCn);
        holder.englishNameView.setText(wikiModel.NameEn);
        holder.countView.setText(wikiModel.ChildWikiCount + "册");

        int width = computeCardWidth();
        ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
        lp.width = width;
        // The cast truncates, so a width of 329 gives a height of 493.
        lp.height = (int) (width * 1.5);
        holder.container.setLayoutParams(lp);

        return convertView;
    }

    /**
     * Three cards share the width after four gaps. At 1080 px and 3 px per dp the gap is 23,
     * giving (1080 − 92) / 3 = 329 px.
     */
    public static int computeCardWidth() {
        DisplayMetrics dm = BusinessController.getApplication().getResources().getDisplayMetrics();
        return (dm.widthPixels - itemSpacing * 4) / 3;
    }
}
