/*
 * Binds an article card with a user header: title, subtitle, author nickname and avatar, a cover
 * image, and read and comment counts that hide when zero. During bind it records rank and article
 * data in fields so writeTrace can later log a single exposure, and it sets a click listener that
 * logs a click and opens the article URL. After layout, observeText caps the nickname's width so
 * it leaves room for the avatar and the more_name view.
 */
package ctrip.android.destination.view.gshome.residenceView.recyclerview.holder;

import ctrip.android.destination.R;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardItemModel;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.MultiRecyclerAdapter;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.model.Normal;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.h5.CtripH5Manager;

import java.util.HashMap;

public class GSCardView2Holder extends GSBaseViewHolder{
    /**
     * Cleared on the first logged exposure and never set back by a bind, so each holder instance
     * logs at most once.
     */
    private  boolean exposed  = true;
    private  int position = 0;
    private  String resource = "";
    private  long articleId = 0;
    private  String articleTitle = "";

    public GSCardView2Holder(View itemView) {
        super(itemView);
    }

    @Override
    public void setUpView(Object model,final int index,MultiRecyclerAdapter adapter) {
        // The model must be a Normal; any other type throws ClassCastException.
        bindCardView2((Normal) model,index,adapter);
    }
    public void bindCardView2(Normal disCardItem,int index,MultiRecyclerAdapter adapter){
        final GsContentCardItemModel cardModel = disCardItem.getCardModel();
        position = index;
        resource = cardModel.resource;
        articleId = cardModel.resourceId;
        articleTitle = cardModel.title;

        setText(R.id.title, cardModel.title);
        setText(R.id.user_name, cardModel.subTitle);
        setText(R.id.name_title, cardModel.nickName);
        // Non-positive counts hide the icon and the number together, so no empty badge shows.
        if(cardModel.visitCount <= 0) {
            setGone(R.id.user_card_reading_icon);
            setGone(R.id.user_card_reading_num);
        } else {
            setVisibility(R.id.user_card_reading_icon);
            setVisibility(R.id.user_card_reading_num);
            setText(R.id.user_card_reading_num, formatCount(cardModel.visitCount, 10000));
        }
        // Same rule for comments; both counts use the 10000 unit, e.g. 15000 shows as 1.5万.
        if(cardModel.commentCount <= 0) {
            setGone(R.id.comment_icon);
            setGone(R.id.comment_num);
        } else {
            setVisibility(R.id.comment_icon);
            setVisibility(R.id.comment_num);
            setText(R.id.comment_num, formatCount(cardModel.commentCount, 10000));
        }
        String imageUrl = "";
        // imageUrls must be non-null here because size() is called without a check; an empty list
        // leaves the URL empty.
        if(cardModel.imageUrls.size() > 0) {
            imageUrl = cardModel.imageUrls.get(0);
        }

        // Once layout exists, the nickname width is capped to the ll_pic width minus the more_name
        // and head_photo widths minus 30dp.
        observeText(R.id.ll_pic, R.id.name_title, R.id.more_name, R.id.head_photo, 30);


        displayImage(R.id.user_card_normal_image,imageUrl);
        // The avatar uses the overload that catches and logs loader errors.
        displayImage(R.id.head_photo,cardModel.userHeadPhoto, ImageView.ScaleType.CENTER_CROP);

        final View rootView = getmItemView();
        // Replaced on every bind, so a click uses this bind's index and URL.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HashMap<String, Object> extMaps = new HashMap<>();
                extMaps.put("actiontype", "click");
                extMaps.put("viewtype", 1);
                // One-based rank, matching writeTrace.
                extMaps.put("rank", index + 1);
                extMaps.put("theme", getTabName());
                extMaps.put("actioncode", "o_gs_destination_c_article");
                extMaps.put("resource", resource);
                extMaps.put("articleID", articleId);
                extMaps.put("articletitle", articleTitle);
                TraceUtil.TraceLog("o_gs_destination_c_article", extMaps);
                CtripH5Manager.openUrl(rootView.getContext(),cardModel.url,null);
            }
        });
    }
    /**
     * Empty; changeView reaches it and changes nothing.
     */
    public void refreshNormal(Normal disCardItem){

    }



    @Override
    public void changeView(Object model) {
        refreshNormal((Normal) model);
    }

    @Override
    public void writeTrace(){
        Rect rect = new Rect(this.itemView.getLeft(), this.itemView.getTop(), this.itemView.getRight(), this.itemView.getBottom());
        // getLocalVisibleRect fills rect with the visible area and returns whether any of the item
        // is visible; the initial bounds are overwritten.
        boolean visiblePart = this.itemView.getLocalVisibleRect(rect);
        if (visiblePart && exposed) {
            exposed = false;
            final HashMap<String, Object> extMaps = new HashMap<>();
            extMaps.put("actiontype", "position");
            extMaps.put("viewtype", 1);
            extMaps.put("rank", position + 1);
            extMaps.put("theme", getTabName());
            extMaps.put("resource", resource);
            extMaps.put("articleID", articleId);
            extMaps.put("articletitle", articleTitle);
            extMaps.put("actioncode", "o_gs_destination_c_content_expose");
            TraceUtil.TraceLog("o_gs_destination_c_content_expose", extMaps);
        }
    }
}
