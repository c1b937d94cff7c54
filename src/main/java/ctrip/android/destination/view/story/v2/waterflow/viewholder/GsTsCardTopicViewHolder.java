/*
 * Binds a topic card. The head view shows the topic name, the title shows the topic remark, and a
 * horizontal list shows the topic's articles after a made-up first entry. That first entry is
 * built from the topic's cover image and publish parameters, and the inner holder draws it as a
 * publish entry. The topic of the latest bind is stored in a field that all click handlers read
 * when the click happens, so the adapter and listeners can be created once in the constructor.
 * Until the first bind sets that field, every click does nothing. Clicks have three outcomes: the
 * card opens the topic URL, the first list entry opens the publish page, and any other entry opens
 * that article; each one records its own trace event.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import ctrip.android.destination.view.gshome.mvp.subviews.GsCircleImageView;
import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordAuthorDtoModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordImageDtoModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordPoiDtoModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordTopic;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.helper.GSTravelRecordCardDataHelper;
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper;
import ctrip.android.destination.view.story.v2.waterflow.adapter.BaseRecyclerViewAdapter;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardBottomView;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardHeadView;
import ctrip.android.destination.view.story.v2.widget.CustomItemDecoration;
import ctrip.android.destination.view.story.v2.widget.HorizontalRecyclerView;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * @description 话题卡片
 */
public final class GsTsCardTopicViewHolder extends GsTsCardBaseViewHolder {

    private GSTsHomeCardBottomView mBottomView;
    private HorizontalRecyclerView rvContent;
    private TextView tvTitle;
    /**
     * One adapter per outer holder. Each bind replaces its data and never replaces the adapter
     * itself.
     */
    private ItemAdapter adapter;
    private GSTsHomeCardHeadView mHeadView;
    private ConstraintLayout mRoot;
    @Nullable
    private GSTravelRecordTopic gsTravelRecordTopic;

    private Context mContext;

