/*
 * Builds and fills the content section of a transport-hub detail page for a DetailFragment:
 * address, tags, introduction, airport services, website, phone and nearby hotel, restaurant and
 * shopping counts. createView stores the host fragment, reads its transport type and inflates the
 * layout; initViews then looks up the widgets, starts the loading indicator and hides the rows
 * that type never uses. load stores the TransportViewModel, hides the indicator and calls
 * refreshViews, which shows or hides each remaining row by what the model holds. onClick routes
 * row taps to follow-up fragments or pages, and ignores taps until load has set the model.
 */
package ctrip.android.destination.view.transport.ui.commonview;

import android.annotation.SuppressLint;
import android.graphics.Color;
import androidx.fragment.app.FragmentTransaction;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.transport.base.IDataLoader;
import ctrip.android.destination.view.transport.base.IItemClick;
import ctrip.android.destination.view.transport.base.IViewInterface;
import ctrip.android.destination.view.transport.factory.DetailFragment;
import ctrip.android.destination.view.transport.model.TransportViewModel;
import ctrip.android.destination.view.transport.ui.airport.fragment.AirportCallServiceFragment;
import ctrip.android.destination.view.transport.ui.airport.fragment.AirportCompanyPagerFragment;
import ctrip.android.destination.view.transport.ui.airport.fragment.AirportVehiclePagerFragment;
import ctrip.android.destination.view.transport.ui.airport.util.AirportHelper;
import ctrip.android.destination.view.transport.util.TransportDetailViewHelper;
import ctrip.android.destination.view.transport.util.TransportType;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.MiddleDialogFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.view.view.CtripAlertDialog;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

/**
 * Registers itself as click listener on the rows wired in initViews, so every tap on them ends up
 * in onClick.
 */
public class TransportDetailContentView implements View.OnClickListener, IDataLoader<TransportViewModel>, IViewInterface<View, DetailFragment> {
    /**
     * Host fragment set by createView; used for the transport type, activity and fragment manager.
     */
    DetailFragment fragment;
    private TransportType transportType;
    /**
     * Chosen per transport type in initViews, shown as the section title and reused as the title
     * of the introduction fragment.
     */
    private String introTitle;
    private FrameLayout4Loading loadingLayout;
    private RelativeLayout addressLayout;
    private LinearLayout poiRightLayout;
    private TextView addressTV;
    private LinearLayout tagLayout;
    private LinearLayout contentLayout;
    private RelativeLayout introductionLayout;
    private View introductionLine;
    private TextView introduceTitleTV;
    private TextView introduceContentTV;
    private LinearLayout serviceLayout;
    private TextView serviceTrafficTV;
    private TextView companyTV;
    private TextView phoneTV;
    private TextView websiteTV;
    private TextView contactTV;
    private RelativeLayout websiteLayout;
    private RelativeLayout contactLayout;
    private RelativeLayout nearbyHotelLayout;
    private RelativeLayout nearbyRestaurantLayout;
    private RelativeLayout nearbyShoppingLayout;
    private TextView nearbyHotelNumTV;
    private TextView nearbyHotelPriceTV;
    private TextView nearbyRestaurantNumTV;
    private TextView nearbyShoppingNumTV;
    private View nearbyDivider;
    /**
     * Null until load runs; onClick returns early while it is null.
     */
    TransportViewModel model;
    /**
     * Dialog built by the latest showTerminalDialog call; its own item listener removes it again.
     */
    MiddleDialogFragment terminalDialog;

    public TransportDetailContentView() {
    }

