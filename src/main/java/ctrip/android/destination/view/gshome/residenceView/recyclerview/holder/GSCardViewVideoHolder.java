/*
 * Binds a video card: duration text, category, a big cover image, and play and like counts that
 * hide at zero. Bind copies rank and article data into fields that writeTrace reads for a one-time
 * exposure log, and it sets a click listener that logs a click and opens the card URL in the H5
 * container. Both events carry viewtype 2.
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

public class GSCardViewVideoHolder extends GSBaseViewHolder {
    /**
     * Starts true; flipped to false by the first exposure log and not restored on rebind, so each
     * holder logs once.
     */
    private boolean exposed = true;
    private int position = 0;
    private String resource = "";
    private long articleId = 0;
    private String articleTitle = "";

    public GSCardViewVideoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setUpView(Object model, final int index, MultiRecyclerAdapter adapter) {
        // The model must be a Normal; any other type throws ClassCastException.
        bindCardVideo((Normal) model, index, adapter);
    }

    @Override
    public void changeView(Object model) {
        // The refresh path is empty, so this has no effect.
        refreshNormal((Normal) model);
    }


    public void bindCardVideo(Normal disCardItem, int index, MultiRecyclerAdapter adapter) {
        final GsContentCardItemModel cardModel = disCardItem.getCardModel();
        position = index;
        resource = cardModel.resource;
        articleId = cardModel.resourceId;
        articleTitle = cardModel.title;
        // timeDesc is shown as given, with no formatting here.
        setText(R.id.time, cardModel.timeDesc);
        // The play count comes from visitCount; zero or below hides the icon and the number.
        if (cardModel.visitCount <= 0) {
            setGone(R.id.play);
            setGone(R.id.play_num);
        } else {
            setVisibility(R.id.play);
            setVisibility(R.id.play_num);
            setText(R.id.play_num, formatCount(cardModel.visitCount, 10000));
        }

        // Non-positive likes hide both views; a count such as 9999 stays 9999 because it is below
        // the 10000 unit.
        if (cardModel.likeCount <= 0) {
            setGone(R.id.like);
            setGone(R.id.video_like_num);
        } else {
            setVisibility(R.id.like);
            setVisibility(R.id.video_like_num);
            setText(R.id.video_like_num, formatCount(cardModel.likeCount, 10000));
        }
        setText(R.id.red_category, cardModel.pictureTextType);

        String imageUrl = "";
        // imageUrls must be non-null; an empty list sends an empty URL to the loader.
        if (cardModel.imageUrls.size() > 0) {
            imageUrl = cardModel.imageUrls.get(0);
        }
        displayImage(R.id.big_image, imageUrl);


        // Uses itemView directly, the same view getmItemView returns; the listener is replaced on
        // each bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HashMap<String, Object> extMaps = new HashMap<>();
                extMaps.put("actiontype", "click");
                extMaps.put("viewtype", 2);
                extMaps.put("rank", index + 1);
                extMaps.put("theme", getTabName());
                extMaps.put("actioncode", "o_gs_destination_c_article");
                extMaps.put("resource", resource);
                extMaps.put("articleID", articleId);
                extMaps.put("articletitle", articleTitle);
                TraceUtil.TraceLog("o_gs_destination_c_article", extMaps);

                // Opens the captured model's URL with the item view's context.
                CtripH5Manager.openUrl(itemView.getContext(), cardModel.url, null);
            }
        });
    }

    public void refreshNormal(Normal disCardItem) {

    }

    @Override
    public void writeTrace() {
        Rect rect = new Rect(this.itemView.getLeft(), this.itemView.getTop(), this.itemView.getRight(), this.itemView.getBottom());
        // True when any part of the item is visible; rect is overwritten with that part.
        boolean visiblePart = this.itemView.getLocalVisibleRect(rect);
        if (visiblePart && exposed) {
            exposed = false;
            final HashMap<String, Object> extMaps = new HashMap<>();
            extMaps.put("actiontype", "position");
            extMaps.put("viewtype", 2);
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
