/*
 * Binds a favorited sight into a list row. Beyond the play row, it adds a comment count
 * reformatted by modifyComment, an optional second extra price that can be struck through, a zone
 * name and an optional recommend reason. setUpView runs on every bind and calls the helper methods
 * in turn, and each helper resets the views it owns so that recycled rows show no stale data.
 * modifyPrice, modifyExtraPrice and modifyComment all use isNumeric as a per-character digit test.
 * A click logs a trace and opens the url with GSH5Util, which takes the row's context cast to
 * Activity.
 */
package ctrip.android.destination.view.gshome.footprints.viewholder;

import ctrip.android.destination.R;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.BaseStringModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.UserFavoriteInfoModel;
import ctrip.android.destination.view.gshome.footprints.model.FavoriteModel;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.MultiRecyclerAdapter;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.holder.GSBaseViewHolder;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GSSightHolder extends GSBaseViewHolder<FavoriteModel> {

    public GSSightHolder(View view) {
        super(view);
    }

    @Override
    public void setUpView(FavoriteModel item, int position, MultiRecyclerAdapter adapter) {
        final UserFavoriteInfoModel detailModel = item.getModel();
        displayImage(R.id.id_pic_play_item, detailModel.coverImageUrl, ImageView.ScaleType.CENTER_CROP);
        setText(R.id.id_text_destination_play_tag, detailModel.label);
        setText(R.id.id_text_play_title, detailModel.name);
        setText(R.id.id_text_play_recommend_score, detailModel.scoreDesc);
        // The leading digits of commentCountDesc go through formatCount with 10000 and the rest of
        // the text is appended. For example, "12345条" becomes formatCount(12345, 10000) followed
        // by "条".
        setText(R.id.id_text_comment_count, modifyComment(detailModel.commentCountDesc));
        modifyPrice(detailModel);
        modifyExtraPrice(detailModel);
        setText(R.id.id_text_play_location, detailModel.zoneName);
        // An empty reason hides the view with setGone, so it takes no space; otherwise the reason
        // is shown.
        if(detailModel.recommendReason.isEmpty()){
            setGone(R.id.id_collect_recommend_reason);
        }else{
            setVisibility(R.id.id_collect_recommend_reason);
            setText(R.id.id_collect_recommend_reason,detailModel.recommendReason);
        }

        if(detailModel.favoriteTimeStamp==0){
            setGone(R.id.id_gs_play_collect_source);
        }else{
            setVisibility(R.id.id_gs_play_collect_source);
            setText(R.id.id_gs_play_collect_title, formatTime(detailModel.favoriteTimeStamp));
        }
        addLabel(detailModel.tagNamesList, detailModel.activityTagNamesList);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_tab_collect_jump");
                // The cast needs the row's context to be an Activity instance; any other context
                // type throws ClassCastException here on click.
                GSH5Util.goByUrl((Activity) itemView.getContext(), detailModel.url, null);
            }
        });
    }
    /**
     * This works like the play holder's chip row: the row is cleared, activity tags are added
     * first, then plain tags. Plain tags here also get text color #00ADF7 on top of the hot-self
     * background.
     */
    private void addLabel(ArrayList<BaseStringModel> freeLabels, ArrayList<BaseStringModel> yearEndLabels) {
        LinearLayout mLayout = (LinearLayout) itemView.findViewById(R.id.id_layout_play_tag_container);
        mLayout.removeAllViews();
        for (BaseStringModel iter : yearEndLabels) {
            RelativeLayout labelLayout = (RelativeLayout) LayoutInflater.from(itemView.getContext()).inflate(R.layout.trans_brn_res_labels_layout, null);
            TextView textView = (TextView) labelLayout.findViewById(R.id.id_destination_label_text);
            textView.setText(iter.stringValue);
            mLayout.addView(labelLayout);

        }

        for (BaseStringModel iter : freeLabels) {
            RelativeLayout labelLayout = (RelativeLayout) LayoutInflater.from(itemView.getContext()).inflate(R.layout.trans_brn_res_labels_layout, null);
            RelativeLayout labelText = (RelativeLayout) labelLayout.findViewById(R.id.id_destination_label_bg);
            labelText.setBackground(ContextCompat.getDrawable(itemView.getContext(),R.drawable.gs_home_hot_self_lable_shape));
            TextView textView = (TextView) labelLayout.findViewById(R.id.id_destination_label_text);
            // The color is set on each chip because every chip is freshly inflated with the
            // layout's default text color.
            textView.setTextColor(Color.parseColor("#00ADF7"));
            textView.setText(iter.stringValue);
            mLayout.addView(labelLayout);
        }
    }
    /**
     * When priceDesc is empty this calls setInvisibility, while every other empty case in this
     * holder calls setGone.
     */
    private void modifyPrice(UserFavoriteInfoModel model){
        String price = model.priceDesc;
        if(price.isEmpty()){
            setInvisibility(R.id.id_del_price);
        }else {
            setVisibility(R.id.id_del_price);

            // A first or last character that is not a digit goes to its sign view (else emptied) and is
            // stripped from the number; digits stay in the number.
            String fistPrice = price.substring(0,1);
            if(!isNumeric(fistPrice)){
                setText(R.id.id_text_price_sign_first,fistPrice);
            }else {
                setText(R.id.id_text_price_sign_first,"");
            }
            String endPrice = price.substring(price.length()-1);
            if(!isNumeric(endPrice)){
                setText(R.id.id_text_price_sign_end,endPrice);
            }else {
                setText(R.id.id_text_price_sign_end,"");
            }
            // For "¥99起" the start is 1 and the end is 3, so "99" is shown. For "99" both ends are
            // digits and the whole string stays.
            String num = price.substring(isNumeric(fistPrice) ? 0 : 1,isNumeric(endPrice) ? price.length() : price.length()-1);
            setText(R.id.id_text_play_price,num);
        }
    }
    /**
     * Only a leading character that is not a digit is treated as a sign, so for "¥99" the sign is
     * "¥" and the number is "99", and for "99元" the sign is empty and the number is "99元".
     */
    private void modifyExtraPrice(UserFavoriteInfoModel model) {
        String price = model.priceExtraDesc;
        // An empty extra price hides its block with setGone, so the strike-through code below runs
        // only for non-empty text.
        if (price.isEmpty()) {
            setGone(R.id.id_play_extra_price_text);
        } else {
            setVisibility(R.id.id_play_extra_price_text);
            String fistPrice = price.substring(0, 1);
            if (!isNumeric(fistPrice)) {
                setText(R.id.id_play_extra_sign_first, fistPrice);
            } else {
                setText(R.id.id_play_extra_sign_first, "");
            }
            String num = price.substring(isNumeric(fistPrice) ? 0 : 1, price.length());
            setText(R.id.id_play_extra_price_num, num);
            TextView extraPrice = (TextView) getView(R.id.id_play_extra_price_num);
            // setFlags replaces the paint's whole flag set. The else branch resets it to 0, so a
            // recycled row does not keep the strike from an earlier item.
            if (model.priceExtraDescNeedCrossOut) {
                extraPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                extraPrice.getPaint().setFlags(0);
            }
        }
    }
    /**
     * This has the same whole-string ASCII digit test as the play holder's version, but it is
     * public here.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    // Splits the leading digits from the rest, formats the number and appends the rest
    private String modifyComment(String comment){
        String prefixString = comment;
        String suffixString = "";
        // i runs from 1 to length, so substring(i-1, i) is the i-th character. The first non-digit
        // splits the text into prefix and suffix. For "2.3万", the split is at i=2, giving prefix
        // "2" and suffix ".3万". When every character is a digit, the loop never breaks, so the
        // prefix stays the whole text and the suffix stays "".
        for(int i=1 ; i<=comment.length(); i++){
            if(!isNumeric(comment.substring(i-1,i))){
                prefixString = comment.substring(0,i-1);
                suffixString = comment.substring(i-1,comment.length());
                break;
            }
        }
        // An empty or non-digit start (for example "", or "条" first) leaves an empty prefix, so
        // the text is shown as it came. Counts above the int range still throw.
        if (prefixString.isEmpty()) {
            return comment;
        }
        int prefixNum = Integer.parseInt(prefixString);
        // formatCount comes from the base holder. It gets the parsed count and 10000, and the
        // unparsed suffix is appended after its result.
        String formatString = formatCount(prefixNum,10000);
        prefixString = formatString + suffixString;
        return  prefixString;
    }

    @Override
    public void changeView(FavoriteModel item) {

    }
}