    /**
     * Inflated with a null parent, so the caller must attach the returned view.
     */
    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater, DetailFragment fragment) {
        this.fragment = fragment;
        // Must be read before initViews, which switches on transportType to pick the title and
        // hidden rows.
        transportType = this.fragment.getTransportType();
        View contentView = inflater.inflate(R.layout.dest_gs_transport_detail_content_layout, null);
        initViews(contentView);
        return contentView;
    }

    /**
     * Has to run before load, because load and refreshViews write into the views looked up here.
     */
    public void initViews(View contentView) {
        loadingLayout = (FrameLayout4Loading) contentView.findViewById(R.id.layouPoiInfoLoading);
        // Stays visible until load calls hideLoading.
        loadingLayout.showLoading();

        addressLayout = (RelativeLayout) contentView.findViewById(R.id.layoutPoiAddress);
        poiRightLayout = (LinearLayout) contentView.findViewById(R.id.poiRight);
        addressTV = (TextView) contentView.findViewById(R.id.poiAddressTV);
        tagLayout = (LinearLayout) contentView.findViewById(R.id.layoutTag);
        introduceTitleTV = (TextView) contentView.findViewById(R.id.introduceTitleTV);
        introduceContentTV = (TextView) contentView.findViewById(R.id.introduceContentTV);
        contentLayout = (LinearLayout) contentView.findViewById(R.id.layoutContent);
        introductionLayout = (RelativeLayout) contentView.findViewById(R.id.layoutIntroduction);
        // The introduction row and its line start hidden; refreshViews only ever makes them
        // visible, when the introduction text is non-empty.
        introductionLayout.setVisibility(View.GONE);
        introductionLayout.setOnClickListener(this);
        introductionLine = contentView.findViewById(R.id.layoutIntroductionLine);
        introductionLine.setVisibility(View.GONE);
        serviceLayout = (LinearLayout) contentView.findViewById(R.id.layoutPoiService);
        serviceTrafficTV = (TextView) contentView.findViewById(R.id.serviceTrafficTV);
        serviceTrafficTV.setOnClickListener(this);
        companyTV = (TextView) contentView.findViewById(R.id.companyTV);
        companyTV.setOnClickListener(this);
        phoneTV = (TextView) contentView.findViewById(R.id.phoneTV);
        phoneTV.setOnClickListener(this);
        websiteLayout = (RelativeLayout) contentView.findViewById(R.id.layoutWebsite);
        websiteTV = (TextView) contentView.findViewById(R.id.websiteTV);
        contactLayout = (RelativeLayout) contentView.findViewById(R.id.layoutContact);
        contactTV = (TextView) contentView.findViewById(R.id.contactTV);
        contactTV.setOnClickListener(this);

        nearbyHotelLayout = (RelativeLayout) contentView.findViewById(R.id.layoutNearbyHotel);
        nearbyHotelLayout.setOnClickListener(this);
        nearbyHotelNumTV = (TextView) contentView.findViewById(R.id.nearbyHotelNumTV);
        nearbyHotelPriceTV = (TextView) contentView.findViewById(R.id.nearbyHotelPriceTV);
        nearbyRestaurantLayout = (RelativeLayout) contentView.findViewById(R.id.layoutNearbyRestaurant);
        nearbyRestaurantLayout.setOnClickListener(this);
        nearbyRestaurantNumTV = (TextView) contentView.findViewById(R.id.nearbyRestaurantNumTV);
        nearbyShoppingLayout = (RelativeLayout) contentView.findViewById(R.id.layoutNearbyShopping);
        nearbyShoppingLayout.setOnClickListener(this);
        nearbyShoppingNumTV = (TextView) contentView.findViewById(R.id.nearbyShoppingNumTV);
        nearbyDivider = contentView.findViewById(R.id.nearbyDivider);

        // Airports keep the service block and hide the contact row; bus, ship and train hide the
        // service block. A type matching no case leaves introTitle null and both rows visible, and
        // a null transportType throws NullPointerException here.
        switch (transportType) {
            case AIRPORT:
                introTitle = "机场简介";
                contactLayout.setVisibility(View.GONE);
                break;
            case BUS:
                introTitle = "汽车站简介";
                serviceLayout.setVisibility(View.GONE);
                break;
            case SHIP:
                introTitle = "港口简介";
                serviceLayout.setVisibility(View.GONE);
                break;
            case TRAIN:
                introTitle = "火车站简介";
                serviceLayout.setVisibility(View.GONE);
                break;

        }

        introduceTitleTV.setText(introTitle);
    }

    @Override
    public void load(TransportViewModel mode) {
        loadingLayout.hideLoading();
        this.model = mode;
        // A new tag view fills tagLayout on every call.
        new TransportDetailContentTagView(fragment, model, tagLayout).populateTags();
        TransportDetailViewHelper.bindMapEntrance(fragment.getActivity(), model, addressLayout, poiRightLayout);

        // Runs last because it reads the model stored above.
        refreshViews();
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps and any tap that arrives before load.
        if (Checker.isFastDoubleClick() || model == null) return;

        final int clickId = v.getId();
        if (clickId == R.id.layoutIntroduction) {
            TraceUtil.logCode("c_summary");
            // Uses the title chosen in initViews, so the intro page heading matches the section
            // heading.
            TransportIntroFragment introFragment = TransportIntroFragment.newInstance(introTitle, model.transportName, model.introduction);
            CtripFragmentExchangeController.addFragment(fragment.getFragmentManager(), introFragment, null);
        } else if (clickId == R.id.serviceTrafficTV) {
            TraceUtil.logCode("c_airport_traffic");
            // This row sits in the service block, which refreshViews hides unless terminalList has
            // entries, so at least one terminal exists here. With several terminals the user picks
            // one and its list index is passed on; with exactly one, index 0 is used directly.
            if (model.terminalList.size() > 1) {
                // 选择航站楼
                showTerminalDialog(model, new IItemClick<Integer>() {
                    @Override
                    public void onItemClick(Integer pos) {
                        // pos is the index the dialog reports, equal to the terminal's position in
                        // model.terminalList.
                        AirportVehiclePagerFragment vehiclePagerFragment = AirportVehiclePagerFragment.newInstance(model, pos);
                        CtripFragmentExchangeController.addFragment(fragment.getFragmentManager(), vehiclePagerFragment, vehiclePagerFragment.getTagName());
                    }
                }, "选择航站楼");
            } else {
                AirportVehiclePagerFragment vehiclePagerFragment = AirportVehiclePagerFragment.newInstance(model, 0);
                CtripFragmentExchangeController.addFragment(fragment.getFragmentManager(), vehiclePagerFragment, vehiclePagerFragment.getTagName());
            }
        } else if (clickId == R.id.contactTV) {
            // Only logs the tap; refreshViews gives this text a phone auto-link mask.
            TraceUtil.logCode("c_call");
        } else if (clickId == R.id.phoneTV) {
            TraceUtil.logCode("c_call");
            // Always uses the first terminal's poiId and terminalId, however many terminals there
            // are.
            AirportCallServiceFragment callServiceFragment = AirportCallServiceFragment.newInstance(model.terminalList.get(0).poiId, model.terminalList.get(0).terminalId);
            CtripFragmentExchangeController.addFragment(fragment.getFragmentManager(), callServiceFragment, null);
        } else if (clickId == R.id.companyTV) {
            TraceUtil.logCode("c_airlines");
            // Same terminal choice as the traffic row, only with a different dialog title and
            // target fragment.
            if (model.terminalList.size() > 1) {
                // 选择航站楼
                showTerminalDialog(model, new IItemClick<Integer>() {
                    @Override
                    public void onItemClick(Integer pos) {
                        AirportCompanyPagerFragment airportCompanyPagerFragment = AirportCompanyPagerFragment.newInstance(model, pos);
                        CtripFragmentExchangeController.addFragment(fragment.getFragmentManager(), airportCompanyPagerFragment, airportCompanyPagerFragment.getTagName());
                    }
                }, "选择航空公司");
            } else {
                AirportCompanyPagerFragment airportCompanyPagerFragment = AirportCompanyPagerFragment.newInstance(model, 0);
                CtripFragmentExchangeController.addFragment(fragment.getFragmentManager(), airportCompanyPagerFragment, airportCompanyPagerFragment.getTagName());
            }
        } else if (clickId == R.id.layoutNearbyHotel) {
            // Builds a one-night stay: check-in is the current day and check-out the day after,
            // for example a tap on the 10th sends the 10th as c1 and the 11th as c2.
            final Calendar nowTime = DateUtil.getCurrentCalendar();
            Calendar tomorrowTime = DateUtil.calculateCalendar(nowTime, Calendar.DATE, 1);
            String nowTimeStr = DateUtil.getCalendarStrBySimpleDateFormat(nowTime, 6);
            String tomorrowTimeStr = DateUtil.getCalendarStrBySimpleDateFormat(tomorrowTime, 6);

            // The route depends on isInChina; cityId is turned into a string and the coordinates
            // and hub name are inserted unchanged.
            String nearbyHotelUrl = String.format("ctrip://wireless/%s?c1=%s&c2=%s&c3=%s&c9=%s&c10=%s&c11=%s&c14=%s",
                    (model.isInChina ? "hotel_inland_list" : "hotel_oversea_list"),
                    nowTimeStr, tomorrowTimeStr,
                    String.valueOf(model.cityId),
                    "2",
                    model.latitude, model.longitude,
                    model.transportName);
            GSH5Util.openUrl(fragment.getActivity(), nearbyHotelUrl, "");

            TraceUtil.logCode("c_hotel");
        } else if (clickId == R.id.layoutNearbyRestaurant) {
            TraceUtil.logCode("c_restaurant");
            // Restaurant and shopping links share one template and differ only in the foods or
            // shops segment. Double.valueOf turns the coordinates into Double objects, which %s
            // prints with Double.toString, so a latitude of 31.20 appears as lat=31.2.
            String nearbyRestaurantUrl = String.format("destination/ttd/index.html#poi/nearby/%s.html?lat=%s&lon=%s&poiname=%s",
                    "foods",
                    Double.valueOf(model.latitude), Double.valueOf(model.longitude),
                    model.transportName);
            GSH5Util.openH5Page(fragment.getActivity(), "", nearbyRestaurantUrl, new Object[0]);

        } else if (clickId == R.id.layoutNearbyShopping) {
            TraceUtil.logCode("c_shopping");
            String nearbyShoppingUrl = String.format("destination/ttd/index.html#poi/nearby/%s.html?lat=%s&lon=%s&poiname=%s",
                    "shops",
                    Double.valueOf(model.latitude), Double.valueOf(model.longitude),
                    model.transportName);
            GSH5Util.openH5Page(fragment.getActivity(), "", nearbyShoppingUrl, new Object[0]);
        }
    }

    /**
     * Sets each row from the model and hides the ones without data; load must have stored a
     * non-null model first.
     */
    private void refreshViews() {
        if (!StringUtil.emptyOrNull(model.address)) {
            addressTV.setText(model.address);
        } else {
            addressLayout.setVisibility(View.GONE);
        }
        if (!StringUtil.emptyOrNull(model.introduction)) {
            introduceContentTV.setText(model.introduction);
            introductionLayout.setVisibility(View.VISIBLE);
            introductionLine.setVisibility(View.VISIBLE);
        }

        // A count of zero hides the hotel row; otherwise AirportHelper formats the count and the
        // starting price.
        if (model.nearCountModel.hotelCount == 0) {
            nearbyHotelLayout.setVisibility(View.GONE);
        } else {
            nearbyHotelNumTV.setText(AirportHelper.formatHomeCount(model.nearCountModel.hotelCount));
            nearbyHotelPriceTV.setText(AirportHelper.formatPriceFrom(model.nearCountModel.hotelPrice));
        }

        // Hides the service block when there are no terminals, even for airports, so the traffic,
        // airline and phone handlers never see an empty list.
        if(model.terminalList == null || (model.terminalList != null && model.terminalList.isEmpty())) {
            serviceLayout.setVisibility(View.GONE);
        }
        if (StringUtil.emptyOrNull(model.officalWeb)) {
            websiteLayout.setVisibility(View.GONE);
        } else {
            websiteTV.setText(model.officalWeb);
        }

        // The contact row only appears when a phone number exists; initViews has already hidden it
        // for airports.
        if (StringUtil.emptyOrNull(model.phoneNumber)) {
            contactLayout.setVisibility(View.GONE);
        } else {
            contactTV.setAutoLinkMask(Linkify.PHONE_NUMBERS);
            // Kept as a Spannable whether or not Linkify finds a number in it (a plain String otherwise).
            contactTV.setText(model.phoneNumber, TextView.BufferType.SPANNABLE);
            Spannable sp = (Spannable) contactTV.getText();
            // Overrides the underline span's drawing so that the whole number, from 0 to its
            // length, is painted in a fixed color with the underline switched off.
            sp.setSpan(new UnderlineSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#099FDE"));
                    ds.setUnderlineText(false);
                }
            }, 0, model.phoneNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (model.nearCountModel.restaurantCount == 0) {
            nearbyRestaurantLayout.setVisibility(View.GONE);
        } else {
            nearbyRestaurantNumTV.setText(AirportHelper.formatHomeCount(model.nearCountModel.restaurantCount));
        }
        if (model.nearCountModel.shopCount == 0) {
            nearbyShoppingLayout.setVisibility(View.GONE);
        } else {
            nearbyShoppingNumTV.setText(AirportHelper.formatHomeCount(model.nearCountModel.shopCount));
        }
        // The divider goes only when all three nearby counts are zero, that is, when every nearby
        // row is hidden.
        if(model.nearCountModel.hotelCount == 0 && model.nearCountModel.restaurantCount ==0&& model.nearCountModel.shopCount==0){
            nearbyDivider.setVisibility(View.GONE);
        }

        // 当第二块为空的时候
        if (!introductionLayout.isShown() && !introductionLine.isShown() && !serviceLayout.isShown() && !websiteLayout.isShown() && !contactLayout.isShown()) {
            // 隐藏第二块
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lists terminal names in terminalList order, so the index the dialog reports is the matching
     * list index. For example, with three terminals, picking the second calls click with 1. The
     * dialog is added through a fragment transaction, and its listener removes it before running
     * the callback.
     */
    private void showTerminalDialog(TransportViewModel mode, final IItemClick<Integer> click, final String title) {

        int size = mode.terminalList.size();
        String[] terminalName = new String[mode.terminalList.size()];
        for (int i = 0; i < size; i++) {
            terminalName[i] = mode.terminalList.get(i).terminalName;
        }
        terminalDialog = new MiddleDialogFragment(terminalName, new CtripAlertDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int which) {
                // Rapid repeat selections are ignored, so the target fragment is opened only once.
                if (Checker.isFastDoubleClick()) return;

                // The dialog is removed before the callback adds the next fragment.
                if (terminalDialog != null) {
                    FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
                    ft.remove(terminalDialog);
                    ft.commitAllowingStateLoss();
                }
                if (click != null) {
                    click.onItemClick(which);
                }
            }
        }, true, title);
        // commitAllowingStateLoss still commits after the host state is saved, at the cost of that
        // change possibly not being restored.
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        ft.add(terminalDialog, MiddleDialogFragment.class.getName());
        ft.commitAllowingStateLoss();
    }
}
