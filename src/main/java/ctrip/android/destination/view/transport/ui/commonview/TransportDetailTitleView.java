/*
 * Builds the title bar of the transport hub detail page from a layout given by resource id, with a
 * fixed title text. The favorite and share buttons get their icons but start INVISIBLE, so they
 * keep their space without showing. load accepts the model and changes nothing, so the bar looks
 * the same for every model.
 */
package ctrip.android.destination.view.transport.ui.commonview;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.transport.base.IDataLoader;
import ctrip.android.destination.view.transport.base.IViewInterface;
import ctrip.android.destination.view.transport.factory.DetailFragment;
import ctrip.android.destination.view.transport.model.TransportViewModel;

/**
 * custom title view
 */
public class TransportDetailTitleView implements IDataLoader<TransportViewModel>, IViewInterface<View, DetailFragment> {

    private ImageView favoriteButton;
    private ImageView shareButton;
    private TextView titleText;

    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater, DetailFragment fragment) {
        // Inflated without a parent; the caller attaches the returned view.
        View view = inflater.inflate(2130903119, null);
        bindViews(view);
        return view;
    }

    public void bindViews(View view) {
        favoriteButton = (ImageView) view.findViewById(R.id.gs_title_favorite);
        favoriteButton.setImageResource(R.drawable.dest_icon_title_favorite_selector);
        favoriteButton.setVisibility(View.INVISIBLE);
        shareButton = (ImageView) view.findViewById(R.id.gs_title_share);
        shareButton.setImageResource(R.drawable.dest_icon_title_share_selector);
        shareButton.setVisibility(View.INVISIBLE);
        titleText = (TextView) view.findViewById(R.id.gs_title_text);
        titleText.setText("交通枢纽详情");
    }

    /**
     * Left empty because nothing in the title depends on the model.
     */
    @Override
    public void load(TransportViewModel model) {

    }
}
