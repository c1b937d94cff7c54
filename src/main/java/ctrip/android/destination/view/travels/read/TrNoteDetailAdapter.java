/*
 * Binds the rows of a travel note detail list, where each TravelNoteItemTypeMode's itemType from 1
 * to 7 picks one of seven row kinds: image with text, big image, text (types 3 and 4 share one
 * layout), POI link, day header and image pair. getView inflates a layout and builds a holder for
 * a new row, or takes the holder from a recycled row's tag, then fills it from the item's
 * journalNode or journalNodes. The reading type, read again on each getView call, decides whether
 * images collapse to zero height or load at full or low quality. One shared click listener sends
 * POI taps to openPoiDetail and image taps to the image viewer, which uses the DetailViewModel
 * given to setDetailModel.
 */
package ctrip.android.destination.view.travels.read;

import android.annotation.SuppressLint;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.help.DateHelper;
import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.dest.DestJumper;
import ctrip.android.destination.view.external.AnalyesUtil;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.external.HotelDetailJumper;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.android.destination.view.travels.cenum.TravelsPoiType;
import ctrip.android.destination.view.travels.cenum.TravelsReadingType;
import ctrip.android.destination.view.travels.helper.TrNoteItemViewHelper;
import ctrip.android.destination.view.travels.helper.TrNoteSharedPreferencesHelper;
import ctrip.android.destination.view.travels.helper.TrNoteUiHelper;
import ctrip.android.destination.view.travels.model.DetailViewModel;
import ctrip.android.destination.view.util.GSDateUtil;
import ctrip.android.destination.view.widget.GSImageView;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.android.destination.view.util.TraceCode;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adapter over TravelNoteItemTypeMode items that inflates its own row views per item type and
 * keeps their child views in holder objects stored as view tags.
 */
