/*
 * Binds a single-image article card: title, category, an optional read count, an optional label
 * image and the first cover image, then sets a click listener that logs a click event and opens
 * the card's URL in the H5 container. The fields below copy trace data from the bound model so
 * that writeTrace, called outside the bind path, can log an exposure event with the same rank,
 * resource and title. exposed limits that exposure log to once per holder instance.
 */
package ctrip.android.destination.view.gshome.residenceView.recyclerview.holder;

import ctrip.android.destination.R;

import android.graphics.Rect;
import android.view.View;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardItemModel;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.MultiRecyclerAdapter;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.model.Normal;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.h5.CtripH5Manager;

import java.util.HashMap;

public class GSCardView1Holder extends GSBaseViewHolder{

    /**
     * Starts true and is cleared after the first exposure log; bind never resets it, so a reused
     * holder does not log again.
     */
    private  boolean exposed  = true;
    /**
     * Adapter position at the last bind; traces report it one-based as rank.
     */
    private  int position = 0;
    private  String resource = "";
    private  long articleId = 0;
    private  String articleTitle = "";
    public GSCardView1Holder(View itemView) {
        super(itemView);
    }

    @Override
    public void setUpView(Object model, final int index, MultiRecyclerAdapter adapter) {
        // The cast assumes only Normal items reach this holder type; any other model throws
        // ClassCastException.
        bindCardView1((Normal) model,index,adapter);
    }
    public void bindCardView1(Normal disCardItem,int index,MultiRecyclerAdapter adapter){
        final GsContentCardItemModel cardModel = disCardItem.getCardModel();
        position = index;
        resource = cardModel.resource;
        articleId = cardModel.resourceId;
        articleTitle = cardModel.title;
        setText(R.id.user_name, cardModel.title);
        setText(R.id.red_category, cardModel.pictureTextType);
        // Zero or negative counts hide both the icon and the number; setVisibility here makes them
        // VISIBLE.
        if(cardModel.visitCount <= 0) {
            setGone(R.id.reading_icon);
            setGone(R.id.reading_num);
        } else {
            setVisibility(R.id.reading_icon);
            setVisibility(R.id.reading_num);
            setText(R.id.reading_num, formatCount(cardModel.visitCount, 10000));
        }
        String imageUrl = "";
        // With a null or empty list, an empty URL is passed to the image loader.
        if(cardModel.imageUrls != null && cardModel.imageUrls.size() > 0) {
            imageUrl = cardModel.imageUrls.get(0);
        }
        if(cardModel.labels != null && cardModel.labels.size() > 0) {
            setVisibility(R.id.label_image);
            displayImage(R.id.label_image,cardModel.labels.get(0));
        }
        else {
            setGone(R.id.label_image);
        }

        displayImage(R.id.normal_image,imageUrl);

        final View rootView = getmItemView();
        // The listener is replaced on each bind; it captures index and cardModel, while resource,
        // articleId and articleTitle are read from the fields at click time, which the same bind
        // also set.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HashMap<String, Object> extMaps = new HashMap<>();
                extMaps.put("actiontype", "click");
                extMaps.put("viewtype", 1);
                // One-based rank: index 0 is logged as 1.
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
     * Empty, so changeView has no visible effect on this card.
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
        // The rect is overwritten with the visible part; the return value is true when any part of
        // the item is on screen.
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
