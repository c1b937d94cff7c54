/*
 * Builds and fills one card of the hotel-map bottom list from a map item entity. createItemView
 * inflates the card layout, or reuses a recycled card through a holder stored in the view's tag.
 * It then hides every optional field and shows fields according to the map processor and, under
 * the HOTEL processor, the item's POI type. The static helpers format price, per-person price and
 * score-with-comments text with spans, and hide a view whose text is empty. Navigation, phone and
 * whole-card click listeners are rebound on every call, so they act on the current item and call
 * back into the map holder.
 */
package ctrip.android.destination.view.maphotel.plugins.bottom;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.IMapHolder;
import ctrip.android.destination.view.maphotel.GSHotelMapActivity;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Locale;

public class GSHotelMapBottomViewItemViewCreator {
    /**
     * Caches the card's child views once per inflated layout, so a recycled card skips repeated
     * findViewById lookups. The holder is kept as the card view's tag.
     */
    static class CardViewHolder {
        public TextView titleView;
        public TextView descView;
        public TextView priceView;
        public TextView scoreView;
        public TextView levelView;
        public TextView navigationView;
        public TextView phoneView;
        public TextView transportView;

        public TextView openTimeView;

        public TextView areaView;

        public LinearLayout bottomLayout;
        public View bottomLineView;

        public View foodView;
        public TextView foodFlagView;
        public TextView foodDescriptionView;

        /**
         * Whole-card click target; its listener forwards the item to the activity.
         */
        public View clickedRootLayout;

        public CardViewHolder(View convertView) {
            this.titleView = (TextView) convertView.findViewById(R.id.title);
            this.descView = (TextView) convertView.findViewById(R.id.desc);
            this.priceView = (TextView) convertView.findViewById(R.id.price);
            this.scoreView = (TextView) convertView
                    .findViewById(R.id.scoreTV);
            this.levelView = (TextView) convertView.findViewById(R.id.level);
            this.navigationView = (TextView) convertView
                    .findViewById(R.id.daoHangTV);
            this.phoneView = (TextView) convertView
                    .findViewById(R.id.phoneTV);
            this.transportView = (TextView) convertView
                    .findViewById(R.id.transportType);
            this.openTimeView = (TextView) convertView.findViewById(R.id.openTime);
            this.areaView = (TextView) convertView.findViewById(R.id.areaTV);
            this.bottomLayout = (LinearLayout) convertView.findViewById(R.id.bottomLayout);
            this.bottomLineView = convertView.findViewById(R.id.bottomLineView);

            this.clickedRootLayout = convertView.findViewById(R.id.clickedRootLayout);

            this.foodView = convertView.findViewById(R.id.about_food_view);
            this.foodFlagView = (TextView) convertView.findViewById(R.id.food_flag);
            this.foodDescriptionView = (TextView) convertView.findViewById(R.id.food_description);
        }
    }

