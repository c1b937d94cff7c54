/*
 * Binds a mixed waterfall feed in which each position is one of ten card kinds: article, POI,
 * advert, district, user, experience, hot-word, KOL, new-ranking or billboard, with anything else
 * falling back to an empty generic card. onCreateHolder maps a numeric view type to a layout and
 * holder. onBindItemView reads the card at that position from GSTravelRecordCardDataHelper's
 * shared list, normalizes it through the helper's sort methods and fills the holder. It logs
 * exposure once per card model through the model's hasCoded flag and wires clicks that open the
 * card's URL and log the click. User cards add a follow toggle that goes through
 * attentionRecommendPerson, then attention or cancelAttention, then applyFollowResult, which
 * updates both the holder and the shared card model.
 */
package ctrip.android.destination.view.story.adapter;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.view.gshome.mvp.subviews.GsCircleImageView;
import ctrip.android.destination.view.gshome.mvp.subviews.RoundImageView;
import ctrip.android.destination.view.gshome.mvp.util.GSNetWorkUtil;
import ctrip.android.destination.view.story.entity.GSTravelRecordAttentionResponse;
import ctrip.android.destination.view.story.entity.GSTravelRecordCancelAttentionResponse;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.entity.GSTripRankingsCardModel;
import ctrip.android.destination.view.story.entity.GSTripShootHotWordCardModel;
import ctrip.android.destination.view.story.entity.GSTripShootHotWordListCardModel;
import ctrip.android.destination.view.story.entity.GSTripShootKolCardModel;
import ctrip.android.destination.view.story.entity.GSTripShootRankingCardModel;
import ctrip.android.destination.view.story.entity.GSTripShootSortedAdvertModel;
import ctrip.android.destination.view.story.entity.GSTripShootSortedArticleModel;
import ctrip.android.destination.view.story.entity.GSTripShootSortedDistrictModel;
import ctrip.android.destination.view.story.entity.GSTripShootSortedExperienceModel;
import ctrip.android.destination.view.story.entity.GSTripShootSortedPoiModel;
import ctrip.android.destination.view.story.entity.GSTripShootSortedUserModel;
import ctrip.android.destination.view.story.fragment.GSTripShootHomeCardFragment;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.helper.GSTravelRecordCardDataHelper;
import ctrip.android.destination.view.story.helper.GSTripShootCodeMgr;
import ctrip.android.destination.view.story.helper.GSTripShootUserStatusMgr;
import ctrip.android.destination.view.story.util.GSDisplayUtil;
import ctrip.android.destination.view.story.util.GSTripShootViewUtil;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSLoginUtil;
import ctrip.android.destination.view.widget.GSLineView;
import ctrip.android.destination.view.widget.GSTopRoundAngleImageView;
import ctrip.android.destination.view.widget.tripshootview.GSTravelBillboardItemView;
import ctrip.android.destination.view.widget.tripshootview.GSTravelNewCardItemView;
import ctrip.android.destination.view.widget.tripshootview.GSTravelRecordDestinationView;
import ctrip.android.destination.view.widget.tripshootview.GSTravelRecordOperationBarView;
import ctrip.android.destination.view.widget.tripshootview.GSTripShootFlowLayout;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.FoundationContextHolder;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The superclass is handed dataList, but item binding below indexes
 * GSTravelRecordCardDataHelper.getCardList(), so that shared list must hold the same cards in the
 * same order as the positions the superclass reports.
 */
public class GSTravelRecordHomeCardAdapter extends GSTravelRecordStaggeredGridAdapter {

    /**
     * Used to build child views for ranking and billboard cards, to load ranking icons, to open a
     * person page, and as the FragmentActivity passed to the login screen, so callers must supply
     * a FragmentActivity.
     */
    private Activity mActivity;
    /**
     * Only passed along to GSTravelRecordBusHelper.go2PersonCRN when a user card is tapped.
     */
    private GSTripShootHomeCardFragment mFragment;

