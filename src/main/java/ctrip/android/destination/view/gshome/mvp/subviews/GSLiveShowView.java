/*
 * Shows a horizontal strip of live-stream entries from a LiveEntryInfoBean, plus a "see all" link
 * to the bean's more URL. initialize hides the view when the bean is null or has fewer than two
 * lives; otherwise it stores the bean and the activity and rebuilds the strip through addLiveItem.
 * With exactly two lives and auto-play requested, the first life becomes a double-width tile
 * holding a muted, auto-playing player, and the second a standard tile. Otherwise up to three
 * static image tiles are shown. startVideoPlay and stopVideoPlay act only on the player that the
 * two-item path creates.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.repository.remote.models.http.DistrictMainResidenceResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LiveInfoModel;
import ctrip.android.destination.view.gshome.mvp.util.ViewSizeUtil;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.livestream.destination.foundation.player.CTLiveSimplePlayerView;
import ctrip.android.livestream.destination.foundation.player.state.CTLivePlayerCenterBtnEvent;
import ctrip.android.livestream.destination.foundation.player.state.CTLivePlayerControllerMode;
import ctrip.android.livestream.destination.foundation.player.state.CTLivePlayerPlayType;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 只有存在两条及以上的直播时，才显示横向直播部分
 */
public class GSLiveShowView extends LinearLayout {
    /**
     * These three constants feed the grid arithmetic: three columns, 6 dp between columns and a 16
     * dp border. ViewSizeUtil turns them into the width of one column.
     */
    private final static int COLUMN_NUMBER = 3;
    private final static int HORIZONTAL_SPACE = 6;
    private final static int BORDER_WIDTH = 16;
    private Context context;
    private View rootView;
    private TextView liveTitle;
    private LinearLayout itemLayout;
    private RelativeLayout seeAll;
    /**
     * Set only by the two-item auto-play path. It stays null otherwise, and then the play controls
     * do nothing.
     */
    private CTLiveSimplePlayerView mLiveShowVideo;//直播秀
    /**
     * Reassigned for each tile as it is built, so after addLiveItem it points at the watch row of
     * the last tile.
     */
    private LinearLayout watchLayout;
    /**
     * Starts as an empty bean so the field is non-null before initialize. The see-all click reads
     * it at click time, after initialize has replaced it.
     */
    private DistrictMainResidenceResponse.LiveEntryInfoBean sourceObject = new DistrictMainResidenceResponse.LiveEntryInfoBean();
    private Activity mActivity;
    private List<LiveInfoModel> allLiveInfoModel = new ArrayList<LiveInfoModel>();