    public static View createItemView(final IMapHolder holder, final GSMapItemBIZEntity item, int position,
                                      View convertView, ViewGroup parent) {
        // A null convertView means no recycled card is available, so a new card is inflated and
        // its holder attached as the tag. Otherwise the tag is read back, so any convertView
        // passed in must have been built by this method.
        CardViewHolder viewHolder = null;
        View view = convertView;
        if (null == convertView) {
            view = LayoutInflater.from(holder.getContext())
                    .inflate(R.layout.gs_map_hotel_bottom_card_item, parent,
                            false);
            viewHolder = new CardViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CardViewHolder) view.getTag();
        }
        // Titles are numbered from 1: position 0 with item name X gives "1. X".
        viewHolder.titleView
                .setText(String.format(Locale.getDefault(), "%d. %s", position + 1, item.getItemName()));
        // Every optional field is reset to GONE first because a recycled card still carries the
        // previous item's visibility. Each branch below then shows only what applies.
        viewHolder.transportView.setVisibility(View.GONE);
        viewHolder.navigationView.setVisibility(View.GONE);
        viewHolder.phoneView.setVisibility(View.GONE);
        viewHolder.scoreView.setVisibility(View.GONE);
        viewHolder.descView.setVisibility(View.GONE);
        viewHolder.priceView.setVisibility(View.GONE);
        viewHolder.areaView.setVisibility(View.GONE);
        viewHolder.levelView.setVisibility(View.GONE);
        viewHolder.openTimeView.setVisibility(View.GONE);
        viewHolder.bottomLayout.setVisibility(View.GONE);
        viewHolder.foodView.setVisibility(View.GONE);
        // Processors other than the four listed reach default, which leaves only the title shown.
        switch (holder.getMapProcessor()) {
            case TRAVEL_SCHEDULE:
            case OLD:
            case LAND_TICKET:
                // These processors put the combined score and comment text in the description
                // view, not in the separate score view.
                setScoreAndComments(viewHolder.descView, item.getScore(), item.getCommentCount());
                viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                setPriceText(viewHolder.priceView, item.getPrice());

                break;

            case HOTEL:
                // Under the HOTEL processor, the card layout depends on the item's POI type.
                switch (item.getCommonPoiType()) {

                    case HOTEL:
                        setTextOrHide(viewHolder.scoreView, item.getScore());
                        setTextOrHide(viewHolder.descView, item.getDistance());
                        setPriceText(viewHolder.priceView, item.getPrice());
                        viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                        setPriceText(viewHolder.areaView, item.getArea());
                        setTextOrHide(viewHolder.levelView, item.getLevel());
                        break;
                    case RESTAURANT:
                        // Overseas restaurants replace the numbered title set above with the bare
                        // name.
                        if (item.isOversea)
                            viewHolder.titleView.setText(item.getItemName());
                        setTextOrHide(viewHolder.scoreView, item.getScore());
                        setTextOrHide(viewHolder.descView, item.getDistance());
                        viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                        setTextOrHide(viewHolder.openTimeView, item.getOpeningTime());
                        viewHolder.navigationView.setVisibility(View.VISIBLE);
                        // The phone button appears only when a phone number exists, while
                        // navigation is always offered for this type.
                        if (!TextUtils.isEmpty(item.getPhone())) {
                            viewHolder.phoneView.setVisibility(View.VISIBLE);
                        }
                        setPerPersonPrice(viewHolder.priceView, item.getPrice());

                        String food_flag = "";
                        String food_description = "";
                        // Feature tags arrive as one space-separated string; a null string leaves
                        // the description empty. The tokens are joined back with a space after
                        // each one, so "a b" becomes "a b ".
                        ArrayList<String> foodFeatureTags = item.getFoodFeatureTags() == null ? null : new ArrayList<>(java.util.Arrays.asList(item.getFoodFeatureTags().split(" ")));
                        if (null != foodFeatureTags && !foodFeatureTags.isEmpty()) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < foodFeatureTags.size(); i++) {
                                stringBuilder.append(foodFeatureTags.get(i)).append(" ");
                            }
                            food_description = stringBuilder.toString();
                        }
                        viewHolder.foodDescriptionView.setText(food_description);
                        if (TextUtils.isEmpty(food_description)) {
                            viewHolder.foodDescriptionView.setVisibility(View.GONE);
                        } else {
                            viewHolder.foodDescriptionView.setVisibility(View.VISIBLE);
                        }

