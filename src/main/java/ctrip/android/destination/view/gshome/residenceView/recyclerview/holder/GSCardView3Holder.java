/*
 * Binds a three-image article card with title, author nickname and avatar, read and like counts
 * that hide at zero, and three equally sized thumbnails. Bind stores rank and article data in
 * fields that writeTrace reuses for a one-time exposure log, and it installs a click listener that
 * logs a click and opens the article URL. Both traces tag this layout with viewtype 2 rather than
 * 1.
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

public class GSCardView3Holder  extends GSBaseViewHolder{

    /**
     * True until the first exposure log; not reset on rebind.
     */
    private  boolean exposed  = true;
    private  int position = 0;
    private  String resource = "";
    private  long articleId = 0;
    private  String articleTitle = "";

    public GSCardView3Holder(View itemView) {
        super(itemView);
    }

    @Override
    public void setUpView(Object model,final int index,MultiRecyclerAdapter adapter) {
        // Requires a Normal model; any other type throws ClassCastException.
        bindCardView3((Normal) model,index,adapter);
    }
    public void bindCardView3(Normal disCardItem,int index,MultiRecyclerAdapter adapter){
        final GsContentCardItemModel cardModel = disCardItem.getCardModel();
        position = index;
        resource = cardModel.resource;
        articleId = cardModel.resourceId;
        articleTitle = cardModel.title;
        setText(R.id.title, cardModel.title);
        setText(R.id.name_title, cardModel.nickName);
        if(cardModel.visitCount <= 0) {
            setGone(R.id.three_pic_reading_icon);
            setGone(R.id.three_pic_reading_num);
        } else {
            setVisibility(R.id.three_pic_reading_icon);
            setVisibility(R.id.three_pic_reading_num);
            setText(R.id.three_pic_reading_num, formatCount(cardModel.visitCount, 10000));
        }
        // The like count follows the read-count rule: non-positive hides both views, otherwise it
        // goes through formatCount with unit 10000.
        if(cardModel.likeCount <= 0) {
            setGone(R.id.like_icon);
            setGone(R.id.like_num);
        } else {
            setVisibility(R.id.like_icon);
            setVisibility(R.id.like_num);
            setText(R.id.like_num, formatCount(cardModel.likeCount, 10000));
        }
        // Three slots are prefilled with empty strings, so each thumbnail gets a non-null URL.
        String[] imageUrl = new String[3];
        for (int i = 0; i < 3; i++) {
            imageUrl[i] = "";
        }
        // Copies at most three URLs; with two URLs the right image keeps the empty string.
        // imageUrls must be non-null.
        int size = cardModel.imageUrls.size() > 3 ? 3 : cardModel.imageUrls.size();
        for (int i = 0; i < size; i++) {
            imageUrl[i] = cardModel.imageUrls.get(i);
        }

        // Here the title view is the outer bound: the nickname width becomes the title width minus
        // the more_name and avatar widths minus 10dp.
        observeText(R.id.title, R.id.name_title, R.id.more_name, R.id.three_pic_head_photo, 10);

        displayImage(R.id.three_pic_head_photo,cardModel.userHeadPhoto,ImageView.ScaleType.CENTER_CROP);

        displayImage(R.id.normal_image_left,imageUrl[0]);
        displayImage(R.id.normal_image_center,imageUrl[1]);
        displayImage(R.id.normal_image_right,imageUrl[2]);

        // All three thumbnails get the same computed width and fill the row height.
        resizeWidth(R.id.normal_image_left);
        resizeWidth(R.id.normal_image_center);
        resizeWidth(R.id.normal_image_right);

        final View rootView = getmItemView();
        // The listener captures this bind's index and model; the stored fields hold values from
        // the same bind.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HashMap<String, Object> extMaps = new HashMap<>();
                extMaps.put("actiontype", "click");
                // viewtype 2 marks this card in both click and exposure traces.
                extMaps.put("viewtype", 2);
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
     * Empty, so changeView leaves the card unchanged.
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
        boolean visiblePart = this.itemView.getLocalVisibleRect(rect);
        // Logs only when some part of the item is on screen and this holder has not yet logged an
        // exposure.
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