    public GSLiveShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.rootView = LayoutInflater.from(context).inflate(1090715800, this);
        this.itemLayout = (LinearLayout) this.rootView.findViewById(1091044102);
        this.seeAll = (RelativeLayout) this.rootView.findViewById(1091044100);
    }

    public void initialize(Activity activity, DistrictMainResidenceResponse.LiveEntryInfoBean businessInfoModel) {
        // When the bean is present, getLiveInfos must not return null, because size is called on
        // its result directly.
        if (businessInfoModel == null || businessInfoModel.getLiveInfos().size() < 2) {
            this.setVisibility(GONE);
            return;
        }
        sourceObject = businessInfoModel;
        setVisibility(VISIBLE);
        mActivity = activity;
        // Registering again on each call replaces the earlier listener on the same view, so only
        // one handler fires.
        seeAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceUtil.write("c_morelive");
                CTRouter.openUri(mActivity, sourceObject.getMoreUrl(), null);
            }
        });
        addLiveItem(businessInfoModel.getLiveInfos(),businessInfoModel.isNeedAutoPlay());
    }

    private void addLiveItem(List<DistrictMainResidenceResponse.LiveEntryInfoBean.LiveInfosBean> liveInfosBeans,boolean isNeedAutoPlay) {
        // Clearing first lets initialize run again with new data without duplicating tiles.
        itemLayout.removeAllViews();
        // itemWidth is the width of one column, and the tile sizes below are built from it.
        int itemWidth = ViewSizeUtil.calcDesignedWidth(BORDER_WIDTH, COLUMN_NUMBER, HORIZONTAL_SPACE);

        // Both conditions must hold. With auto-play requested but three or more lives, the code
        // falls through to the plain grid.
        if (isNeedAutoPlay && liveInfosBeans.size()==2){
            final DistrictMainResidenceResponse.LiveEntryInfoBean.LiveInfosBean model = liveInfosBeans.get(0);
            View lv = LayoutInflater.from(this.context).inflate(1090715798, null);
            watchLayout = (LinearLayout) lv.findViewById(1091044087);
            ImageView ticonImg = (ImageView) lv.findViewById(1091044085);
            ImageView watchImg = (ImageView) lv.findViewById(1091044088);
            TextView watchCount = (TextView) lv.findViewById(1091044089);
            TextView tname = (TextView) lv.findViewById(1091044086);
            mLiveShowVideo = (CTLiveSimplePlayerView)lv.findViewById(1091044084);
            RelativeLayout relativeLayoutRoundLeft = (RelativeLayout) lv.findViewById(1091044083);
            // The player tile spans two columns in width and one column in height, a 2:1 box.
            ViewSizeUtil.regulateSize(relativeLayoutRoundLeft, itemWidth * 2, itemWidth);

            // A zero viewer count hides the count text and its icon; a nonzero count shows the
            // number.
            if (model.getCount()==0){
                watchCount.setVisibility(GONE);
                watchImg.setVisibility(GONE);
            }else{
                watchCount.setText(String.valueOf(model.getCount()));
                watchImg.setVisibility(VISIBLE);
            }
            tname.setText(model.getName());
            // Checks the icon URL suffix without regard to case. A name ending in .gif or .GIF
            // loads through CtripImageLoader; other icons load through ImageLoaderHelper,
            // stretched with FIT_XY.
            if (model.getIcon().toLowerCase().endsWith(".gif")){
                CtripImageLoader.getInstance().displayImage(model.getIcon(), ticonImg);
            }else{
                ImageLoaderHelper.displayImage(ticonImg, model.getIcon(), ImageView.ScaleType.FIT_XY);
            }
            //直播
            mLiveShowVideo.setVideoInfo(CTLivePlayerPlayType.AutoPlay_Always, model.getLiveId(), model.getType(), CTLivePlayerControllerMode.None, true);
            // The cover image shows before the stream starts, with the center button set to start
            // playback.
            mLiveShowVideo.setCoverUrl(model.getImageUrl(), 0, CTLivePlayerCenterBtnEvent.Start_Play);
            // Muted, so the auto-playing stream makes no sound on the page.
            mLiveShowVideo.setMute(true);
            mLiveShowVideo.setDecorateLayoutTypes(4);

            relativeLayoutRoundLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TraceUtil.logDevTrace("c_landscape_live");
                    CTRouter.openUri(mActivity, model.getUrl(),null);
                }
            });
            // 暂不显示观看数量
            hiddenWatchComponent(watchLayout);

            itemLayout.addView(lv);

            final DistrictMainResidenceResponse.LiveEntryInfoBean.LiveInfosBean model2 = liveInfosBeans.get(1);
            View lv2 = LayoutInflater.from(this.context).inflate(1090715799, null);
            watchLayout = (LinearLayout) lv2.findViewById(1091044095);
            ImageView ticonImg2 = (ImageView) lv2.findViewById(1091044093);
            ImageView watchImg2 = (ImageView) lv2.findViewById(1091044096);
            TextView watchCount2 = (TextView) lv2.findViewById(1091044097);
            TextView tname2 = (TextView) lv2.findViewById(1091044094);
            RoundImageView mImg2 = (RoundImageView) lv2.findViewById(1091044092);
            RelativeLayout relativeLayoutRoundRight = (RelativeLayout) lv2.findViewById(1091044091);
            // The width is one column plus one 6 dp gap in pixels. For example, if itemWidth is
            // 100 px and 6 dp is 18 px, the tile is 118 wide and 100 high.
            ViewSizeUtil.regulateSize(relativeLayoutRoundRight, itemWidth + DeviceUtil.getPixelFromDip(HORIZONTAL_SPACE), itemWidth);

            if (model2.getCount()==0){
                watchCount2.setVisibility(GONE);
                watchImg2.setVisibility(GONE);
            }else{
                watchCount2.setText(String.valueOf(model2.getCount()));
                watchImg2.setVisibility(VISIBLE);
            }
            tname2.setText(model2.getName());
            ImageLoaderHelper.displayImage(ticonImg2, model2.getIcon(), ImageView.ScaleType.FIT_XY);
            ImageLoaderHelper.displayImage(mImg2, model2.getImageUrl());
            relativeLayoutRoundRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TraceUtil.logDevTrace("c_landscape_live");
                    CTRouter.openUri(mActivity, model2.getUrl(),null);
                }
            });
            // 暂不显示观看数量
            hiddenWatchComponent(watchLayout);

            itemLayout.addView(lv2);
        }else{
            // Reads up to three items, fewer when fewer lives are present.
            // Lives beyond three are not shown.
            for(int i = 0; i < Math.min(COLUMN_NUMBER, liveInfosBeans.size()); i++)  {
                final DistrictMainResidenceResponse.LiveEntryInfoBean.LiveInfosBean model = liveInfosBeans.get(i);
                View lv = LayoutInflater.from(this.context).inflate(1090715799, null);
                watchLayout = (LinearLayout) lv.findViewById(1091044095);
                ImageView ticonImg = (ImageView) lv.findViewById(1091044093);
                ImageView watchImg = (ImageView) lv.findViewById(1091044096);
                TextView watchCount = (TextView) lv.findViewById(1091044097);
                TextView tname = (TextView) lv.findViewById(1091044094);
                RoundImageView mImg = (RoundImageView) lv.findViewById(1091044092);
                RelativeLayout relativeLayoutRoundLeft = (RelativeLayout) lv.findViewById(1091044091);
                // Grid tiles are one column wide with a 4:3 shape. An itemWidth of 100 px gives a
                // height of (int)(100 * 0.75) = 75.
                ViewSizeUtil.regulateSize(relativeLayoutRoundLeft, itemWidth, (int)(itemWidth * 0.75));

                // The count goes through a string and back, so the zero test below is the same as
                // comparing getCount() with 0.
                String count = String.valueOf(model.getCount());
                if (Integer.parseInt(count)==0){
                    watchCount.setVisibility(GONE);
                    watchImg.setVisibility(GONE);
                }else{
                    watchCount.setText(count);
                    watchImg.setVisibility(VISIBLE);
                }
                tname.setText(model.getName());
                ImageLoaderHelper.displayImage(ticonImg, model.getIcon(), ImageView.ScaleType.FIT_XY);
                ImageLoaderHelper.displayImage(mImg, model.getImageUrl());
                relativeLayoutRoundLeft.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Grid taps log "c_live" through TraceUtil.write, while the two-item tiles
                        // use logDevTrace with a different key.
                        TraceUtil.write("c_live");
                        CTRouter.openUri(mActivity, model.getUrl(),null);
                    }
                });
                // 暂不显示观看数量
                hiddenWatchComponent(watchLayout);

                itemLayout.addView(lv);
            }
        }
    }

    /**
     * Pauses only when the player exists and is currently playing, so calling it again has no
     * further effect.
     */
    public void stopVideoPlay(){
        if(mLiveShowVideo != null)
        {
            if(mLiveShowVideo.getMediaPlayer().isPlaying())
            {
                mLiveShowVideo.pause();
            }
        }
    }

    /**
     * Mirrors stopVideoPlay: it starts playback only when the player exists and is not already
     * playing.
     */
    public void startVideoPlay(){
        if(mLiveShowVideo != null)
        {
            if(!mLiveShowVideo.getMediaPlayer().isPlaying())
            {
                mLiveShowVideo.start();
            }
        }
    }

    // 隐藏观看组件
    public void hiddenWatchComponent(LinearLayout linearLayout){
        // Applied to the watch row of each tile, so the viewer counts set above stay hidden
        // whatever their value.
        linearLayout.setVisibility(GONE);
    }

}