                        // Only the first space-separated level tag becomes the flag: "x y" gives
                        // "x".
                        ArrayList<String> foodLevelTags = item.getFoodLevelTags() == null ? null : new ArrayList<>(java.util.Arrays.asList(item.getFoodLevelTags().split(" ")));
                        if (null != foodLevelTags && !foodLevelTags.isEmpty()) {
                            food_flag = foodLevelTags.get(0);
                        }
                        viewHolder.foodFlagView.setText(food_flag);
                        if (TextUtils.isEmpty(food_flag)) {
                            viewHolder.foodFlagView.setVisibility(View.GONE);
                        } else {
                            viewHolder.foodFlagView.setVisibility(View.VISIBLE);
                        }
                        // The food row is shown when at least one of its two children is visible.
                        if (viewHolder.foodDescriptionView.getVisibility() == View.VISIBLE ||
                                viewHolder.foodFlagView.getVisibility() == View.VISIBLE) {
                            viewHolder.foodView.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.foodView.setVisibility(View.GONE);
                        }
                        break;
                    case FUNNY://不展示评分,
                        setTextOrHide(viewHolder.descView, item.getDistance());
                        viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                        setTextOrHide(viewHolder.openTimeView, item.getOpeningTime());
                        viewHolder.navigationView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(item.getPhone())) {
                            viewHolder.phoneView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case SHOPPING://不展示营业时间
                        setTextOrHide(viewHolder.scoreView, item.getScore());
                        setTextOrHide(viewHolder.descView, item.getDistance());
                        // Unlike the neighbouring POI types, shopping never makes the bottom
                        // layout visible.
                        viewHolder.navigationView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(item.getPhone())) {
                            viewHolder.phoneView
                                    .setVisibility(View.VISIBLE);
                        }
                        break;
                    // All transport kinds share one layout: transport type, distance and
                    // navigation, with no phone, score or bottom row.
                    case AIRPORT:
                    case FLIGHT:
                    case SHIP:
                    case TRAIN:
                    case BUS:
                    case TRANSPORT:
                        setTextOrHide(viewHolder.transportView, item.getTransportType());
                        setTextOrHide(viewHolder.descView, item.getDistance());
                        viewHolder.navigationView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        //地图上的其他所有Item处理
                        setTextOrHide(viewHolder.scoreView, item.getScore());
                        setTextOrHide(viewHolder.descView, item.getDistance());
                        viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                        setTextOrHide(viewHolder.openTimeView, item.getOpeningTime());
                        viewHolder.navigationView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(item.getPhone())) {
                            viewHolder.phoneView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;

            default:
                break;
        }


        // The bottom row holds area, level and opening time. A child counts only if it is visible
        // and its trimmed text is non-blank. If none counts, the row is hidden even when a branch
        // above made it visible.
        boolean areaVisible = viewHolder.areaView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(viewHolder.areaView.getText().toString().trim());
        boolean levelVisible = viewHolder.levelView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(viewHolder.levelView.getText().toString().trim());
        boolean timeVisible = viewHolder.openTimeView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(viewHolder.openTimeView.getText().toString().trim());

        if (!(areaVisible || levelVisible || timeVisible)) {
            viewHolder.bottomLayout.setVisibility(View.GONE);
        }

        // Listeners are replaced on every call so that a recycled card acts on the current item
        // rather than the one it showed before.
        viewHolder.navigationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_guide");
                holder.startNavigation(item);
            }
        });

        // Here and in the card listener below, the holder is cast to GSHotelMapActivity, so these
        // clicks require that activity to be the IMapHolder passed in.
        viewHolder.phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_tele");
                ((GSHotelMapActivity) holder).openPhone(item.getPhone());
            }
        });

        viewHolder.clickedRootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ((GSHotelMapActivity) holder).onBottomItemClick(item);

            }
        });
        return view;
    }

    /**
     * A null view is ignored, and empty or null price text clears and hides the view. Otherwise
     * only the first 起 character is shrunk to 10dp. Example: for "¥300起", 起 sits at index 4, so
     * the span covers 4 to 5.
     */
    public static void setPriceText(TextView priceView, String price) {
        if (priceView != null) {
            if (TextUtils.isEmpty(price)) {
                priceView.setText("");
                priceView.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder(price);
                if (price.contains("起")) {
                    int indexQi = price.indexOf("起");
                    builder.setSpan(new AbsoluteSizeSpan(10, true), indexQi, indexQi + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                priceView.setText(builder);
                priceView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Empty input is handled as in setPriceText. When the text contains /人, the first character
     * and everything from /人 to the end are set to 10dp, and that tail is also greyed to #666666.
     * Example: "¥80/人" has length 5 with /人 at 2, so ranges 0–1 and 2–5 are small and 2–5 grey.
     * Text without /人 is shown unstyled.
     */
    private static void setPerPersonPrice(TextView priceView, String price) {
        if (priceView != null) {
            if (TextUtils.isEmpty(price)) {
                priceView.setText("");
                priceView.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder(price);
                if (price.contains("/人")) {
                    int indexQi = price.indexOf("/人");
                    int length = price.length();
                    builder.setSpan(new AbsoluteSizeSpan(10, true), 0, 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new AbsoluteSizeSpan(10, true), indexQi, length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder
                            .setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), indexQi, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                priceView.setText(builder);
                priceView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Merges score and comment count into one string for the given view (named timeView). Empty
     * inputs become "". A score gains the 分 suffix unless it already contains it, and the count is
     * wrapped in brackets only when a score precedes it.
     */
    public static void setScoreAndComments(TextView timeView, String score, String comments) {
        if (timeView != null) {
            if (TextUtils.isEmpty(score)) {
                score = "";
            }
            if (TextUtils.isEmpty(comments)) {
                comments = "";
            }
            // -1 is the default passed to toInt. Any count at or below zero, including that
            // default, shows 暂无点评 instead of a number.
            int commentNum = StringUtil.toInt(comments, -1);
            if (!TextUtils.isEmpty(score)) {
                if (!score.contains("分")) {
                    score = score + "分";
                }
            }
            // Examples: score "4.5" with "120" gives "4.5分(120条点评)"; no score with "120" gives
            // "120条点评"; "4.5" with "0" gives "4.5分暂无点评"; both empty leaves "" and hides the view.
            if (!TextUtils.isEmpty(comments)) {
                if (commentNum <= 0) {
                    comments = "暂无点评";
                } else {

                    if (!TextUtils.isEmpty(score)) {
                        comments = "(" + comments + "条点评)";
                    } else {
                        comments = comments + "条点评";
                    }
                }
            }
            setTextOrHide(timeView, score + comments);
        }
    }

    /**
     * A null view is ignored, and empty or null content clears and hides the view. Other content
     * is shown trimmed, so text of only spaces leaves the view visible but blank. That is why the
     * bottom-row check above trims again.
     */
    public static void setTextOrHide(TextView textView, String content) {
        if (textView != null) {
            if (TextUtils.isEmpty(content)) {
                textView.setText("");
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(content.trim());
                textView.setVisibility(View.VISIBLE);

            }
        }
    }
}
