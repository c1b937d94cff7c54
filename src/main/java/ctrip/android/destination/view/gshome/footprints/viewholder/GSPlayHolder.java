/*
 * Binds one favorited play item from a FavoriteModel into a list row. It fills the text fields and
 * cover image, splits the price into sign and number, rebuilds a row of label chips, and sets a
 * click that logs a trace and opens the item's url through CTRouter. setUpView runs on every bind
 * and calls modifyPrice and addLabel. Those helpers only write into views under itemView, so each
 * bind overwrites what the previous item left in a recycled row. The collect-time block is hidden
 * when favoriteTimeStamp is 0 and otherwise shows the text from formatTime.
 */
package ctrip.android.destination.view.gshome.footprints.viewholder;

import ctrip.android.destination.R;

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
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.crouter.CTRouter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GSPlayHolder extends GSBaseViewHolder<FavoriteModel> {
    private boolean isAlreadyShow = true;

    public GSPlayHolder(View view) {
        super(view);
    }

    @Override
    public void setUpView(final FavoriteModel item, int position, MultiRecyclerAdapter adapter) {
        final UserFavoriteInfoModel detailModel = item.getModel();
        setText(R.id.id_text_destination_play_tag, detailModel.label);
        displayImage(R.id.id_pic_play_item, detailModel.coverImageUrl, ImageView.ScaleType.CENTER_CROP);
        setText(R.id.id_text_destination_play_title, detailModel.name);
        setText(R.id.id_text_destination_recommend_score, detailModel.saleCountDesc);
        setText(R.id.id_text_destination_people_comment, detailModel.scoreDesc);
        modifyPrice(detailModel);
        addLabel(detailModel.tagNamesList, detailModel.activityTagNamesList);
        // A new listener replaces the previous one on every bind, so a click always opens the url
        // of the item bound last. detailModel is final so that the anonymous class can capture it.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_tab_collect_jump");
                CTRouter.openUri(itemView.getContext(), detailModel.url, null);
            }
        });
        // Both branches set the block's visibility, so a recycled row never shows the previous
        // item's time. A timestamp of 0 hides the block, and any other value shows it with
        // formatTime's text.
        if(detailModel.favoriteTimeStamp==0){
            setGone(R.id.id_gs_play_collect_source);
        }else{
            setVisibility(R.id.id_gs_play_collect_source);
            setText(R.id.id_gs_play_collect_title, formatTime(detailModel.favoriteTimeStamp));
        }
    }
    /**
     * The call passes tagNamesList as freeLabels and activityTagNamesList as yearEndLabels.
     * removeAllViews runs first, so chips from an earlier bind do not pile up. Activity tags come
     * first with the layout's own background, then plain tags with the hot-self shape. For
     * example, one activity tag and two tags give three chips, with the activity chip leftmost.
     */
    private void addLabel(ArrayList<BaseStringModel> freeLabels, ArrayList<BaseStringModel> yearEndLabels) {
        LinearLayout mLayout = (LinearLayout) itemView.findViewById(R.id.id_layout_play_tag_container);
        mLayout.removeAllViews();
        for (BaseStringModel iter : yearEndLabels) {
            // The chip is inflated with a null parent, so the XML layout_ attributes on its root
            // are dropped and addView gives it the LinearLayout's default params.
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
            textView.setText(iter.stringValue);
            mLayout.addView(labelLayout);
        }
    }

    private void modifyPrice(UserFavoriteInfoModel model){
        String price = model.priceDesc;
        if(price.isEmpty()){
            setGone(R.id.id_del_price);
        }else {
            setVisibility(R.id.id_del_price);
            // A first or last character that is not a digit goes to its sign view (else emptied) and is cut
            // from the number; digits stay in the number, so "128元" shows "128".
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
            // For "¥128元", the first character is not a digit, so the start is 1, and the last is
            // not a digit, so the end is 5; the number shown is "128". For "128", both ends are
            // digits and the whole string stays.
            String num = price.substring(isNumeric(fistPrice) ? 0 : 1,isNumeric(endPrice) ? price.length() : price.length()-1);
            setText(R.id.id_text_play_price,num);
        }
    }

    /**
     * matches() needs the whole string to be ASCII digits 0-9. Callers pass one character, so this
     * works as a single-character digit test.
     */
    private boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * This holder does no partial update; setUpView sets all row state.
     */
    @Override
    public void changeView(FavoriteModel item) {

    }
}
