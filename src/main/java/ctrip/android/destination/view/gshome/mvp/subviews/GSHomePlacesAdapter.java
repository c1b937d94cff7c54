/*
 * Binds place models into reusable list rows, each showing a source label and a small image. Each
 * row's container is resized from the screen width and the item count, so all items share the
 * width. Rows are recycled through a Holder stored as the view's tag, so the view lookups run only
 * once per inflated row.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.gshome.mvp.submodels.GSPlaceModel;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.business.controller.BusinessController;

public class GSHomePlacesAdapter extends CompatArrayAdapter<GSPlaceModel> {


    Context mContext;

    public GSHomePlacesAdapter(Context context) {
        super(context, 0);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gs_home_places_list_item, null);
            holder = new Holder();
            holder.text = (TextView) convertView.findViewById(R.id.gs_places_list_item_text);
            holder.imageView = (ImageView) convertView.findViewById(R.id.gs_places_list_item_image);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.gs_places_list_container);
            convertView.setTag(holder);
        }

        // The holder is read back from the tag on both paths, so a recycled row and a fresh one go
        // through the same binding.
        holder = (Holder) convertView.getTag();
        ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
        DisplayMetrics metrics = BusinessController.getApplication().getResources().getDisplayMetrics();
        int count;
        // Fewer than two items still divides the width by two, so a lone item takes about half the
        // width rather than all of it.
        if (getCount() < 2) {
            count = 2;
        } else {
            count = getCount();
        }
        // Example: a screen 1080 pixels wide with 3 items gives (1080 - 20) / 3 - 25 = 353 - 25 =
        // 328 after integer division, and the height is then 328 * 2 / 3 + 4 = 222.
        lp.width = (metrics.widthPixels - 20) / count - 25;
        lp.height = lp.width * 2 / 3 + 4;
        holder.container.setLayoutParams(lp);
        GSPlaceModel model = getItem(position);
        holder.text.setText(model.getSource());
        ImageViewHelper.displaySmallImage(holder.imageView, model.getImgUrl());

        return convertView;
    }

    private static class Holder {
        TextView text;
        ImageView imageView;
        RelativeLayout container;
    }
}
