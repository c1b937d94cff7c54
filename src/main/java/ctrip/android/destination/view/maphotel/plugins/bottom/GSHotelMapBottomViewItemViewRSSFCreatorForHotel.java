/*
 * Builds and binds one bottom card for a map item, reusing a recycled view when one is given.
 * createCardView resets the optional labels and fills the title, score, distance, price and image.
 * It then adds tag and feature labels by POI type and attaches click handlers that call back into
 * the holder. setPriceText and setTrimmedText hide a view whose text is empty, so empty fields
 * take no space. The holder must be a GSHotelMapActivity for shopping items and for card clicks,
 * because those paths cast it.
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
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GlobalBuyInfoModel;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.IMapHolder;
import ctrip.android.destination.view.maphotel.GSHotelMapActivity;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;

public class GSHotelMapBottomViewItemViewRSSFCreatorForHotel {
    public static View createCardView(final IMapHolder holder, final GSMapItemBIZEntity data, int position, View view, ViewGroup parent) {

        CardViewHolder viewHolder = null;
        // A new view gets its CardViewHolder stored as its tag, so a recycled view skips the
        // findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(holder.getContext()).inflate(R.layout.gs_map_hotel_bottom_card_item_rssf, parent, false);
            viewHolder = new CardViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CardViewHolder) view.getTag();
        }

        // Recycled cards keep the last item's label visibility, so the optional labels are hidden
        // first and shown again only when this item has content for them.
        viewHolder.foodFlagView.setVisibility(View.GONE);
        viewHolder.tagView1.setVisibility(View.GONE);
        viewHolder.tagView2.setVisibility(View.GONE);
        viewHolder.cashBackView.setVisibility(View.GONE);
        viewHolder.titleView.setText(data.getItemName());
        setTrimmedText(viewHolder.scoreView,data.getScore());
        viewHolder.descView.setText(data.getDistance());
        setPriceText(viewHolder.priceView, data.getPrice());

        ImageLoaderHelper.displayImage(viewHolder.imageView, data.getCovImgUrl());

        String foodTags = data.getFoodLevelTags();
        if(!TextUtils.isEmpty(foodTags)) {
            // Splits on single spaces and uses only the first two tags. Text made only of spaces
            // splits to an empty array, hence the length check; "a  b" yields an empty middle
            // token, which setTrimmedText hides.
            String[] tags  = foodTags.split(" ");
            if(tags.length>0) {
                setTrimmedText(viewHolder.tagView1,tags[0]);
                if(tags.length>1) {
                    setTrimmedText(viewHolder.tagView2,tags[1]);
                }
            }
        }

        int visibility = View.VISIBLE;

        int tagCount = 0;
        // Each case below may show extra labels or re-hide tagView2; other POI types keep only the
        // tag labels set above.
        switch (data.getCommonPoiType()) {
            case RESTAURANT:
                viewHolder.foodFlagView.setText(data.getFoodFeatureTags());
                // The feature label shows only when the feature text is non-empty.
                visibility = TextUtils.isEmpty(data.getFoodFeatureTags()) ? View.GONE : View.VISIBLE;
                viewHolder.foodFlagView.setVisibility(visibility);
                break;
            case SHOPPING:
                GlobalBuyInfoModel infoModel = data.getGlobalBuyModel();
                // Without a global-buy model, a shopping card shows no extra labels.
                if (infoModel != null) {
                    //如果是详情页 展示GlobalBuyModel
                    if ((((GSHotelMapActivity) holder).isHotelDetail() || ((GSHotelMapActivity) holder).isHotelOrderDetail()) && !TextUtils.isEmpty(infoModel.globalBuyLabel)) {
                        viewHolder.foodFlagView.setText(infoModel.globalBuyLabel);
                        viewHolder.foodFlagView.setVisibility(View.VISIBLE);
                        tagCount++;
                    }

                    // The cash-back label appears only on the order-detail page, while the label
                    // above appears on either detail page.
                    if (((GSHotelMapActivity) holder).isHotelOrderDetail() && !TextUtils.isEmpty(infoModel.cashBackDesc)) {
                        viewHolder.cashBackView.setText(infoModel.cashBackDesc);
                        viewHolder.cashBackView.setVisibility(View.VISIBLE);
                        tagCount++;
                    }

                    // When both labels show, tagView2 is hidden. For example, an order-detail card
                    // with a label and a cash-back text ends with tagView2 gone, even if two food
                    // tags were set.
                    if (tagCount == 2) {
                        viewHolder.tagView2.setVisibility(View.GONE);
                    }
                }
                break;
        }


        // Listeners are set on every bind, so they capture this item rather than the item a
        // recycled view last showed.
        viewHolder.navigateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_guide");
                holder.startNavigation(data);
            }
        });
        viewHolder.detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_tele");
                TraceUtil.write("c_poidetail");

                GSMapItemBIZEntity.goToDetailFromBottomCard(holder.getContext(), holder.getMapProcessor(), data);
            }
        });

        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GSHotelMapActivity) holder).onBottomItemClick(data);
            }
        });
        return view;
    }


    /**
     * Empty info clears and hides the view. For text containing "/人", the first character and the
     * part from "/人" to the end are set to 10 dp, and that suffix is colored #666666. For "¥120/人"
     * the index is 4, so "¥" and "/人" shrink while "120" keeps the view's size.
     */
    private static void setPriceText(TextView targetText, String info) {
        if (targetText != null) {
            if (TextUtils.isEmpty(info)) {
                targetText.setText("");
                targetText.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(info);
                if (info.contains("/人")) {
                    int index = info.indexOf("/人");

                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(10, true), index, info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), index, info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                targetText.setText(spannableStringBuilder);
                targetText.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Caches the card's child views, found once by ID and kept as the view's tag.
     */
    static class CardViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView scoreView;
        public TextView descView;
        public TextView foodFlagView;
        public TextView tagView1;
        public TextView tagView2;
        public TextView priceView;
        public TextView detailView;
        public TextView navigateView;
        public TextView cashBackView;
        public View rootLayout;

        public CardViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.title);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            descView = (TextView) view.findViewById(R.id.desc);
            priceView = (TextView) view.findViewById(R.id.price);
            scoreView = (TextView) view.findViewById(R.id.scoreTV);
            navigateView = (TextView) view.findViewById(R.id.daoHangTV);
            cashBackView = (TextView) view.findViewById(R.id.fanXianQuanTV);
            foodFlagView = (TextView) view.findViewById(R.id.food_flag);
            tagView1 = (TextView) view.findViewById(R.id.tagText1);
            tagView2 = (TextView) view.findViewById(R.id.tagText2);
            detailView = (TextView) view.findViewById(R.id.detailTV);
            rootLayout = view.findViewById(R.id.clickedRootLayout);
        }
    }

    /**
     * A null view is ignored; null or empty text clears and hides it, otherwise the trimmed text
     * is shown. Text made only of spaces passes the empty check, so the view stays visible with no
     * text.
     */
    public static void setTrimmedText(TextView textview,String text) {

        if(textview!=null) {

            if(TextUtils.isEmpty(text)) {
                textview.setText("");
                textview.setVisibility(View.GONE);
            } else{
                textview.setText(text.trim());
                textview.setVisibility(View.VISIBLE);
            }
        }
    }
}
