/*
 * Shows a travel-guide section as an expandable list: each group is one parent entry with a title
 * and an expand arrow, and each child is one JSON section under it. For each child, getChildView
 * fills in the title, a formatted description, a row of photos, a user-and-date line, tappable
 * place chips and a list of related pages. Recycled rows are reset on every bind by showing or
 * hiding each block. Taps on photos, chips and related pages open the image viewer, native detail
 * screens or H5 pages. Local image paths come from the cache folder of the district that
 * GSStrategyBus currently holds.
 */
package ctrip.android.destination.view.strategy.detail;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.common.pic.viewer.ImageListFragment;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.strategy.GSStrategyBus;
import ctrip.android.destination.view.strategy.GSStrategyHelper;
import ctrip.android.destination.view.common.flow.FlowLayout;
import ctrip.android.destination.view.strategy.model.entity.OnePageItemParentEntity;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.transport.util.TransportType;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.svg.SVGImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class GSStrategyDetailExListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Sizes in pixels, converted from dp once in the constructor and reused by every POI chip that
     * getPoiItemView builds.
     */
    private int m12dp;
    private int m8_5dp;
    private int m6_5dp;
    private int m4dp;
    private int m5dp;
    private int m6dp;
    Activity mActivity = null;
    /**
     * Starts as its own empty list, so the counts return 0 when no data is given.
     */
    private ArrayList<OnePageItemParentEntity> mDataList = new ArrayList();

    public GSStrategyDetailExListViewAdapter(Activity activity, ArrayList<OnePageItemParentEntity> list) {
        this.m12dp = GSDeviceHelper.dipToPx(12.0f);
        this.m8_5dp = GSDeviceHelper.dipToPx(8.5f);
        this.m6_5dp = GSDeviceHelper.dipToPx(6.5f);
        this.m4dp = GSDeviceHelper.dipToPx(4.0f);
        this.m5dp = GSDeviceHelper.dipToPx(5.0f);
        this.m6dp = GSDeviceHelper.dipToPx(6.0f);
        this.mActivity = activity;
        // A null or empty list is ignored and the empty default is kept. A non-empty list is
        // stored as the same object, not copied.
        if (list != null && list.size() > 0) {
            this.mDataList = list;
        }
    }

    /**
     * Rebuilds the photo row for one child: clears the views a recycled row still holds, then adds
     * one 120dp-high image per entry that has a non-empty image_url. Entries that are not objects
     * or have no URL are skipped.
     */
    private void initImgList(LinearLayout linearLayout, final JSONArray imgJSONArray) {
        linearLayout.removeAllViews();
        int m2dp = GSDeviceHelper.dipToPx(2.0f);
        int length = imgJSONArray.length();
        for (int j = 0; j < imgJSONArray.length(); j++) {
            final int currentImgIdx = j;
            ImageView img = new ImageView(this.mActivity);
            JSONObject imgJsonObject = imgJSONArray.optJSONObject(j);
            if (imgJsonObject != null) {
                String imgUrl = imgJsonObject.optString("image_url");
                if (!TextUtils.isEmpty(imgUrl)) {
                    int deviceHeight = this.mActivity.getResources().getDisplayMetrics().heightPixels;
                    int mediaWidth = imgJsonObject.optInt("image_width");
                    int mediaHeight = imgJsonObject.optInt("image_height");
                    int height = GSDeviceHelper.dipToPx(120.0f);
                    // Keeps the photo's aspect ratio at the fixed height; see getImgWidth for the
                    // numbers.
                    int width = getImgWidth(height, mediaWidth, mediaHeight);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                    // Each image gets a 2dp right gap, except the last one, so the row ends flush.
                    lp.setMargins(0, 0, j == length - 1 ? 0 : m2dp, 0);
                    img.setLayoutParams(lp);
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GSStrategyHelper.displayImage(img, getImageUrlForImageLoader(imgUrl));
                    // A tap opens the full-screen viewer at this image's index. The viewer list is
                    // rebuilt from the whole array at tap time, not from the views in the row.
                    img.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            ArrayList<ImageInfo> imgArray = new ArrayList();
                            for (int i = 0; i < imgJSONArray.length(); i++) {
                                JSONObject imgJsonObject = imgJSONArray.optJSONObject(i);
                                if (imgJsonObject != null) {
                                    ImageInfo imgInfo = new ImageInfo();
                                    imgInfo.desp = imgJsonObject.optString("description");
                                    String imgUrl;
                                    // If the guide for the current district is downloaded, the
                                    // viewer gets the local cached file when one exists. Otherwise
                                    // it gets origin_image_url, which is a different field from
                                    // the image_url used for the thumbnail.
                                    if (GSStrategyHelper.isStrategyDownloaded(GSStrategyBus.getInstance().getDistrictId())) {
                                        imgUrl = getImageUrlForImageLoader(imgJsonObject.optString("image_url"));
                                    } else {
                                        imgUrl = imgJsonObject.optString("origin_image_url");
                                    }
                                    imgInfo.allPath = imgUrl;
                                    imgArray.add(imgInfo);
                                }
                            }
                            TraceUtil.logCode("c_image");
                            ImageListFragment.goWithActivity(GSStrategyDetailExListViewAdapter.this.mActivity, currentImgIdx, imgArray);
                        }
                    });
                    linearLayout.addView(img);
                }
            }
        }
    }

    final String getImageUrlForImageLoader(String originUrl) {
        String fileName = GSStrategyUtil.getImageFileNameForMd5(originUrl);
        String fullPath = GSStrategyHelper.getCacheDir(GSStrategyBus.getInstance().getDistrictId()) + fileName;
        if (new File(fullPath).exists()) {
            return "file:///" + fullPath;
        }
        return originUrl;
    }

    /**
     * Fills the chip flow for a child's attractions. A missing or empty array hides the flow.
     * Otherwise the flow is shown and one chip is added for each entry whose businessType is in
     * the accepted set; other types add nothing, so the flow can be visible but empty.
     */
    private void initPoiLayout(JSONArray poiJsonArray, FlowLayout poiGridView) {
        boolean hasPois = true;
        poiGridView.removeAllViews();
        if (poiJsonArray == null || poiJsonArray.length() <= 0) {
            hasPois = false;
        }
        if (hasPois) {
            poiGridView.setVisibility(View.VISIBLE);
            for (int i = 0; i < poiJsonArray.length(); i++) {
                JSONObject obj = poiJsonArray.optJSONObject(i);
                // These values are captured as finals for the click listener below. businessId and
                // poiId are used by different targets.
                final int businessId = obj.optInt("businessId");
                final long poiId = obj.optLong("poiId");
                final int businessType = obj.optInt("businessType");
                if (businessType == 2
                        || businessType == 3
                        || businessType == 5
                        || businessType == 6
                        || businessType == 7
                        || businessType == 8
                        || businessType == 9
                        || businessType == 50) {
                    final String name;
                    if (obj.optString("name") == null) {
                        name = "";
                    } else {
                        name = obj.optString("name");
                    }
                    View poiItem = getPoiItemView(name);
                    poiItem.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            TraceUtil.logCode("c_POI");
                            // Routing: types 2, 3, 5 and 6 open the native POI screen with
                            // businessId and a matching PoiType. Type 7 opens the airport H5 page
                            // with poiId. Type 8 opens a ship transport page. Type 9 opens the
                            // train H5 page with businessId. Type 50 opens the hotel H5 page with
                            // the current district and poiId.
                            switch (businessType) {
                                case 2:
                                    PoiDetailActivity.start(GSStrategyDetailExListViewAdapter.this.mActivity, businessId, name, PoiType.RESTAURANT);
                                    return;
                                case 3:
                                    PoiDetailActivity.start(GSStrategyDetailExListViewAdapter.this.mActivity, businessId, name, PoiType.SIGHT);
                                    return;
                                case 5:
                                    PoiDetailActivity.start(GSStrategyDetailExListViewAdapter.this.mActivity, businessId, name, PoiType.SHOPPING);
                                    return;
                                case 6:
                                    PoiDetailActivity.start(GSStrategyDetailExListViewAdapter.this.mActivity, businessId, name, PoiType.FUNNY);
                                    return;
                                case 7:
                                    GSH5Util.goByUrl(GSStrategyDetailExListViewAdapter.this.mActivity, String.format(GSH5Url.AIRPORT_DETAIL_URL, new Object[]{Long.valueOf(poiId)}), "");
                                    return;
                                case 8:
                                    openTransport(businessId, TransportType.SHIP, name);
                                    return;
                                case 9:
                                    GSH5Util.goByUrl(GSStrategyDetailExListViewAdapter.this.mActivity, String.format(GSH5Url.TRAIN_DETAIL_URL, new Object[]{Integer.valueOf(businessId)}), "");
                                    return;
                                case 10:
                                    openTransport(businessId, TransportType.BUS, name);
                                    return;
                                case 50:
                                    GSH5Util.goByUrl(GSStrategyDetailExListViewAdapter.this.mActivity, GSH5Url.getHotHotelDetailUrl(GSStrategyBus.getInstance().getDistrictId(), poiId), "");
                                    return;
                                default:
                                    return;
                            }
                        }
                    });
                    poiGridView.setOrientation(LinearLayout.HORIZONTAL);
                    poiGridView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    // A 6dp top and right margin spaces the chips both within a row and between
                    // wrapped rows.
                    layoutParams.setMargins(0, m6dp, m6dp, 0);
                    poiGridView.addView(poiItem, layoutParams);
                }
            }
            return;
        }
        poiGridView.setVisibility(View.GONE);
    }

    /** A port's or a bus station's page, through its route (toTtdInfo), which opens the transport detail screen. */
    final void openTransport(int businessId, TransportType type, String name) {
        GSH5Util.goByUrl(this.mActivity, "ctrip://wireless/destination/toTtdInfo?id=" + businessId + "&type=" + type.resourceType
                + "&name=" + Uri.encode(name), "");
    }

    /**
     * Builds one chip: a pin SVG (8.5 x 12dp) followed 4dp later by the name in 13sp grey. The
     * name is kept to a single line and cut off with an ellipsis, and the padding and selector
     * background give the pressed look.
     */
    private View getPoiItemView(String poiName) {
        LinearLayout layout = new LinearLayout(this.mActivity);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(R.drawable.gs_strategy_poi_selector);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(m6_5dp, m5dp, m6_5dp, m5dp);
        SVGImageView svgView = new SVGImageView(this.mActivity);
        svgView.setSvgSrc(R.raw.gs_strategy_poi_svg, this.mActivity);
        svgView.setLayoutParams(new LinearLayout.LayoutParams(m8_5dp, m12dp));
        TextView textView = new TextView(this.mActivity);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.setMargins(m4dp, 0, 0, 0);
        textView.setLayoutParams(textViewParams);
        textView.setTextSize(13.0f);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setText(poiName);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        layout.addView(svgView);
        layout.addView(textView);
        return layout;
    }

    /**
     * Scales the original size to the given height. Example: height 360px and an 800x600 image
     * gives 800*360/600 = 480. If either original side is 0, the result assumes 4:3, so 360/3*4 =
     * 480. If the result is still 0, for example a very narrow image, a width of 160dp is used
     * instead.
     */
    public int getImgWidth(int maxHeight, int origWidth, int origHeight) {
        // The product origWidth * maxHeight is computed in int before the cast to float.
        int width = (origWidth == 0 || origHeight == 0) ? (int) (((double) maxHeight) / 3.0d * 4.0d) : (int) (((float) (origWidth * maxHeight)) / ((float) origHeight));
        return width == 0 ? GSDeviceHelper.dipToPx(160.0f) : width;
    }

    public int getGroupCount() {
        return this.mDataList.size();
    }

    /**
     * Each group's children are the entries of its child-sections JSON array, so getChild returns
     * them by index with optJSONObject.
     */
    public int getChildrenCount(int i) {
        return this.mDataList.get(i).getOnePageItemChildSections().length();
    }

    public OnePageItemParentEntity getGroup(int i) {
        return (OnePageItemParentEntity) this.mDataList.get(i);
    }

    public JSONObject getChild(int i, int j) {
        return this.mDataList.get(i).getOnePageItemChildSections().optJSONObject(j);
    }

    /**
     * Ids are just positions. That is why hasStableIds returns false.
     */
    public long getGroupId(int i) {
        return (long) i;
    }

    public long getChildId(int i, int j) {
        return (long) j;
    }

    public boolean hasStableIds() {
        return false;
    }

    /**
     * Uses the usual view-holder pattern: the holder is created once per inflated view and stored
     * in its tag. The arrow and divider are set on every bind because the view may be reused for
     * another group.
     */
    public View getGroupView(int i, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mActivity).inflate(R.layout.gs_strategy_detail_exlistview_group, null);
            holder = new GroupViewHolder();
            holder.container = (LinearLayout) convertView.findViewById(R.id.mTitleLayout);
            holder.titleTV = (TextView) convertView.findViewById(R.id.mTitleView);
            holder.iconView = (SVGImageView) convertView.findViewById(R.id.mImgArrow);
            holder.divider = convertView.findViewById(R.id.mTopDivider);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        if (isExpanded) {
            holder.iconView.setSvgSrc(R.raw.gs_strategy_arrow_up, this.mActivity);
        } else {
            holder.iconView.setSvgSrc(R.raw.gs_strategy_arrow_down, this.mActivity);
        }
        OnePageItemParentEntity parentEntity = getGroup(i);
        if (parentEntity != null) {
            holder.titleTV.setText(parentEntity.title);
            // The top divider is hidden only for the first group, so the list does not start with
            // a line.
            if (i == 0) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    @TargetApi(16)
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ChildViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.mActivity).inflate(R.layout.gs_strategy_detail_exlistview_child, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        JSONObject currentJsonObject = getChild(groupPosition, childPosition);
        String titleText = currentJsonObject.optString("title");
        holder.titleTV.setText(titleText);
        // 8 and 0 are View.GONE and View.VISIBLE.
        holder.titleTV.setVisibility(TextUtils.isEmpty(titleText) ? 8 : 0);

        String descriptionText = currentJsonObject.optString("description");
        if (TextUtils.isEmpty(descriptionText)) {
            holder.descTV.setVisibility(View.GONE);
        } else {
            holder.descTV.setVisibility(View.VISIBLE);
            // formatText returns null for empty text, which cannot happen here because that case
            // has already taken the GONE branch.
            SpannableStringBuilder builder = formatText(currentJsonObject.optString("description"), currentJsonObject.optJSONObject("description_user_ids"));
            holder.descTV.setText(builder);
            holder.descTV.setLinkTextColor(ColorStateList.valueOf(Color.parseColor("#3ab9fb")));
            // The instanceof check guards against text that is not Spannable. The span's draw
            // state turns underlining off across the whole description.
            if (holder.descTV.getText() instanceof Spannable) {
                ((Spannable) holder.descTV.getText()).setSpan(new UnderlineSpan() {
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, 0, builder.length(), 17);
            }
            holder.descTV.setLineSpacing((float) GSDeviceHelper.dipToPx(7.0f), 1.0f);
        }
        JSONArray photosJsonArray = currentJsonObject.optJSONArray("photos");
        if (photosJsonArray != null && photosJsonArray.length() > 0) {
            holder.imagesHolder.imagesScrollView.setVisibility(View.VISIBLE);
            // Scrolls a reused horizontal photo row back to its start before it is refilled.
            holder.imagesHolder.imagesScrollView.scrollTo(0, 0);
            initImgList(holder.imagesHolder.imagesLayout, photosJsonArray);
        } else {
            holder.imagesHolder.imagesScrollView.setVisibility(View.GONE);
        }
        JSONObject userJSONObject = currentJsonObject.optJSONObject("user");

        final String userName;
        if (userJSONObject == null) {
            userName = "";
        } else {
            userName = userJSONObject.optString("name");
        }
        String date = currentJsonObject.optString("travel_date");
        // The user line is hidden when there is no user object, or when both the name and the
        // travel date are empty or the literal text "null". Example: name "Ann" with date "null"
        // still shows the line, with the date text "null".
        if (userJSONObject == null
                || ((TextUtils.isEmpty(userName) || "null".equals(userName))
                && (TextUtils.isEmpty(date) || "null".equals(date)))) {
            holder.userHolder.userLayout.setVisibility(View.GONE);
        } else {
            holder.userHolder.userLayout.setVisibility(View.VISIBLE);
            holder.userHolder.userNameTV.setText(userName);
            holder.userHolder.userDateTV.setText(date);
        }

        JSONArray poiJsonArray = currentJsonObject.optJSONArray("attractions");
        initPoiLayout(poiJsonArray, holder.flowLayout);

        // A new related-pages adapter is created on every bind, built over that section's pages
        // array.
        JSONArray pageArray = currentJsonObject.optJSONArray("pages");
        if (pageArray != null && pageArray.length() > 0) {
            holder.relatedLayout.setVisibility(View.VISIBLE);
            holder.relatedListView.setAdapter(new GSStrategyDetailListViewRelatedAdapter(this.mActivity, pageArray));
        } else {
            holder.relatedLayout.setVisibility(View.GONE);
        }
        // The top divider shows only above the first child. The last child's bottom divider is
        // View.INVISIBLE (4), so it still takes space but is not drawn.
        holder.topDivider.setVisibility(childPosition == 0 ? 0 : 8);
        holder.bottomDivider.setVisibility(isLastChild ? 4 : 0);

        return view;
    }

    public boolean isChildSelectable(int i, int j) {
        return true;
    }

    // Replaces "@name " mentions with the mapped user ids and colors mentions and #topics#.
    public static SpannableStringBuilder formatText(String text, JSONObject descriptionUserIds) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text.replaceAll("\u8749\u6e38", ""));
        String replaceText = builder.toString();
        ArrayList<String> existingUserArray = new ArrayList();
        // The pattern needs a trailing space, so a mention at the very end of the text with no
        // space after it is not matched.
        Pattern pattern = Pattern.compile("\\@(.*?)\\ ");
        Matcher matcher = pattern.matcher(builder.toString());
        while (matcher.find()) {
            try {
                // The name excludes the '@' and the space; "@ " gives an empty name, which is
                // skipped.
                String userName = builder.subSequence(matcher.start() + 1, matcher.end() - 1).toString();
                if (!TextUtils.isEmpty(userName)) {
                    existingUserArray.add(userName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no id map, the text keeps its names and only the coloring below is applied.
        if (descriptionUserIds != null) {
            Iterator it = existingUserArray.iterator();
            while (it.hasNext()) {
                String exUser = (String) it.next();
                String userId = descriptionUserIds.optString(exUser);
                if (!TextUtils.isEmpty(userId)) {
                    replaceText = replaceText.replace("@" + exUser, "@" + userId);
                }
            }
            builder = new SpannableStringBuilder(replaceText);
        }
        // Colors are applied after substitution, so span offsets match the final text.
        matcher = pattern.matcher(builder.toString());
        while (matcher.find()) {
            try {
                int start = matcher.start();
                int end = matcher.end();
                // The colored range includes the '@' and the trailing space.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#547b8c")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Topics are matched lazily between pairs of '#'. In "#a# #b#", "#a#" and "#b#" are
        // colored and the space between them is not.
        Matcher hashMatcher = Pattern.compile("\\#(.*?)\\#").matcher(builder.toString());
        while (hashMatcher.find()) {
            try {
                int hashStart = hashMatcher.start();
                int hashEnd = hashMatcher.end();
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#547b8c")), hashStart, hashEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder;
    }
}