    public GsTsCardTopicViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        mContext = context;
        mRoot = itemView.findViewById(1091044639);
        mHeadView = itemView.findViewById(1091044640);
        tvTitle = itemView.findViewById(1091044641);
        rvContent = itemView.findViewById(1091044642);
        mBottomView = itemView.findViewById(1091044643);
        init();
    }

    /**
     * This runs once, from the constructor, so the layout manager, the decoration, the adapter and
     * both listeners are not rebuilt on rebinding.
     */
    private void init() {
        if (adapter == null) {
            adapter = new ItemAdapter();
        }
        adapter.setOnItemClickListener(new BaseRecyclerViewHolder.OnItemClickListener<GSTravelRecordArticleSummaryCardModel>() {

            @Override
            public void onItemClick(BaseRecyclerViewHolder holder, View v, GSTravelRecordArticleSummaryCardModel data) {
                // The position passed on is the item's position in the inner list, where 0 is the
                // publish entry. It is not the position of the card in the outer feed.
                intentNavigate(v, data, holder.getAdapterPosition());
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvContent.setHasFixedSize(true);
        CustomItemDecoration decoration = new CustomItemDecoration(mContext, 0);
        decoration.setInset(mContext.getResources().getDimensionPixelOffset(1090912295));
        decoration.setEdge(mContext.getResources().getDimensionPixelOffset(2131165387));
        rvContent.addItemDecoration(decoration);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setAdapter(adapter);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gsTravelRecordTopic != null) {
                    // Here getAdapterPosition is the outer holder's position in the feed, not a
                    // position in the inner list.
                    GsCommunityTraceHelper.traceCardTopic("c_gs_tripshoot_community_home_topic_click", gsTravelRecordTopic, getAdapterPosition(),
                            getTabName(), getTabPosition(), 6, "", "");
                    GSTravelRecordBusHelper.go2UrlPage(gsTravelRecordTopic.getAppUrl());
                }
            }
        });
    }

    private void intentNavigate(View v, GSTravelRecordArticleSummaryCardModel data, int position) {
        // Only clicks coming from the view with this id act. A click from any other id that
        // reaches the listener, such as the author row, which also routes through clickProxy, is
        // ignored.
        int i = v.getId();
        if (i == 1091044644) {
            if (gsTravelRecordTopic != null) {
                // Inner position 0 is the made-up entry added in onBindViewHolder. Its publish
                // parameters take the form "topicId=<id>&topicName=<name>", so topic id 12 named N
                // gives "topicId=12&topicName=N".
                if (position == 0) {
                    GsCommunityTraceHelper.traceCardTopic("c_gs_tripshoot_community_home_topic_post", gsTravelRecordTopic, getAdapterPosition(),
                            getTabName(), getTabPosition(), 6, "", "");
                    GSTravelRecordBusHelper.go2PublishPage(data.getPublishParams());
                } else {
                    if (data != null) {
                        // The article id and the inner position are sent as strings. For example,
                        // the second real article (inner position 2) with id 345 sends "345" and
                        // "2".
                        GsCommunityTraceHelper.traceCardTopic("c_gs_tripshoot_community_home_topic_article_click", gsTravelRecordTopic, getAdapterPosition(),
                                getTabName(), getTabPosition(), 6, data.getArticleId() + "", position + "");
                        GSTravelRecordBusHelper.go2UrlPage(GSTravelRecordCardDataHelper.getJumpUrl(data.getUrls()));
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final int position, @Nullable Object item) {
        if (!(item instanceof GSTravelRecordHomePageResultListModel)) {
            return;
        }
        final GSTravelRecordHomePageResultListModel model = (GSTravelRecordHomePageResultListModel) item;
        if (model == null || model.getTopic() == null) {
            return;
        }
        gsTravelRecordTopic = model.getTopic();
        mHeadView.setTabName(getTabName());
        mHeadView.setData(6, gsTravelRecordTopic, position);
        mHeadView.setTopic(gsTravelRecordTopic.getTopicName());
        mBottomView.setData(6, model, position);
        tvTitle.setText(gsTravelRecordTopic.getTopicRemark());
        // The articles are copied into a new list, so inserting the extra entry below leaves the
        // topic's own article list unchanged.
        List<GSTravelRecordArticleSummaryCardModel> articles = new ArrayList<>(gsTravelRecordTopic.getArticles());
        GSTravelRecordArticleSummaryCardModel gsTravelRecordArticleSummaryCardModel = new GSTravelRecordArticleSummaryCardModel();
        // When the topic has no cover image, the entry gets an empty URL instead of null.
        String coverUrl = gsTravelRecordTopic.getCoverImage() != null ? gsTravelRecordTopic.getCoverImage().getOriginalUrl() : "";
        gsTravelRecordArticleSummaryCardModel.setCoverImage(coverUrl);
        gsTravelRecordArticleSummaryCardModel.setPublishParams("topicId=" + gsTravelRecordTopic.getTopicId() + "&topicName=" + gsTravelRecordTopic.getTopicName());
        // Inserting at index 0 shifts every real article down by one. A topic with 3 articles
        // gives the adapter 4 items, with the articles at positions 1–3.
        articles.add(0, gsTravelRecordArticleSummaryCardModel);
        adapter.setData(articles);
    }

    /**
     * Draws one entry of the inner list. Position 0 is the publish entry, which shows the cover
     * image and the publish overlay. Every other position is an article card showing its first
     * image, a place name and the author.
     */
    static final class ItemHolder extends BaseRecyclerViewHolder<GSTravelRecordArticleSummaryCardModel> {

        ImageView homeCardTopicItemIm;
        RelativeLayout homeCardTopicItemAddressRl;
        TextView homeCardTopicItemAddressTv;
        ImageView homeCardTopicItemPostIm;

        View publishView;//包含话题文案、发布按钮的view
        View viewBg;//包含话题文案、发布按钮的背景view

        View homeCardTopicItemUsRl;
        GsCircleImageView homeCardTopicItemUsIm;
        ImageView mVipIv;
        TextView homeCardTopicItemUsTv;

        public ItemHolder(Context mContext, View view) {
            super(mContext, view);
            homeCardTopicItemIm = view.findViewById(1091044645);

            homeCardTopicItemPostIm = view.findViewById(1091044651);
            homeCardTopicItemUsIm = view.findViewById(1091044653);
            homeCardTopicItemAddressRl = view.findViewById(1091044646);
            homeCardTopicItemUsRl = (View) view.findViewById(1091044652);
            homeCardTopicItemAddressTv = view.findViewById(1091044648);

            homeCardTopicItemUsTv = view.findViewById(1091044654);
            publishView = view.findViewById(1091044650);
            mVipIv = view.findViewById(1091044343);
            viewBg = view.findViewById(1091044649);

            // The root and the author row both send clicks through the base holder's clickProxy,
            // which reaches the adapter's item click listener set in init.
            view.setOnClickListener(clickProxy);
            homeCardTopicItemUsRl.setOnClickListener(clickProxy);
        }

        @Override
        public void bindData(GSTravelRecordArticleSummaryCardModel item, int position) {
            super.bindData(item, position);
            // The layout is chosen by getAdapterPosition() and not by the position parameter. The
            // publish-entry look therefore always goes to whichever holder sits at inner index 0.
            if (getAdapterPosition() == 0) {
                ImageLoaderHelper.displayImage(item.getCoverImage(), homeCardTopicItemIm, null, null);
                publishView.setVisibility(View.VISIBLE);
                viewBg.setVisibility(View.VISIBLE);
                // The address and author rows are hidden for the publish entry, so a holder that
                // showed an article before does not keep them visible.
                homeCardTopicItemAddressRl.setVisibility(View.GONE);
                homeCardTopicItemUsRl.setVisibility(View.GONE);
            } else {
                homeCardTopicItemAddressRl.setVisibility(View.VISIBLE);
                viewBg.setVisibility(View.GONE);
                publishView.setVisibility(View.GONE);
                // An article's picture is the dynamic URL of its first image.
                ImageLoaderHelper.displayImage(item.getImages().get(0).getDynamicUrl(), homeCardTopicItemIm, null, null);
                // The loop keeps the name of each non-null POI until it finds one whose type is
                // not 4. For [type 4 "A", type 2 "B"] the result is "B". For [type 4 "A"] alone it
                // stays "A". With no POIs it stays empty, which hides the address row.
                String poiName = "";
                List<GSTravelRecordPoiDtoModel> pois = item.getPois();
                if (pois != null) {
                    for (GSTravelRecordPoiDtoModel mData : pois) {
                        if (mData == null) {
                            continue;
                        }
                        poiName = mData.getPoiName();
                        // keep looking past type-4 POIs for a different one
                        if (mData.getPoiType() != 4) {
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(poiName)) {
                    homeCardTopicItemAddressTv.setText(poiName);
                    homeCardTopicItemAddressRl.setVisibility(View.VISIBLE);
                } else {
                    homeCardTopicItemAddressRl.setVisibility(View.GONE);
                }

                GSTravelRecordAuthorDtoModel author = item.getAuthor();
                if (author != null) {
                    homeCardTopicItemUsRl.setVisibility(View.VISIBLE);
                    if (author.getCoverImage() != null) {
                        // If the author has a cover image it is loaded with a default drawable; if
                        // not, that same default drawable is set directly.
                        ImageLoaderHelper.displayImageWithDefaultImage(homeCardTopicItemUsIm, author.getCoverImage().getDynamicUrl(), 1090650466);
                    } else {
                        homeCardTopicItemUsIm.setImageResource(1090650466);
                    }

                    // The VIP badge shows only when the icon string is non-empty, and it is hidden
                    // otherwise so a recycled holder does not keep an old badge.
                    if (!TextUtils.isEmpty(author.getVIcon())) {
                        mVipIv.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.displayImage(mVipIv, author.getVIcon());
                    } else {
                        mVipIv.setVisibility(View.GONE);
                    }
                    homeCardTopicItemUsTv.setText(author.getNickName());
                }
            }
        }

    }

    /**
     * Every item uses one layout resource, whatever its view type, and each view is wrapped in an
     * ItemHolder.
     */
    static final class ItemAdapter extends BaseRecyclerViewAdapter<GSTravelRecordArticleSummaryCardModel, ItemHolder> {

        public ItemAdapter() {}

        @Override
        @NonNull
        protected ItemHolder getViewHolder(Context mContext, View contentView, int viewType) {
            return new ItemHolder(mContext, contentView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // This only calls the base implementation; the actual binding happens in
            // ItemHolder.bindData.
            super.onBindViewHolder(holder, position);
        }

        @Override
        protected int getItemLayoutResource(int viewType) {
            return 1090715915;
        }
    }
}