@SuppressLint("ViewConstructor")
public class TrNoteDetailAdapter
        extends CompatArrayAdapter<TrNoteItemViewHelper.TravelNoteItemTypeMode> {

    /**
     * Usable row width in pixels: the screen width minus padding on both sides, used as the target
     * width when scaling image heights.
     */
    private int itemWidth;
    /**
     * Height given to each square container of an image pair: half of itemWidth after one padding
     * gap between the two images.
     */
    private int halfWidth;
    /**
     * Pixel value of 10 dip; it sets the side margins, the gap in halfWidth and, halved, the
     * divider height above image rows.
     */
    private int padding;
    private LayoutInflater inflater;
    /**
     * Reading type used by the current getView call; it is overwritten at the start of every call,
     * so it never carries over between rows.
     */
    private int readingType;

    /**
     * Parses the padded date string of a day header row; only used in getView's day case.
     */
    @SuppressLint("SimpleDateFormat")
    private DateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Turns the parsed day header date back into the year-month-day text shown on screen.
     */
    @SuppressLint("SimpleDateFormat")
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Sizes are worked out once from the screen width. For example, if padding comes out as 30 px
     * on a 1080 px wide screen, itemWidth is 1080 - 60 = 1020 and halfWidth is (1020 - 30) / 2 =
     * 495.
     */
    public TrNoteDetailAdapter(FragmentActivity activity) {
        // Passes -1 as the layout resource, since getView inflates every row layout itself.
        super(activity, -1);
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        padding = DeviceInfoUtil.getPixelFromDip(10.0f);
        itemWidth = activity.getResources().getDisplayMetrics().widthPixels - padding * 2;
        halfWidth = (itemWidth - padding) / 2;
    }

    /**
     * Must be called before any image is tapped: the click listener looks up the tapped node's
     * index in this model's nodeModels.
     */
    public void setDetailModel(DetailViewModel model) {
        this.detailModel = model;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, which the adapter reports as stable through
        // hasStableIds.
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }


    /**
     * Maps itemType 1 to 7 onto view types 0 to 6; ListView recycles views only within one view
     * type, which keeps the holder casts in getView matching the tag.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).itemType - 1;
    }


    @Override
    public int getViewTypeCount() {
        // One view type for each itemType value 1 to 7, including 3 and 4, which share the essay
        // layout but still get their own type.
        return 7;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Only one of the holders below is set on a call, the one matching the row's type; the
        // binding switch uses only that one.
        View retView = null;
        TrNoteItemViewHelper.TravelNoteItemTypeMode item = getItem(position);
        int itemViewType = getItemViewType(position);
        BigImageHolder bigImageHolder = null;
        ImageDescHolder imageDescHolder = null;
        EssayHolder essayHolder = null;
        PoiHolder poiHolder = null;
        DaysHolder daysHolder = null;
        DoubleImageHolder doubleImageHolder = null;

        // 页面模式为 2 时始终按高清图显示
        if (TrNoteDetailHomeView.getPageMode() == 2) {
            readingType = TravelsReadingType.READING_TYPE_HIGH_PIC.type;
        } else {
            readingType = TrNoteSharedPreferencesHelper.getReadingType();
        }
        // A new row gets its layout and holder here. A recycled row keeps the holder it was given
        // when it was first inflated, found again through getTag.
        if (view == null) {
            // itemType again, undoing the minus one from getItemViewType so the cases match the
            // item's own numbering.
            int type = itemViewType + 1;

            View tempView = null;
            switch (type) {
                case 1: {
                    tempView = inflater.inflate(
                            R.layout.dest_gs_travel_note_item_vew_type_image_desc, null);
                    imageDescHolder = new ImageDescHolder();
                    imageDescHolder.divider = tempView.findViewById(R.id.divider_view);
                    imageDescHolder.descText = (TextView) tempView.findViewById(R.id.desc_text);
                    imageDescHolder.image = (GSImageView) tempView.findViewById(R.id.image);
                    // Scales the image height from the media's height and width to itemWidth so
                    // the picture keeps its aspect ratio; binding sets the height again because
                    // recycled rows may hold another image's height.
                    imageDescHolder.image.getLayoutParams().height = TrNoteUiHelper.scaleByRatio(item.journalNode.mediaElementModel.mediaHeight, item.journalNode.mediaElementModel.mediaWidth, itemWidth);
                    imageDescHolder.image.setOnClickListener(clickListener);
                    tempView.setTag(imageDescHolder);
                    break;
                }

                case 3:
                case 4:
                    tempView = inflater.inflate(
                            R.layout.dest_gs_travel_note_item_vew_type_essay, null);
                    essayHolder = new EssayHolder();
                    essayHolder.essayText = (TextView) tempView.findViewById(R.id.essay_text);
                    tempView.setTag(essayHolder);
                    break;

                case 5:
                    tempView = inflater.inflate(
                            R.layout.dest_gs_travel_note_item_view_type_poi, null);
                    poiHolder = new PoiHolder();
                    poiHolder.typeText = (TextView) tempView.findViewById(R.id.tv_type);
                    poiHolder.poiName = (TextView) tempView.findViewById(R.id.poi_name);
                    poiHolder.poiIcon = (ImageView) tempView.findViewById(R.id.poi_icon);
                    poiHolder.contentLayout = tempView.findViewById(R.id.content_layout);
                    poiHolder.arrowView = tempView.findViewById(R.id.arrow_view);
                    tempView.setTag(poiHolder);

                    break;

                case 6: {
                    tempView = inflater.inflate(
                            R.layout.dest_gs_travel_note_item_view_type_days, null);
                    daysHolder = new DaysHolder();
                    daysHolder.dateText = (TextView) tempView.findViewById(R.id.head_view);
                    daysHolder.dayText = (TextView) tempView.findViewById(R.id.head_txt);
                    tempView.setTag(daysHolder);
                    break;
                }

                case 2: {
                    tempView = inflater.inflate(R.layout.dest_gs_travel_note_big_image_item, null);
                    bigImageHolder = new BigImageHolder();
                    bigImageHolder.divider = tempView.findViewById(R.id.divider_view);
                    bigImageHolder.image = (GSImageView) tempView.findViewById(R.id.image);
                    // Big image rows take their size from the first node in journalNodes only.
                    bigImageHolder.image.getLayoutParams().height = TrNoteUiHelper.scaleByRatio(item.journalNodes.get(0).mediaElementModel.mediaHeight,
                            item.journalNodes.get(0).mediaElementModel.mediaWidth, itemWidth);
                    bigImageHolder.image.setOnClickListener(clickListener);
                    bigImageHolder.rootView = tempView.getRootView();
                    tempView.setTag(bigImageHolder);
                    break;
                }

                case 7: {
                    tempView = inflater.inflate(R.layout.dest_gs_travel_note_double_image_item, null);
                    doubleImageHolder = new DoubleImageHolder();
                    doubleImageHolder.divider = tempView.findViewById(R.id.divider_view);
                    doubleImageHolder.leftContainer = tempView.findViewById(R.id.left_image);
                    // Each half of an image pair is a square of halfWidth by halfWidth, whatever
                    // the aspect ratio of the media.
                    doubleImageHolder.leftContainer.getLayoutParams().height = halfWidth;
                    doubleImageHolder.leftImage = (GSImageView) doubleImageHolder.leftContainer.findViewById(R.id.image);
                    doubleImageHolder.leftImage.setOnClickListener(clickListener);
                    doubleImageHolder.rightContainer = tempView.findViewById(R.id.right_image);
                    doubleImageHolder.rightContainer.getLayoutParams().height = halfWidth;
                    doubleImageHolder.rightImage = (GSImageView) doubleImageHolder.rightContainer.findViewById(R.id.image);
                    doubleImageHolder.rightImage.setOnClickListener(clickListener);
                    doubleImageHolder.rootView = tempView.getRootView();
                    tempView.setTag(doubleImageHolder);
                    break;
                }

                default:
                    break;
            }

            if (tempView != null) {
                retView = tempView;
            }

        } else {
            retView = view;
            int type = itemViewType + 1;

            switch (type) {
                case 1:
                    imageDescHolder = (ImageDescHolder) view.getTag();
                    break;
                case 3:
                case 4:
                    essayHolder = (EssayHolder) view.getTag();
                    break;

                case 5:
                    poiHolder = (PoiHolder) view.getTag();
                    break;

                case 6:
                    daysHolder = (DaysHolder) view.getTag();
                    break;
                case 2:
                    bigImageHolder = (BigImageHolder) view.getTag();
                    break;
                case 7:
                    doubleImageHolder = (DoubleImageHolder) view.getTag();
                    break;
                default:
                    break;
            }
        }

        // Binding runs for both new and recycled rows and resets every size, tag and visibility it
        // uses, so a reused view shows nothing from its last item.
        switch (itemViewType + 1) {
            case 1: {
                JournalNodeModel imageDescModel = item.journalNode;

                imageDescHolder.descText.setVisibility(View.VISIBLE);
                imageDescHolder.descText.setText(imageDescModel.textElement);
                if (readingType == TravelsReadingType.READING_TYPE_NO_PIC.type) {
                    // In no-picture mode the image is collapsed to zero height rather than hidden,
                    // and no image is loaded; the text still shows.
                    imageDescHolder.image.getLayoutParams().height = 0;
                } else {
                    // The node is kept on the image view so the click listener can find it and
                    // open the viewer at its position.
                    imageDescHolder.image.setTag(imageDescModel);
                    imageDescHolder.image.getLayoutParams().height = TrNoteUiHelper.scaleByRatio(imageDescModel.mediaElementModel.mediaHeight,
                            imageDescModel.mediaElementModel.mediaWidth, itemWidth);
                    // High-picture mode loads url and common mode loads lowQualityUrl; any other
                    // reading type leaves the image view as it was.
                    if (readingType == TravelsReadingType.READING_TYPE_HIGH_PIC.type) {
                        TrNoteUiHelper.loadGsImage(imageDescModel.mediaElementModel.url,
                                imageDescHolder.image);
                    } else if (readingType == TravelsReadingType.READING_TYPE_COMMON_PIC.type) {
                        TrNoteUiHelper.loadGsImage(imageDescModel.mediaElementModel.lowQualityUrl,
                                imageDescHolder.image);
                    }
                }
                break;
            }
            case 3:
            case 4: {
                JournalNodeModel textModel = item.journalNode;
                essayHolder.essayText.setText(textModel.textElement);
                break;
            }

            case 5: {
                JournalNodeModel poiModel = item.journalNode;
                poiHolder.poiName.setText(poiModel.locationElementModel.poiName);
                // The location model rides on the row's tag for the click listener, which passes
                // it to openPoiDetail.
                poiHolder.contentLayout.setTag(poiModel.locationElementModel);
                poiHolder.contentLayout.setOnClickListener(clickListener);
                // Navigable POIs show the arrow, take clicks and use the colored icon for their
                // spot type; others lose the arrow, are disabled and use the gray icon.
                if (isNavigablePoi(poiModel.locationElementModel)) {
                    poiHolder.arrowView.setVisibility(View.VISIBLE);
                    poiHolder.contentLayout.setEnabled(true);
                    poiHolder.poiIcon.setImageResource(SpotTypeEnum.getSpotEnumByType(poiModel.locationElementModel.poiType).res);
                } else {
                    poiHolder.arrowView.setVisibility(View.GONE);
                    poiHolder.contentLayout.setEnabled(false);
                    poiHolder.poiIcon.setImageResource(SpotTypeEnum.getSpotEnumByType(poiModel.locationElementModel.poiType).grayRes);
                }
                // The booking mark is hidden first so a recycled row never keeps it; it comes back
                // only for bookable POIs outside page mode 2.
                poiHolder.typeText.setVisibility(View.GONE);
                if (canBook(poiModel.locationElementModel) && TrNoteDetailHomeView.getPageMode() != 2) {
                    //页面模式为 2 时不显示预定标记
                    poiHolder.typeText.setVisibility(View.VISIBLE);
                    // Sets the booking mark to a fixed one-character label.
                    poiHolder.typeText.setText("\u8ba2");
                }
                break;
            }

            case 6: {
                // The node date is formatted as yyyyMMdd, passed through DateHelper.padTimestamp
                // and parsed with the fourteen-digit yyyyMMddHHmmss pattern, then shown as
                // yyyy-MM-dd.
                String dateStr = GSDateUtil.formatDate(item.journalNode.date, "yyyyMMdd");
                dateStr = DateHelper.padTimestamp(dateStr);
                Date date = null;
                try {
                    date = dateTimeFormat.parse(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String formatDate = dateFormat.format(date);
                daysHolder.dateText.setText(formatDate);
                // The day title comes from the item itself, not from its journal node.
                daysHolder.dayText.setText(item.dayTitle);
                break;
            }

            case 2: {
                if (readingType == TravelsReadingType.READING_TYPE_NO_PIC.type) {
                    bigImageHolder.image.getLayoutParams().height = 0;
                    // The divider collapses with the image in no-picture mode, so the row takes no
                    // height; otherwise it is set back to half the padding.
                    bigImageHolder.divider.getLayoutParams().height = 0;
                } else {
                    JournalNodeModel mediaModel = item.journalNodes.get(0);
                    bigImageHolder.image.setTag(mediaModel);
                    bigImageHolder.image.getLayoutParams().height = TrNoteUiHelper.scaleByRatio(mediaModel.mediaElementModel.mediaHeight,
                            mediaModel.mediaElementModel.mediaWidth, itemWidth);
                    bigImageHolder.divider.getLayoutParams().height = padding / 2;
                    if (readingType == TravelsReadingType.READING_TYPE_HIGH_PIC.type) {
                        TrNoteUiHelper.loadGsImage(
                                mediaModel.mediaElementModel.url,
                                bigImageHolder.image);
                    } else if (readingType == TravelsReadingType.READING_TYPE_COMMON_PIC.type) {
                        TrNoteUiHelper.loadGsImage(
                                mediaModel.mediaElementModel.lowQualityUrl,
                                bigImageHolder.image);
                    }
                }
                break;
            }

            case 7: {
                if (readingType == TravelsReadingType.READING_TYPE_NO_PIC.type) {
                    doubleImageHolder.leftContainer.getLayoutParams().height = 0;
                    doubleImageHolder.rightContainer.getLayoutParams().height = 0;
                    doubleImageHolder.divider.getLayoutParams().height = 0;
                } else {
                    JournalNodeModel leftMediaModel = item.journalNodes.get(0);
                    // Image pairs read exactly the first two nodes of journalNodes.
                    JournalNodeModel rightMediaModel = item.journalNodes.get(1);
                    doubleImageHolder.leftImage.setTag(leftMediaModel);
                    doubleImageHolder.rightImage.setTag(rightMediaModel);
                    // Container heights are set again on binding because no-picture mode may have
                    // set them to zero on this recycled view.
                    doubleImageHolder.leftContainer.getLayoutParams().height = halfWidth;
                    doubleImageHolder.rightContainer.getLayoutParams().height = halfWidth;
                    doubleImageHolder.divider.getLayoutParams().height = padding / 2;
                    if (readingType == TravelsReadingType.READING_TYPE_HIGH_PIC.type) {
                        // The paired images load through loadGsImageSecondary instead of
                        // loadGsImage, with the same url choice by reading type as the single
                        // image rows.
                        TrNoteUiHelper.loadGsImageSecondary(leftMediaModel.mediaElementModel.url, doubleImageHolder.leftImage);
                        TrNoteUiHelper.loadGsImageSecondary(rightMediaModel.mediaElementModel.url, doubleImageHolder.rightImage);
                    } else if (readingType == TravelsReadingType.READING_TYPE_COMMON_PIC.type) {
                        TrNoteUiHelper.loadGsImageSecondary(leftMediaModel.mediaElementModel.lowQualityUrl, doubleImageHolder.leftImage);
                        TrNoteUiHelper.loadGsImageSecondary(rightMediaModel.mediaElementModel.lowQualityUrl, doubleImageHolder.rightImage);
                    }
                }
                break;
            }
            default:
                break;
        }
        return retView;
    }

    /**
     * A POI is bookable when it has a ticket, whatever its type, or when it is a hotel that passes
     * isHotelBookable.
     */
    private boolean canBook(LocationItemModel model) {
        return model.hasTicket || isHotelBookable(model);
    }

    /**
     * Decides whether a POI row links anywhere. The resource id must be non-empty and
     * StringUtil.toInt must give a value above zero; then sights, shopping, restaurants and
     * destinations link, and hotels link only with a positive cityId. Any other type, including
     * unknown, returns false.
     */
    public static boolean isNavigablePoi(LocationItemModel model) {
        boolean booking = false;
        if (TextUtils.isEmpty(model.resourceId) ||
                StringUtil.toInt(model.resourceId) <= 0)
            return false;
        if (model.poiType == TravelsPoiType.SIGHT.type) {
            booking = true;
        } else if (model.poiType == TravelsPoiType.HOTEL.type
                && model.cityId > 0) {
            booking = true;
        } else if (model.poiType == TravelsPoiType.SHOPPING.type) {
            booking = true;
        } else if (model.poiType == TravelsPoiType.REST.type) {
            booking = true;
        } else if (model.poiType == TravelsPoiType.DESTINATION.type) {
            //目的地
            booking = true;
        }
        return booking;
    }

    /**
     * The same check as the hotel branch of isNavigablePoi: a positive resource id, hotel type and
     * a positive cityId.
     */
    private boolean isHotelBookable(LocationItemModel model) {
        return !(TextUtils.isEmpty(model.resourceId) ||
                StringUtil.toInt(model.resourceId) <= 0)
                && model.poiType == TravelsPoiType.HOTEL.type
                && model.cityId > 0;
    }

    /**
     * Context for inflating rows and for starting the detail and viewer screens; set in the
     * constructor.
     */
    FragmentActivity activity;
    /**
     * Supplies nodeModels to the image viewer; stays null until setDetailModel is called.
     */
    DetailViewModel detailModel;
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Taps that come too soon after the last one are dropped, so one double tap opens a
            // screen once.
            if (CheckDoubleClick.isFastDoubleClick())
                return;
            // Only the POI row's content layout carries a LocationItemModel tag, so the cast below
            // depends on this id check.
            if (v.getId() == R.id.content_layout) {
                TraceUtil.logTraceCode(TraceCode.poidjs_GS10609);
                TraceUtil.logTrace("c_poi_entry");
                LocationItemModel poiModel = (LocationItemModel) v.getTag();
                openPoiDetail(poiModel);
            }

            // Image taps open the viewer at the node's index in detailModel.nodeModels;
            // setDetailModel must be called first or this dereferences null.
            if (v instanceof GSImageView) {
                TraceUtil.logTrace("c_photo");
                TraceUtil.logTraceCode(TraceCode.tpdjs_GS10607);
                JournalNodeModel data = (JournalNodeModel) v.getTag();
                // In no-picture mode binding sets no tag, so a new row's image has none and the
                // tap is ignored.
                if (data != null) {
                    TrNoteImageDisplayActivity.start(activity,
                            detailModel.nodeModels.indexOf(data), detailModel.nodeModels);
                }
            }

        }
    };

    /**
     * Opens the screen for a POI by its type. It returns at once when the resource id does not
     * convert to a positive number; sights with a ticket open a ticket page in the H5 view, while
     * other sights, shopping and restaurants open PoiDetailActivity with the matching PoiType.
     */
    public void openPoiDetail(LocationItemModel model) {
        if (StringUtil.toInt(model.resourceId) <= 0) return;
        PoiType poiType;
        switch (TravelsPoiType.getPoiType(model.poiType)) {
            case SIGHT:
                //dest sight
                if (model.hasTicket) {
                    GSH5Util.openUrl(activity, "", "ticket/index.html#/dest/t" + Integer.valueOf(model.resourceId) + ".html?ext=source%3dgonglue");
                } else {
                    poiType = PoiType.SIGHT;
                    PoiDetailActivity.start(activity, Integer.valueOf(model.resourceId), model.poiName, poiType);
                }
                break;
            case HOTEL:
                //dest hotel
                AnalyesUtil.record(AnalyesUtil.AnalyesType.ITINERARY_HOTEL);
                try {
                    int hotelId = Integer.parseInt(model.resourceId);
                    // The region argument is 2 for an overseas hotel and 1 otherwise.
                    HotelDetailJumper.goToHotel(activity, hotelId, model.isOversea ? 2 : 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case SHOPPING:
                //dest shopping center
                poiType = PoiType.SHOPPING;
                PoiDetailActivity.start(activity, Integer.valueOf(model.resourceId), model.poiName, poiType);
                break;
            case REST:
                //dest restaurant
                poiType = PoiType.RESTAURANT;
                PoiDetailActivity.start(activity, Integer.valueOf(model.resourceId), model.poiName, poiType);
                break;
            case DESTINATION:
                //dest目的地
                DestJumper.jump(activity, Integer.parseInt(model.resourceId), model.poiName, !model.isOversea);
                break;
            default:
                break;
        }
    }

    /**
     * Tells whether the item at a position is a POI of unknown type. It reads the given adapter
     * rather than this one; a single journalNode with a location decides first, otherwise only the
     * first entry of journalNodes counts, and a null item, an empty list or no location gives
     * false.
     */
    public boolean isUnknownPoiItem(TrNoteDetailAdapter adapter, int position) {
        TrNoteItemViewHelper.TravelNoteItemTypeMode typeMode = adapter.getItem(position);
        if (typeMode == null) {
            return false;
        }
        if (typeMode.journalNode != null && typeMode.journalNode.locationElementModel != null) {
            return typeMode.journalNode.locationElementModel.poiType == TravelsPoiType.UNKNOWN.type;
        }
        if (typeMode.journalNodes != null && !typeMode.journalNodes.isEmpty()) {
            LocationItemModel location = typeMode.journalNodes.get(0).locationElementModel;
            return location != null && location.poiType == TravelsPoiType.UNKNOWN.type;
        }
        return false;
    }
    /** Row holders, one a row type. */
    static class ImageDescHolder {
        View divider;
        TextView descText;
        GSImageView image;
    }

    static class BigImageHolder {
        View divider;
        GSImageView image;
        /**
         * Root of the inflated row, stored when the holder is built; this adapter does not read it
         * again.
         */
        View rootView;
    }

    static class DoubleImageHolder {
        View divider;
        /**
         * Square container for the left image; binding changes its height, not the image's, to
         * collapse or restore it.
         */
        View leftContainer;
        GSImageView leftImage;
        View rightContainer;
        GSImageView rightImage;
        View rootView;
    }

    static class EssayHolder {
        TextView essayText;
    }

    static class PoiHolder {
        TextView typeText;
        TextView poiName;
        ImageView poiIcon;
        /**
         * Clickable area of a POI row; it is enabled or disabled by isNavigablePoi and carries the
         * location model as its tag.
         */
        View contentLayout;
        View arrowView;
    }

    static class DaysHolder {
        TextView dateText;
        TextView dayText;
    }
}
