/*
 * Builds the footer strip of related transport hubs on a detail page. createView records the host
 * fragment and the screen width, inflates the layout and looks up the footer and its horizontal
 * row. load then adds one square tile for each entry in refTransportList, or hides the footer when
 * the list is null or empty. Each tile shows a cover image with the hub name in a band along its
 * bottom, and a tap opens an H5 page for airports and trains or pushes a new DetailFragment for
 * other handled types.
 */
package ctrip.android.destination.view.transport.ui.commonview;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictTransportModelModel;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.transport.base.IDataLoader;
import ctrip.android.destination.view.transport.base.IViewInterface;
import ctrip.android.destination.view.transport.factory.DetailFragment;
import ctrip.android.destination.view.transport.manager.DetailFragmentManager;
import ctrip.android.destination.view.transport.model.JumperModel;
import ctrip.android.destination.view.transport.model.TransportViewModel;
import ctrip.android.destination.view.transport.util.TransportType;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.foundation.util.LogUtil;

@SuppressLint("InflateParams")
public class TransportDetailFooterView implements IDataLoader<TransportViewModel>, IViewInterface<View, DetailFragment> {
    /**
     * Static, so every instance shares it and each createView overwrites it; tile sizes are
     * derived from it.
     */
    private static int screenWidth = 0;
    private LinearLayout footerLayout;
    private LinearLayout horizontalLayout;
    private String logTag = "TransportDetailFooterView";
    DetailFragment fragment;

    @Override
    public View createView(LayoutInflater inflater, DetailFragment fragment) {
        this.fragment = fragment;
        screenWidth = this.fragment.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        View convertView = inflater.inflate(R.layout.dest_gs_transport_detail_footer_layout, null);
        initViews(convertView);
        return convertView;
    }

    public void initViews(View convertView) {
        footerLayout = (LinearLayout) convertView.findViewById(R.id.gs_poi_footer_layout);
        horizontalLayout = (LinearLayout) convertView.findViewById(R.id.horizontalLinearLayout);
    }

    @Override
    public void load(TransportViewModel mode) {
        // Returns early when Checker.needBreak says so for the fragment, or when no model is
        // given.
        if(Checker.needBreak(fragment)) return;
        if (mode == null) return;

        // Tiles are appended without clearing horizontalLayout, so each further load call adds
        // another full set.
        if (mode.refTransportList != null && mode.refTransportList.size() > 0) {
            footerLayout.setVisibility(View.VISIBLE);
            // Any exception while building or adding tiles is caught and logged, and tiles added
            // before it stay in place.
            try {
                for (DistrictTransportModelModel itemModel : mode.refTransportList) {
                    horizontalLayout.addView(createItemView(itemModel));
                }
            } catch (Exception e) {
                LogUtil.e(logTag, "footer view add error , context is null!");
            }
        } else {
            footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when the fragment has no activity, so no views can be created.
     */
    private View createItemView(final DistrictTransportModelModel model) {
        View itemView;
        FragmentActivity context = fragment.getActivity();
        if (context == null) {
            return null;
        }

        ImageView imageView = new ImageView(context);
        FrameLayout frameLayout = new FrameLayout(context);
        TextView nameTV = new TextView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        frameLayout.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        nameTV.setText(model.transportName);
        nameTV.setBackgroundColor(Color.parseColor("#77000000"));
        nameTV.setGravity(Gravity.CENTER);
        nameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        nameTV.setTextColor(Color.WHITE);
        nameTV.setSingleLine(true);
        nameTV.setEllipsize(TextUtils.TruncateAt.END);

        // The bottom gravity keeps the name band pinned to the lower edge of the image.
        FrameLayout.LayoutParams nameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        nameLayoutParams.gravity = Gravity.BOTTOM;
        frameLayout.addView(nameTV, nameLayoutParams);

        itemView = frameLayout;
        // Each tile is a square with a side of screenWidth / 3.5, truncated to int, so about three
        // and a half tiles fit across the screen. For example, a width of 1080 gives 308 pixels.
        itemView.setLayoutParams(new LinearLayout.LayoutParams((int) (screenWidth / 3.5), (int) (screenWidth / 3.5)));
        // Two dp of padding, converted to pixels for the current density.
        int padding = (int) dpToPx(2);
        itemView.setPadding(padding, padding, padding, padding);

        ImageLoaderHelper.displaySmallImage(imageView, model.coverImg);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Checker.isFastDoubleClick()) return;

                // Only types whose code lies between the AIRPORT and BUS codes inclusive react;
                // any other tile logs nothing and opens nothing.
                if (model.transportType >= TransportType.AIRPORT.transportType && model.transportType <= TransportType.BUS.transportType) {
                    TraceUtil.logCode("c_traffic");
                    if (model.transportType == TransportType.AIRPORT.transportType) {
                        GSH5Util.openUrl(fragment.getActivity(), String.format(GSH5Url.AIRPORT_DETAIL_URL, model.transportId), "");
                    } else if (model.transportType == TransportType.TRAIN.transportType) {
                        GSH5Util.openUrl(fragment.getActivity(), String.format(GSH5Url.TRAIN_DETAIL_URL, model.transportId), "");
                    } else {
                        // Other types in range are mapped to a resource type, and
                        // DetailFragmentManager supplies the fragment that is pushed under its tag
                        // name.
                        int type = TransportType.getResourceType(model.transportType);
                        DetailFragment fragment_ = DetailFragmentManager.getInstance().getFragment(new JumperModel(model.transportId, type, model.transportName));
                        CtripFragmentExchangeController.addFragment(fragment.getFragmentManager(), fragment_, fragment_.getTagName());
                    }
                }
            }
        });
        itemView.setBackgroundResource(R.drawable.dest_transport_ite_list_selector);
        return itemView;
    }

    /**
     * Converts dp to pixels using the fragment's display metrics, for example 2 dp at density 3.0
     * gives 6.0 pixels.
     */
    public float dpToPx(int dps) {
        Resources r = fragment.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
    }
}