    /**
     * Stores the activity and fragment for later navigation and view building; the list itself
     * goes to the superclass.
     */
    public GSTravelRecordHomeCardAdapter(Activity activity, GSTripShootHomeCardFragment fragment, List<GSTravelRecordHomePageResultListModel> dataList) {
        super(dataList);
        this.mActivity = activity;
        this.mFragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Exact-match chain, so the order of the checks does not matter; 7 maps to the new-ranking
        // card and 10 to the billboard. Any unlisted type, such as 0 or 11, gets OtherViewHolder,
        // for which onBindItemView draws nothing.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_trip_shoot_item_article_layout, parent, false);
            holder = new ArticleViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_trip_shoot_item_poi_layout, parent, false);
            holder = new PoiViewHolder(itemView);
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_trip_shoot_item_advert_layout, parent, false);
            holder = new AdvertViewHolder(itemView);
        } else if (viewType == 4) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_trip_shoot_item_district_layout, parent, false);
            holder = new DistrictViewHolder(itemView);
        } else if (viewType == 5) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_trip_shoot_item_user_layout, parent, false);
            holder = new UserViewHolder(itemView);
        } else if (viewType == 6) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_trip_shoot_item_experence_layout, parent, false);
            holder = new ExperienceViewHolder(itemView);
        } else if (viewType == 8) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_trip_shoot_item_hot_workld_layout, parent, false);
            holder = new HotWordViewHolder(itemView);
        } else if (viewType == 9) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_trip_shoot_item_kol_layout, parent, false);
            holder = new KolViewHolder(itemView);
        }  else if (viewType == 7) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_travel_new_card_layout, parent, false);
            holder = new NewCardViewHolder(itemView);
        } else if (viewType == 10) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_travel_item_billboard_layout, parent, false);
            holder = new BillboardViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_trip_shoot_item_other_layout, parent, false);
            holder = new OtherViewHolder(itemView);
        }
        // Every branch assigns holder, so a non-null holder is always returned.
        return holder;
    }

    @Override
    protected void onBindFooterView(View footerView) {
        if (isCanLoadMore()) {
            if (!GSNetWorkUtil.isNetWorkConnected()) {
                footerView.findViewById(R.id.footer_progress_bar).setVisibility(View.GONE);
                footerView.findViewById(R.id.footer_no_more_hint).setVisibility(View.GONE);
            } else {
                footerView.findViewById(R.id.footer_progress_bar).setVisibility(View.VISIBLE);
                footerView.findViewById(R.id.footer_no_more_hint).setVisibility(View.GONE);
            }
        } else {
            footerView.findViewById(R.id.footer_progress_bar).setVisibility(View.GONE);
            footerView.findViewById(R.id.footer_no_more_hint).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder holder, int position) {
        // 渲染瀑布流卡片
        GSTravelRecordHomePageResultListModel gsTravelRecordHomePageResultListModel = GSTravelRecordCardDataHelper.getCardList().get(position);
        // The model comes from the helper's shared list indexed by the adapter position; the same
        // position is captured by click listeners and passed to every exposure and click log
        // below.
        if (holder instanceof ArticleViewHolder) {
            // The raw article is flattened by the helper into the sorted model that all the fields
            // below read from; the other card kinds follow the same pattern with their own sort
            // method.
            final GSTripShootSortedArticleModel item = GSTravelRecordCardDataHelper.sortArticleModel(gsTravelRecordHomePageResultListModel.getArticle());

            // hasCoded lives on the card model, not the holder, so scrolling a card away and back,
            // or binding it into a recycled holder, does not log exposure again.
            if (gsTravelRecordHomePageResultListModel.getHasCoded() == false) {
                // 曝光打点
                GSTripShootCodeMgr.waterFallArticleCardCode(position,
                        item.getArticleId(), item.getTitle(), item.getTagId(),
                        item.getTagName(), item.getArticleType(), item.getStrategyItemId());
                gsTravelRecordHomePageResultListModel.setHasCoded(true); // 避免重复曝光打点
            }
            // 封面
            setCover(((ArticleViewHolder) holder).mArticleCoverIv, item.getCoverUrl(), (int)item.getCoverHeight());
            // 位置标签
            ((ArticleViewHolder) holder).mTagView.configTag(item.getDestinationTag(), item.getDistanceText());
            // 文章标题
            ((ArticleViewHolder) holder).mArticleTitleTv.setText(item.getTitle());
            // 今日最佳
            if (TextUtils.isEmpty(item.getArticleType()) || !(item.getArticleType().equals("bestToday"))) {
                ((ArticleViewHolder) holder).mArticleTodayBestLl.setVisibility(View.GONE);
                ((ArticleViewHolder) holder).mTagView.setVisibility(View.VISIBLE); // 之前gonw了
                // 视频图标
                ((ArticleViewHolder) holder).mPlayIconIv.setVisibility(item.isHasVideo() ? View.VISIBLE : View.GONE);
            } else {
                ((ArticleViewHolder) holder).mArticleTodayBestLl.setVisibility(View.VISIBLE);
                ((ArticleViewHolder) holder).mArticleTodayBestTimeTv.setText(item.getShootTimeDispaly());
                ((ArticleViewHolder) holder).mArticleTodayBestLocationTv.setText(item.getDestinationTag());
                // 今日最佳 已展示位置 隐藏位置标签
                ((ArticleViewHolder) holder).mTagView.setVisibility(View.GONE);
                // 今日最佳 不要视频图标
                ((ArticleViewHolder) holder).mPlayIconIv.setVisibility(View.GONE);

                // 其他不展示
                if (item.getOperationModel() != null) {
                    // Clearing follow and topics here makes the later follow-badge and topic
                    // checks hide both rows for a best-today article.
                    item.getOperationModel().setFollow(false);
                }
                item.setOperationTopics("");
            }

            // 运营标签
            if (item.getOperationModel() != null && item.getOperationModel().getRemarkTag() != null) {
                // 有了这个就不展示
                item.setOperationTopics("");
                // Precedence for the strip under the title is best-today, then remark tag, then
                // follow badge, then operation topic: each earlier case clears what the later
                // checks read.
                item.getOperationModel().setFollow(false);
            }

            // 你的关注: 此不展示评论展位
            if (item.getOperationModel() != null && item.getOperationModel().isFollow()) {
                ((ArticleViewHolder) holder).mArticlYourFollowTv.setVisibility(View.VISIBLE);
                // Example: not best-today, operation model present with no remark tag, isFollow
                // true and topics set to some text; the follow badge shows, topics are cleared
                // here, and the topic row below is therefore hidden.
                item.setOperationTopics("");
            } else {
                ((ArticleViewHolder) holder).mArticlYourFollowTv.setVisibility(View.GONE);
            }

            // 运营话题
            if (!TextUtils.isEmpty(item.getOperationTopics())) {
                ((ArticleViewHolder) holder).mArticleOperationTopicView.setVisibility(View.VISIBLE);
                ((ArticleViewHolder) holder).mArticleOperationTopicContentTv.setText(item.getOperationTopics());
            } else {
                ((ArticleViewHolder) holder).mArticleOperationTopicView.setVisibility(View.GONE);
            }

            // 底部操作栏
            ((ArticleViewHolder)holder).mArticleOperationView.configOperation(item.getOperationModel(), position);

            // GIF封面
            setGifCover(((ArticleViewHolder) holder).mArticleGifCoverSdv, item.getVideoAutoplayNet(), item.getGifCoverUrl(), (int) item.getCoverHeight());

            // 点击事件
            ((ArticleViewHolder) holder).mArticleCardLayout.setOnClickListener(new View.OnClickListener() {
                // The listener captures item and the bind-time position; a rebind replaces the
                // listener, so a recycled holder never opens the previous card.
                @Override
                public void onClick(View view) {
                    // 跳转H5详情
                    GSTravelRecordBusHelper.go2UrlPage(item.getJumpUrl());
                    // 点击打点
                    GSTripShootCodeMgr.go2ArticleCardDetailCode(item, position);
                }
            });

        } else if (holder instanceof PoiViewHolder) {
            // POI card; after the text is set, the type badge layout is placed at left = half card
            // width − 17dp and top = cover height − 16dp. With a 360px card, density 2 and a 400px
            // cover, that is left 146px and top 368px, so the badge overlaps the bottom edge of
            // the cover.
            final GSTripShootSortedPoiModel item = GSTravelRecordCardDataHelper.sortPoiModel(gsTravelRecordHomePageResultListModel.getPoi());
            // Same once-per-model exposure rule as article cards.
            if (gsTravelRecordHomePageResultListModel.getHasCoded() == false) {
                // 曝光打点
                GSTripShootCodeMgr.waterFallPoiCardCode(position, item.getName(), item.getArticleId());
                gsTravelRecordHomePageResultListModel.setHasCoded(true);
            }
            // 封面
            setCover(((PoiViewHolder) holder).mPoiCoverIv, item.getCoverUrl(), (int)item.getCoverHeight());
            // 类型
            setPoiTypePic(((PoiViewHolder) holder).mPoiTypeIv, item.getType());
            // 名称
            ((PoiViewHolder) holder).mPoiNameTv.setText(item.getName());
            // 特色
            ((PoiViewHolder) holder).mPoiFeatureTv.setText(item.getTitle());
            // 距离
            ((PoiViewHolder) holder).mPoiDistanceTv.setText(item.getTag());

            // 调整type layout位置
            GSDisplayUtil.setMarginWithRelative(((PoiViewHolder) holder).mPoiTypeLayout,
                    (int)(GSDisplayUtil.getWaterFallCardWidth() / 2f) - GSDisplayUtil.dp2px(17f),
                    (int)(item.getCoverHeight()) - GSDisplayUtil.dp2px(16f), 0, 0);

            // 点击
            ((PoiViewHolder) holder).mPoiCardLayout.setOnClickListener(new View.OnClickListener() {
                // Tapping anywhere on the POI card opens its URL and logs the click with the
                // bind-time position.
                @Override
                public void onClick(View view) {
                    // 跳转H5详情
                    GSTravelRecordBusHelper.go2UrlPage(item.getJumpUrl());
                    // 点击打点
                    GSTripShootCodeMgr.go2PoiCardDetailCode(item, position);
                }
            });
        } else if (holder instanceof AdvertViewHolder) {
            // 广告
            final GSTripShootSortedAdvertModel item = GSTravelRecordCardDataHelper.sortAdvertModel(gsTravelRecordHomePageResultListModel.getAdvert());
            // Advert cards show only a cover; exposure is logged once per model.
            if (gsTravelRecordHomePageResultListModel.getHasCoded() == false) {
                // 曝光打点
                GSTripShootCodeMgr.waterFallAdvertCardCode(position, item.getArticleId());
                gsTravelRecordHomePageResultListModel.setHasCoded(true);
            }

            // 封面
            setCover(((AdvertViewHolder) holder).mAdvertCoverIv, item.getCoverUrl(), (int)item.getCoverHeight());

            // 点击
            ((AdvertViewHolder) holder).mAdvertCardLayout.setOnClickListener(new View.OnClickListener() {
                // Advert click opens the jump URL and logs with the advert's article id.
                @Override
                public void onClick(View view) {
                    // 跳转H5详情
                    GSTravelRecordBusHelper.go2UrlPage(item.getJumpUrl());
                    // 点击打点
                    GSTripShootCodeMgr.go2AdvertCardDetailCode(item, position);
                }
            });
        } else if (holder instanceof DistrictViewHolder) {
            // POI目的地
            final GSTripShootSortedDistrictModel item = GSTravelRecordCardDataHelper.sortDistrictModel(gsTravelRecordHomePageResultListModel.getDistrict());
            // District cards always use the city icon and place their type layout with the same
            // half-width − 17dp and cover − 16dp offsets as POI cards.
            if (gsTravelRecordHomePageResultListModel.getHasCoded() == false) {
                // 曝光打点
                GSTripShootCodeMgr.waterFallDistrictCardCode(position, item.getName(), item.getArticleId());
                // The flag is set right after logging so the next bind of this model skips
                // exposure.
                gsTravelRecordHomePageResultListModel.setHasCoded(true);
            }

            // 封面
            setCover(((DistrictViewHolder) holder).mDistrictCoverIv, item.getCoverUrl(), (int)item.getCoverHeight());

            // 类型 写死为城市
            ((DistrictViewHolder) holder).mDistrictTypeIv.setImageDrawable(FoundationContextHolder.getApplication().getResources().getDrawable(R.drawable.gs_waterfall_city));

            // 名称
            GSTripShootViewUtil.setGoneIfTextNone(((DistrictViewHolder) holder).mDistrictNameTv, item.getName());

            // 标签
            GSTripShootViewUtil.setGoneIfTextNone(((DistrictViewHolder) holder).mDistrictCountTv, item.getTag());

            // 调整Layout位置
            GSDisplayUtil.setMarginWithRelative(((DistrictViewHolder) holder).mDistrictTypeLayout,
                    (int)(GSDisplayUtil.getWaterFallCardWidth() / 2f) - GSDisplayUtil.dp2px(17f),
                    (int)(item.getCoverHeight()) - GSDisplayUtil.dp2px(16f), 0, 0);

            // 点击
            ((DistrictViewHolder) holder).mDistrictCardLayout.setOnClickListener(new View.OnClickListener() {
                // District click opens the jump URL and logs with the sorted district model.
                @Override
                public void onClick(View view) {
                    // 跳转H5详情
                    GSTravelRecordBusHelper.go2UrlPage(item.getJumpUrl());
                    // 点击打点
                    GSTripShootCodeMgr.go2DistrictCardDetailCode(item, position);
                }
            });
        } else if (holder instanceof UserViewHolder) {
            // 用户
            final GSTripShootSortedUserModel item = GSTravelRecordCardDataHelper.sortUserModel(gsTravelRecordHomePageResultListModel.getUser());
            // User cards place the round avatar at left = half card width − 28dp and top = cover
            // height − 56dp, and the VIP badge at half width + 14dp, 36px above the cover bottom.
            if (gsTravelRecordHomePageResultListModel.getHasCoded() == false) {
                // 曝光打点
                GSTripShootCodeMgr.waterFallUserCardCode(position, item.getTag(), item.getName());
                // Exposure is logged once per model with the relation tag and name.
                gsTravelRecordHomePageResultListModel.setHasCoded(true);
            }

            // 封面
            setCover(((UserViewHolder) holder).mUserCoverBgIv, item.getCoverUrl(), (int)item.getCoverHeight());
            // 用户头像
            ImageLoaderHelper.displayImageWithCircleImage(item.getCoverUrl(), ((UserViewHolder) holder).mUserCoverIv, R.drawable.gs_home_no_pic);
            // 阴影区域
            setCoverHeight(((UserViewHolder) holder).mUserShadowView, (int)item.getCoverHeight());
            // 用户昵称
            ((UserViewHolder) holder).mUserNickName.setText(item.getName());
            // 标题
            ((UserViewHolder) holder).mUserRelationTv.setText(item.getTag());

            // 重新调整布局
            GSDisplayUtil.setMarginWithRelative(((UserViewHolder) holder).mUserCoverIv,
                    (int)(GSDisplayUtil.getWaterFallCardWidth() / 2.0f - GSDisplayUtil.dp2px(28f)),
                    (int)(item.getCoverHeight() - GSDisplayUtil.dp2px(56f)), 0 ,0);

            // VIP布局
            GSDisplayUtil.setMarginWithRelative(((UserViewHolder) holder).mUserVipIv,
                    (int)(GSDisplayUtil.getWaterFallCardWidth() / 2.0f + GSDisplayUtil.dp2px(14f)),
                    (int)(item.getCoverHeight()) - 36, 0 ,0);

            // 关注状态
            ((UserViewHolder) holder).mBoundCard = gsTravelRecordHomePageResultListModel;
            // mBoundCard must be set before any follow request can start: attention and
            // cancelAttention capture it, and applyFollowResult compares it again on reply to tell
            // whether this holder still shows the same card. The reset here passes false so
            // rebinding never shows a toast.
            resetUserAttentionStatus((UserViewHolder) holder, item.getFollowStatus(), false); // 不展示toast

            // 绑定关注
            ((UserViewHolder) holder).mUserAttentionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click captures this holder and position. The callback updates the
                    // holder only while it still shows this card, and writes the follow status
                    // to the card wherever it now sits in the list.
                    attentionRecommendPerson(item, (UserViewHolder) holder, position);
                }
            });
            // 点击事件
            ((UserViewHolder) holder).mUserLayout.setOnClickListener(new View.OnClickListener() {
                // Tapping the card body, apart from the follow button, opens the person page for
                // the user's clientAuth and logs the click.
                @Override
                public void onClick(View view) {
                    // 跳转个人主页
                    GSTravelRecordBusHelper.go2PersonCRN(mActivity, mFragment, item.getClientAuth(), false);
                    // 点击打点
                    GSTripShootCodeMgr.go2UserCardDetailCode(item, position);
                }
            });
        } else if (holder instanceof ExperienceViewHolder) {
            // 经历
            final GSTripShootSortedExperienceModel item = GSTravelRecordCardDataHelper.sortExperienceModel(gsTravelRecordHomePageResultListModel.getExperience());
            // Experience cards log exposure with the card id only.
            if (gsTravelRecordHomePageResultListModel.getHasCoded() == false) {
                // 曝光打点
                GSTripShootCodeMgr.waterFallExperienceCardCode(position, item.getCardId());
                gsTravelRecordHomePageResultListModel.setHasCoded(true);
            }
            // Height in pixels of the title block between the cover and the operation row; it is
            // set by the branch below.
            int operationLayoutHeight = 0;
            // 封面
            setCover(((ExperienceViewHolder) holder).mExperienceCoverIv, item.getCoverImage(), (int)item.getCoverHeight());

            // Both titles present gives a two-line block of 64dp; otherwise the single line gets
            // 38dp. Example at density 2 with a 300px cover: 128 + 300 gives the operation row a
            // 428px top margin, or 76 + 300 = 376px with one title.
            if (!TextUtils.isEmpty(item.getTitle()) && !TextUtils.isEmpty(item.getSubTitle())) {
                operationLayoutHeight = GSDisplayUtil.dp2px(64);
            } else {
                // The cover margin further down is set after setCover on purpose, because
                // setCoverHeight replaces the cover's layout params and would drop a margin set
                // earlier.
                operationLayoutHeight = GSDisplayUtil.dp2px(38);
            }
            // 调整底部区域
            GSDisplayUtil.setMarginWithRelative(((ExperienceViewHolder) holder).mExperienceOperationLl,
                    0, (int)(operationLayoutHeight + item.getCoverHeight()), 0, 0);
            // 主标题
            GSTripShootViewUtil.setGoneIfTextNone(((ExperienceViewHolder) holder).mExperienceTitleTv, item.getTitle());
            // 副标题
            GSTripShootViewUtil.setGoneIfTextNone(((ExperienceViewHolder) holder).mExperienceSubTitleTv, item.getSubTitle());
            // 调整card封面位置
            GSDisplayUtil.setMarginWithRelative(((ExperienceViewHolder) holder).mExperienceCoverIv,
                    0, GSDisplayUtil.dp2px(62f), 0, 0);
            // 头像
            ImageLoaderHelper.displayImageWithDefaultImage(((ExperienceViewHolder) holder).mExperienceAvatarIv,
                    item.getAuthorCover(), R.drawable.gs_traval_user_default_cover);
            // VIP
            ((ExperienceViewHolder) holder).mExperienceVipIv.setVisibility(item.getIsVipAuthor() ? View.VISIBLE : View.GONE);

            // 三角图标
            GSDisplayUtil.setMarginWithRelative(((ExperienceViewHolder) holder).mExperienceTriangleIv,
                    0, (int)(GSDisplayUtil.dp2px(34f) + item.getCoverHeight()), 0, 0);

            // 名称 - 作者名称为空时隐藏
            GSTripShootViewUtil.setGoneIfTextNone(((ExperienceViewHolder) holder).mExperienceAuthorName, item.getAuthorName());
            // 个数
            ((ExperienceViewHolder) holder).mExperienceCountTv.setText(item.getCount());
            // 点击
            ((ExperienceViewHolder) holder).mExperienceLayout.setOnClickListener(new View.OnClickListener() {
                // The click opens the detail URL rather than a jump URL, and logs by position and
                // card id.
                @Override
                public void onClick(View view) {
                    // 跳转H5详情
                    GSTravelRecordBusHelper.go2UrlPage(item.getDetailUrl());
                    // 点击打点
                    GSTripShootCodeMgr.go2ExperienceCardDetailCode(position, item.getCardId());
                }
            });
        } else if (holder instanceof HotWordViewHolder) {
            // 热词
            ((HotWordViewHolder) holder).mFlowLayout.removeAllViews();
            // The flow layout is emptied first, so a recycled holder does not keep chips from the
            // card it showed before; a null hot-word model leaves it empty and without a click
            // listener.
            final GSTripShootHotWordListCardModel hotWordListCardModel = gsTravelRecordHomePageResultListModel.getHotWords();
            if (hotWordListCardModel != null) {
                // The inner list is used without a null check, so a present hot-word card must
                // carry a list, which may be empty.
                final List<GSTripShootHotWordCardModel> hotWords = hotWordListCardModel.getHotWords();
                for (int i = 0; i < hotWords.size(); i++) {
                    GSTripShootHotWordCardModel hotWordCardModel = hotWords.get(i);
                    // Words with empty text get no chip but are still skipped over in the loop.
                    if (!TextUtils.isEmpty(hotWordCardModel.getText())) {
                        // Inflated with the flow layout as parent only for layout params
                        // (attachToRoot false), then added explicitly on the next lines.
                        View item = LayoutInflater.from(FoundationContextHolder.getApplication()).inflate(R.layout.gs_item_hot_word_layout, ((HotWordViewHolder) holder).mFlowLayout, false);
                        TextView textView = item.findViewById(R.id.tv_hot_word);
                        textView.setText(hotWordCardModel.getText());
                        ((HotWordViewHolder) holder).mFlowLayout.addView(item);
                        // 热词曝光打点 需要热词id和卡片位置
                        if (gsTravelRecordHomePageResultListModel.getHasCoded() == false) {
                            // Each word's exposure is logged inside the loop while the card flag
                            // is still false; the flag flips only after the loop, so words log
                            // only on the card's first bind.
                            GSTripShootCodeMgr.waterFallHotWordCode(hotWordCardModel.getId(), position);
                        }
                    }
                }
                // Card-level exposure follows the per-word logs and then marks the model, which
                // stops both kinds of logging on later binds.
                if (gsTravelRecordHomePageResultListModel.getHasCoded() == false) {
                    // 曝光打点
                    GSTripShootCodeMgr.waterFallHotWordCardCode(position);
                    gsTravelRecordHomePageResultListModel.setHasCoded(true);
                }
                ((HotWordViewHolder) holder).mFlowLayout.setOnItemClickListener(new GSTripShootFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i, View view) {
                        // Guards against an index past the end of the list before opening the
                        // word's app URL and logging its id with the card position.
                        if (i <= hotWords.size() - 1) {
                            GSTravelRecordBusHelper.go2UrlPage(hotWords.get(i).getAppUrl());
                            GSTripShootCodeMgr.go2HotWordDetailCode(hotWords.get(i).getId(), position);
                        }
                    }
                });
            }

        } else if (holder instanceof KolViewHolder) {
            // KOL达人
            GSTripShootKolCardModel kol = gsTravelRecordHomePageResultListModel.getKol();
            // Exposure needs a KOL model; with none, nothing is bound and hasCoded stays false.
            if (kol != null && gsTravelRecordHomePageResultListModel.getHasCoded() == false) {
                // 曝光打点
                GSTripShootCodeMgr.waterFallKolCardCode(position, kol.getClientAuth());
                gsTravelRecordHomePageResultListModel.setHasCoded(true);
            }
            if (kol != null) {
                // The avatar falls back to the default user cover while loading or when the photo
                // is missing.
                ImageLoaderHelper.displayImageWithDefaultImage(((KolViewHolder) holder).mKolAvatarCiv,
                        kol.getHeadPhoto(), R.drawable.gs_traval_user_default_cover);
                ((KolViewHolder) holder).mKolAvatarName.setText(kol.getNickName());
                ((KolViewHolder) holder).mKolAvatarDescriptionTv.setText(kol.getDescription());
                ((KolViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // kol is effectively final, so the listener can capture it; the click
                        // opens the KOL's app URL and logs with clientAuth.
                        GSTravelRecordBusHelper.go2UrlPage(kol.getAppUrl());
                        GSTripShootCodeMgr.go2KolCardDetailCode(position, kol.getClientAuth());
                    }
                });

                ((KolViewHolder) holder).mKolVipIv.setVisibility(kol.getIdentityType() > 0 ? View.VISIBLE : View.GONE);
            }
        } else if (holder instanceof NewCardViewHolder) {
            // 新晋热门
            final GSTripShootRankingCardModel newLaunch = gsTravelRecordHomePageResultListModel.getRankings();
            ((NewCardViewHolder) holder).mNewCardLl.removeAllViews();
            /**
             * categoryId集合 逗号分隔
             */
            final StringBuilder categoryId = new StringBuilder();
            // Stays 0 when the first ranking is missing; 0 is then what the exposure log reports.
            int newLaunchType = 0;
            if (newLaunch != null) {
                // Only the first ranking of the list is rendered in a new-ranking card.
                if (newLaunch.getRankings() != null && !newLaunch.getRankings().isEmpty() && newLaunch.getRankings().get(0) != null) {
                    final GSTripRankingsCardModel gsTripRankingsCardModel = newLaunch.getRankings().get(0);
                    newLaunchType = gsTripRankingsCardModel.getType();
                    // Types 1, 2 and 3 choose the icon; any other type leaves whatever icon the
                    // holder showed before.
                    if (newLaunchType == 1) {
                        ((NewCardViewHolder) holder).mNewCardIv.setImageDrawable(mActivity.getDrawable(R.drawable.gs_attraction));
                    } else if (newLaunchType == 2) {
                        ((NewCardViewHolder) holder).mNewCardIv.setImageDrawable(mActivity.getDrawable(R.drawable.gs_hotel));
                    } else if (newLaunchType == 3) {
                        ((NewCardViewHolder) holder).mNewCardIv.setImageDrawable(mActivity.getDrawable(R.drawable.gs_strategy));
                    }
                    ((NewCardViewHolder) holder).mNewCardTitleTv.setText(gsTripRankingsCardModel.getTitle());
                    ((NewCardViewHolder) holder).mNewCardSubTitleTv.setText(gsTripRankingsCardModel.getUpdateTime());
                    if (gsTripRankingsCardModel.getRankingDetails() != null && !gsTripRankingsCardModel.getRankingDetails().isEmpty()) {
                        // At most three detail rows are added, because the loop breaks at index 3.
                        for (int i = 0; i < gsTripRankingsCardModel.getRankingDetails().size(); i++) {
                            if (i == 3) {
                                break;
                            }
                            if (gsTripRankingsCardModel.getRankingDetails().get(i) != null) {
                                final GSTravelNewCardItemView gsTravelNewCardItemView = new GSTravelNewCardItemView(mActivity);
                                // Each row gets its detail, its row index, the ranking type and
                                // the card position.
                                gsTravelNewCardItemView.setData(gsTripRankingsCardModel.getRankingDetails().get(i), i, newLaunchType, position);
                                ((NewCardViewHolder) holder).mNewCardLl.addView(gsTravelNewCardItemView);
                                // Category ids are comma-joined with no separator after the list's
                                // last element; for example, three details with ids 11, 12 and 13
                                // give "11,12,13".
                                if (i == gsTripRankingsCardModel.getRankingDetails().size() - 1) {
                                    categoryId.append(gsTripRankingsCardModel.getRankingDetails().get(i).getCategoryId());
                                } else {
                                    categoryId.append(gsTripRankingsCardModel.getRankingDetails().get(i).getCategoryId()).append(",");
                                }
                            }
                        }
                    }
                    // newLaunchType is reassigned above, so it is copied into a final local for
                    // the click listener to capture.
                    final int finalNewLaunchType = newLaunchType;
                    ((NewCardViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GSTravelRecordBusHelper.go2UrlPage(gsTripRankingsCardModel.getAppUrl());
                            // The builder is captured and read at click time, after the loop has
                            // finished filling it.
                            GSTripShootCodeMgr.go2NewCardDetailCode(position, finalNewLaunchType, categoryId.toString());
                        }
                    });
                }
                // Runs whenever the ranking card exists, even if its list was empty; exposure is
                // then logged with type 0 and an empty id string.
                if (gsTravelRecordHomePageResultListModel.getHasCoded() == false) {
                    // 曝光打点
                    GSTripShootCodeMgr.waterNewWordCardCode(position, newLaunchType, categoryId.toString());
                    gsTravelRecordHomePageResultListModel.setHasCoded(true);
                }
            }
        } else if (holder instanceof BillboardViewHolder) {
            ((BillboardViewHolder) holder).mBillboardLl.removeAllViews();
            // Billboard cards rebuild their rows on every bind after the container is cleared.
            final GSTripShootRankingCardModel billboard = gsTravelRecordHomePageResultListModel.getRankings();

            // Holds the comma-joined ranking types; it keeps growing through the loop, so each row
            // sees the prefix up to itself.
            final StringBuilder billboardTypeString = new StringBuilder();
            if (billboard != null) {
                GSTravelBillboardItemView billboardItem;
                for (int i = 0; i < billboard.getRankings().size(); i++) {
                    final GSTripRankingsCardModel billboardModel = billboard.getRankings().get(i);
                    // A null entry returns from the whole bind, so rows added so far stay and the
                    // exposure log below is skipped.
                    if (billboardModel == null) {
                        return;
                    }
                    billboardItem = new GSTravelBillboardItemView(mActivity);
                    // A divider is created on each pass but added only between rows, never after
                    // the last one.
                    GSLineView gsLineView = new GSLineView(mActivity);
                    ((BillboardViewHolder) holder).mBillboardLl.addView(billboardItem);
                    if (i == billboard.getRankings().size() - 1) {
                        billboardTypeString.append(billboardModel.getType());
                    } else {
                        ((BillboardViewHolder) holder).mBillboardLl.addView(gsLineView);
                        billboardTypeString.append(billboardModel.getType()).append(",");
                    }
                    // Example with types 1, 2 and 3: row 0 receives "1,", row 1 "1,2," and row 2
                    // the full "1,2,3".
                    billboardItem.setData(billboardModel, position, billboardTypeString.toString());

                }
                // No hasCoded check here, so billboard exposure is logged on every bind.
                GSTripShootCodeMgr.waterBillBoardCardCode(position, billboardTypeString.toString());
            }
        } else if (holder instanceof OtherViewHolder) {

            // 渲染通用其他

        }
    }
    /**
     * Picks follow or unfollow by comparing the button's current label with the follow string; the
     * label written by resetUserAttentionStatus is therefore the state this method reads. A
     * logged-out user is sent to login instead, and the follow or unfollow log fires as soon as
     * the request is sent, before the reply.
     */
    private void attentionRecommendPerson(GSTripShootSortedUserModel gsTripShootSortedUserModel, UserViewHolder holder, int position) {
        String clientAuth = gsTripShootSortedUserModel.getClientAuth();
        if (GSTripShootUserStatusMgr.isLogin()) {
            String status = (String) holder.mUserAttentionTv.getText();
            if (status.equals(CtripBaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.gs_attention_follow))) {
                attention(clientAuth, holder, position);
                GSTripShootCodeMgr.followCode(gsTripShootSortedUserModel, position);
            } else {
                cancelAttention(clientAuth, holder, position);
                GSTripShootCodeMgr.cancelFollowCode(gsTripShootSortedUserModel, position);
            }
        } else {
            // The cast needs mActivity to be a FragmentActivity.
            GSLoginUtil.startLogin((FragmentActivity) mActivity);
        }
    }

    private void cancelAttention(String userId, UserViewHolder holder, int position) {
        // Captured when the request is sent, so the reply can check whether the holder has since
        // been rebound to another card.
        final GSTravelRecordHomePageResultListModel cardModel = holder.mBoundCard;

        GSApiManager.tripShootCancelAttention(userId, new GSCallback<GSTravelRecordCancelAttentionResponse>() {
            @Override
            public void onSuccess(@Nullable GSTravelRecordCancelAttentionResponse gsTravelRecordCancelAttentionResponse) {
                // Result status 0 means the unfollow succeeded; passing attention type 0 resets
                // the button to its follow state.
                if (gsTravelRecordCancelAttentionResponse.getResultStatus() == 0) {
                    applyFollowResult(holder, cardModel, 0);
                } else {
                    CommonUtil.showToast("取消关注失败");
                }
            }

            @Override
            public void onFailure(@Nullable Integer code, @Nullable String errorMsg) {
                // Network or server failure leaves both the label and the model unchanged.
                CommonUtil.showToast("出错啦，还不能取消关注哦~");
            }
        });
    }

    /**
     * 推荐关注
     * @param userId
     */
    private void attention(String userId, UserViewHolder holder, int position) {
        // Same capture as in cancelAttention, so a late reply cannot repaint a holder that now
        // shows another user.
        final GSTravelRecordHomePageResultListModel cardModel = holder.mBoundCard;
        GSApiManager.tripShootAttention(userId, new GSCallback<GSTravelRecordAttentionResponse>() {
            @Override
            public void onSuccess(@Nullable GSTravelRecordAttentionResponse gsTravelRecordAttentionResponse) {
                // Success needs both the result flag and a non-zero attention type; either check
                // failing shows the same failure toast.
                if (!gsTravelRecordAttentionResponse.getResult().isResult()) {
                    CommonUtil.showToast("关注失败");
                } else {
                    int attentionType = gsTravelRecordAttentionResponse.getAttentionType();
                    if (attentionType == 0) {
                        CommonUtil.showToast("关注失败");
                    } else {
                        // 1 means followed and 2 means mutual follow; any other non-zero value is
                        // still stored on the model, though resetUserAttentionStatus changes no
                        // views for it.
                        applyFollowResult(holder, cardModel, attentionType);
                    }
                }
            }

            @Override
            public void onFailure(@Nullable Integer code, @Nullable String errorMsg) {
                CommonUtil.showToast("出错啦，还不能关注哦~");
            }
        });
    }

    /**
     * Makes two independent updates. The holder is repainted, with a toast, only while it still
     * shows the same card object, checked by identity. The card is then looked up in the shared
     * list and its user's follow status updated, so a later rebind shows the new state. Example:
     * follow tapped at position 12, list changed and the card now at 14; index 14 is written, and
     * the holder is repainted only if it still shows this card.
     */
    private void applyFollowResult(UserViewHolder holder, GSTravelRecordHomePageResultListModel cardModel, int attentionType) {
        if (cardModel != null && holder.mBoundCard == cardModel) {
            resetUserAttentionStatus(holder, attentionType, true);
        }
        // A null captured card, or one no longer in the list, gives -1 and skips the model write.
        int index = cardModel == null ? -1 : GSTravelRecordCardDataHelper.getCardList().indexOf(cardModel);
        if (index >= 0 && cardModel.getUser() != null) {
            resetUserFollowStatus(index, attentionType);
        }
    }

    /**
     * Writes the new status into the shared card list so a rebind shows it. Callers pass the
     * current index of a user card.
     */
    private void resetUserFollowStatus(int position, int attentionType) {
        // Assumes the card at that index has a user model, which applyFollowResult checks before
        // calling.
        List<GSTravelRecordHomePageResultListModel> cardList
                = GSTravelRecordCardDataHelper.getCardList();
        GSTravelRecordHomePageResultListModel cardModel = cardList.get(position);
        cardModel.getUser().setFollowStatus(attentionType);
    }

    /**
     * 重置用户关注状态
     * @param holder
     * @param attentionType
     * @param isShowToast 是否显示toast
     */
    private void resetUserAttentionStatus(UserViewHolder holder, int attentionType, boolean isShowToast) {
        // Maps 1 to followed with the followed icon, 2 to mutual with the icon hidden, and 0 to
        // the plain follow state. The label set here is what attentionRecommendPerson compares on
        // the next tap; other values leave all views unchanged and the info text empty.
        String info = "";
        if (attentionType == 1) {
            info = "关注成功";
            holder.mUserAttentionTv.setText(R.string.gs_attention_followed);
            holder.mUserAttentionIcon.setVisibility(View.VISIBLE);
            holder.mUserAttentionLayout.setBackground(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.gs_home_followed_bg));
            holder.mUserAttentionIcon.setImageDrawable(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.gs_followed));

        } else if (attentionType == 2) {
            info = "你们已相互关注，成为旅拍好友～";
            holder.mUserAttentionTv.setText(R.string.gs_attention_exchange_followed);
            holder.mUserAttentionIcon.setVisibility(View.GONE);
            holder.mUserAttentionLayout.setBackground(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.gs_home_followed_bg));

        } else if (attentionType == 0) {
            info = "已取消关注";
            holder.mUserAttentionTv.setText(R.string.gs_attention_follow);
            holder.mUserAttentionIcon.setVisibility(View.VISIBLE);
            holder.mUserAttentionLayout.setBackground(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.gs_home_not_followed_bg));
            holder.mUserAttentionIcon.setImageDrawable(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.gs_not_followed));

        }
        // Bind calls pass false, so a toast appears only after a follow request's reply.
        if (isShowToast) {
            CommonUtil.showToast(info);
        }
    }

    /**
     * The height is fixed from the model before the image loads, so each waterfall item takes its
     * height from the data and not from the downloaded image.
     */
    private void setCover(ImageView imageView, String path, int height) {
        setCoverHeight(imageView, height);
        ImageLoaderHelper.displayImage(path, imageView,null);
    }

    private void setGifCover(SimpleDraweeView imageView, String videoAutoPlayWifi, String path, int height) {
        // The GIF is hidden when either the URL or the allowed-network string is empty.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(videoAutoPlayWifi)) {
            imageView.setVisibility(View.GONE);
        } else {
            // 当前网络一致则显示
            if (videoAutoPlayWifi.contains(GSNetWorkUtil.getNetType().toLowerCase())) {
                imageView.setVisibility(View.VISIBLE);
                setCoverHeight(imageView, height);
                GSTripShootViewUtil.setGifViewWithNetRes(imageView, path);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    private void setCoverHeight(View view, int height) {
        // Replaces the view's layout params with fresh ones, so any margins or rules set earlier
        // are lost; margin adjustments must be applied after this call.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = height;

        view.setLayoutParams(layoutParams);
    }

    private void setTagMargin(View view, int height) {
        // Top margin = height − 26dp with 8dp left and right; for example, height 400px at density
        // 2 gives a top margin of 348px.
        int width = GSDisplayUtil.dp2px(26);
        int marginH = GSDisplayUtil.dp2px(8);
        GSDisplayUtil.setMarginWithRelative(view,
                marginH,  height - width, marginH, 0);
    }



    /**
     * 根据poi不同type 显示不同类型图标
     * @param imageView
     * @param type
     */
    private void setPoiTypePic(RoundImageView imageView, int type) {
        // Types 1 and 50 share an icon, and any type without its own branch, 4 or 6 for example,
        // gets the city icon.
        if (type == 1 || type == 50) {
            imageView.setImageDrawable(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(1090650418));
        } else if (type == 2) {
            imageView.setImageDrawable(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(1090650416));
        } else if (type == 3) {
            imageView.setImageDrawable(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(1090650421));
        } else if (type == 5) {
            imageView.setImageDrawable(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(1090650428));
        } else if (type == 7) {
            imageView.setImageDrawable(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(1090650415));
        } else if (type == 8) {
            imageView.setImageDrawable(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(1090650422));
        } else if (type == 9) {
            imageView.setImageDrawable(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(1090650433));
        } else if (type == 10) {
            imageView.setImageDrawable(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(1090650408));
        } else {
            imageView.setImageDrawable(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.gs_waterfall_city));
        }
    }

    public int Px2Dp(Context context, float px) {
        // Divides by the screen density and rounds half up by adding 0.5 before truncation; for
        // example, 45px at density 3 gives 15.5, returned as 15.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * Holds no sub-views; cards of unknown type bind nothing into it.
     */
    static class OtherViewHolder extends RecyclerView.ViewHolder {

        public OtherViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class BillboardViewHolder extends RecyclerView.ViewHolder {

        /**
         * Container that the billboard bind clears and refills with item views and dividers.
         */
        LinearLayout mBillboardLl;

        public BillboardViewHolder(View itemView) {
            super(itemView);
            mBillboardLl = itemView.findViewById(R.id.ll_waterfall_billboard_item);
        }
    }

    static class NewCardViewHolder extends RecyclerView.ViewHolder {

        ImageView mNewCardIv;

        TextView mNewCardTitleTv;

        TextView mNewCardSubTitleTv;

        /**
         * Container for up to three ranking detail rows, rebuilt on each bind.
         */
        LinearLayout mNewCardLl;

        public NewCardViewHolder(View itemView) {
            super(itemView);
            mNewCardIv = itemView.findViewById(R.id.iv_waterfall_new_card);
            mNewCardTitleTv = itemView.findViewById(R.id.tv_waterfall_new_card_title);
            mNewCardSubTitleTv = itemView.findViewById(R.id.tv_waterfall_new_card_sub_title);
            mNewCardLl = itemView.findViewById(R.id.ll_waterfall_new_card_content);
        }
    }

    static class KolViewHolder extends RecyclerView.ViewHolder {
        GsCircleImageView mKolAvatarCiv;
        TextView mKolAvatarName;
        TextView mKolAvatarDescriptionTv;
        RelativeLayout mKolMoreRl;
        ImageView mKolVipIv;

        public KolViewHolder(View itemView) {
            super(itemView);
            mKolAvatarCiv = itemView.findViewById(R.id.civ_kol_avatar);
            mKolAvatarName = itemView.findViewById(R.id.tv_kol_avatar_name);
            mKolAvatarDescriptionTv = itemView.findViewById(R.id.tv_kol_description);
            mKolMoreRl = itemView.findViewById(R.id.rl_go_more);
            mKolVipIv = itemView.findViewById(R.id.iv_vip_layout);
        }
    }

    static class HotWordViewHolder extends RecyclerView.ViewHolder {
        /**
         * Chip container; its item-click index is checked against the hot-word list in the bind.
         */
        GSTripShootFlowLayout mFlowLayout;

        public HotWordViewHolder(View itemView) {
            super(itemView);
            mFlowLayout = itemView.findViewById(R.id.flow_layout_hot_word);
        }
    }

    static class ExperienceViewHolder extends RecyclerView.ViewHolder {
        View mExperienceLayout;
        ImageView mExperienceCoverIv;
        LinearLayout mExperienceOperationLl;
        TextView mExperienceTitleTv;
        TextView mExperienceSubTitleTv;
        ImageView mExperienceAvatarIv;
        ImageView mExperienceVipIv;
        TextView mExperienceAuthorName;
        TextView mExperienceCountTv;
        ImageView mExperienceTriangleIv;

        public ExperienceViewHolder(View itemView) {
            super(itemView);
            mExperienceLayout = itemView.findViewById(R.id.fl_experience);
            mExperienceCoverIv = itemView.findViewById(R.id.iv_experience_cover);
            mExperienceOperationLl = itemView.findViewById(R.id.ll_experience_operation_layout);
            mExperienceTitleTv = itemView.findViewById(R.id.tv_experience_title);
            mExperienceSubTitleTv = itemView.findViewById(R.id.tv_experience_sub_title);
            mExperienceAvatarIv = itemView.findViewById(R.id.iv_experience_avatar);
            mExperienceVipIv = itemView.findViewById(R.id.iv_experience_vip);
            mExperienceAuthorName = itemView.findViewById(R.id.tv_experience_author_name);
            mExperienceCountTv = itemView.findViewById(R.id.tv_experience_count);
            mExperienceTriangleIv = itemView.findViewById(R.id.iv_experience_triangle_icon);
        }
    }

    /**
     * The follow button's label, icon and background here are the state that the follow toggle
     * reads and writes.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {
        View mUserLayout;
        ImageView mUserCoverBgIv;
        View mUserShadowView;
        GsCircleImageView mUserCoverIv;
        TextView mUserNickName;
        TextView mUserRelationTv;
        TextView mUserAttentionTv;
        ImageView mUserAttentionIcon;
        ImageView mUserVipIv;
        RelativeLayout mUserAttentionLayout;
        /**
         * Card model last bound into this holder; set in onBindItemView and compared by identity
         * when follow replies arrive.
         */
        GSTravelRecordHomePageResultListModel mBoundCard;

        public UserViewHolder(View itemView) {
            super(itemView);
            mUserLayout = itemView.findViewById(R.id.fl_user_layout);
            mUserCoverBgIv = itemView.findViewById(R.id.iv_user_cover_bg);
            mUserShadowView = itemView.findViewById(R.id.sv_user_cover_shadow);
            mUserCoverIv = itemView.findViewById(R.id.iv_user_cover);
            mUserNickName = itemView.findViewById(R.id.tv_user_nickname);
            mUserRelationTv = itemView.findViewById(R.id.tv_user_cover_relation);
            mUserAttentionTv = itemView.findViewById(R.id.tv_user_attention);
            mUserAttentionIcon = itemView.findViewById(R.id.iv_user_attention);
            mUserVipIv = itemView.findViewById(R.id.iv_user_vip_layout);
            mUserAttentionLayout = itemView.findViewById(R.id.rl_user_attention_layout);
        }
    }

    static class DistrictViewHolder extends RecyclerView.ViewHolder {

        View mDistrictCardLayout;
        RelativeLayout mDistrictCoverLayout;
        ImageView mDistrictCoverIv;

        RoundImageView mDistrictTypeIv;
        RelativeLayout mDistrictTypeLayout;
        TextView mDistrictNameTv;
        TextView mDistrictCountTv;

        public DistrictViewHolder(View itemView) {
            super(itemView);
            mDistrictCardLayout = itemView.findViewById(R.id.fl_district_layout);
            mDistrictCoverLayout = itemView.findViewById(R.id.rl_cover_layout);
            mDistrictCoverIv = itemView.findViewById(R.id.iv_district_cover_image);
            mDistrictTypeIv = itemView.findViewById(R.id.iv_district_type);
            mDistrictTypeLayout = itemView.findViewById(R.id.rl_type_layout);
            mDistrictNameTv = itemView.findViewById(R.id.tv_district_name);
            mDistrictCountTv = itemView.findViewById(R.id.tv_district_count);
        }
    }

    static class AdvertViewHolder extends RecyclerView.ViewHolder {

        View mAdvertCardLayout;
        ImageView mAdvertCoverIv;

        public AdvertViewHolder(View itemView) {
            super(itemView);
            mAdvertCardLayout = itemView.findViewById(R.id.fl_advert_layout);
            mAdvertCoverIv = itemView.findViewById(R.id.iv_advert_cover_image);
        }
    }

    static class PoiViewHolder extends RecyclerView.ViewHolder {

        View mPoiCardLayout;
        ImageView mPoiCoverIv;

        RoundImageView mPoiTypeIv;
        TextView mPoiNameTv;
        TextView mPoiFeatureTv;
        TextView mPoiDistanceTv;
        RelativeLayout mPoiTypeLayout;

        public PoiViewHolder(View itemView) {
            super(itemView);
            mPoiCardLayout = itemView.findViewById(R.id.fl_poi_layout);
            mPoiCoverIv = itemView.findViewById(R.id.iv_poi_cover_image);
            mPoiTypeIv = itemView.findViewById(R.id.iv_poi_type);
            mPoiNameTv = itemView.findViewById(R.id.tv_poi_name);
            mPoiFeatureTv = itemView.findViewById(R.id.tv_poi_feature);
            mPoiDistanceTv = itemView.findViewById(R.id.tv_poi_count);
            mPoiTypeLayout = itemView.findViewById(R.id.rl_type_layout);
        }
    }

    /**
     * 文章类型的ViewHolder
     */
    static class ArticleViewHolder extends RecyclerView.ViewHolder {

        /**
         * 最外层布局 用于设置点击事件
         */
        View mArticleCardLayout;

        /**
         * 文章封面
         */
        GSTopRoundAngleImageView mArticleCoverIv;

        /**
         * XX 城市或者公里 tag
         */
        GSTravelRecordDestinationView mTagView;

        /**
         * 文章标题
         */
        TextView mArticleTitleTv;

        /**
         * 运营话题 线性布局
         */
        LinearLayout mArticleOperationTopicView;

        /**
         * 运营话题文字
         */
        TextView mArticleOperationTopicContentTv;

        /**
         * 文章底部 推荐，阅读、点赞、评论、涉及目的地等
         */
        GSTravelRecordOperationBarView mArticleOperationView;

        /**
         * 视频播放icon
         */
        ImageView mPlayIconIv;

        /**
         * gif封面
         */
        SimpleDraweeView mArticleGifCoverSdv;

        LinearLayout mArticleTodayBestLl;

        TextView mArticleTodayBestTimeTv;

        TextView mArticleTodayBestLocationTv;

        TextView mArticlYourFollowTv;

        /**
         * All views are looked up once here so that binding touches only cached references.
         */
        public ArticleViewHolder(View itemView) {
            super(itemView);
            mArticleCardLayout = itemView.findViewById(R.id.ll_article_card);
            mArticleCoverIv = itemView.findViewById(R.id.iv_item_article_cover);
            mTagView = itemView.findViewById(R.id.tv_item_article_tag_distance);
            mArticleTitleTv = itemView.findViewById(R.id.tv_item_article_title);
            mArticleOperationTopicView = itemView.findViewById(R.id.ll_item_article_content);
            mArticleOperationTopicContentTv = itemView.findViewById(R.id.tv_item_article_content);
            mArticleOperationView = itemView.findViewById(R.id.article_operation_bar_view);
            mPlayIconIv = itemView.findViewById(R.id.iv_article_play_icon);
            mArticleGifCoverSdv = itemView.findViewById(R.id.sdv_article_gif_cover);
            mArticleTodayBestLl = itemView.findViewById(R.id.ll_item_article_today_best);
            mArticleTodayBestTimeTv = itemView.findViewById(R.id.tv_item_article_today_best_time);
            mArticleTodayBestLocationTv = itemView.findViewById(R.id.tv_item_article_today_best_location);
            mArticlYourFollowTv = itemView.findViewById(R.id.tv_your_follow);

            // 文章标题代码设置加粗
            mArticleTitleTv.getPaint().setFakeBoldText(true);
        }
    }
}
