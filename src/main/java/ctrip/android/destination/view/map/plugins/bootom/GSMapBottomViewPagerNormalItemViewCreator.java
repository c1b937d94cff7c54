/*
 * Builds the bottom card view for the entity at one position of the holder's bottom list. Every
 * optional part starts hidden. The holder's map processor, and for HOTEL the entity's POI type,
 * then decides which parts are filled and shown. The helpers here write trimmed text or hide a
 * view whose text is empty. A final check drops the price, level and opening-time row when none of
 * those three shows text. The card is added to the container, and taps on it or on the navigation
 * area log a trace tag before opening details or navigation.
 */
package ctrip.android.destination.view.map.plugins.bootom;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.subviews.RoundImageView;
import ctrip.android.destination.view.h5.action.ToScheduleMapAction;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.IMapHolder;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.List;

/**
 * 底部卡片的视图生成类(包含左部分图片, 中部分的文字描述,右部分的导航图标)
 */
public class GSMapBottomViewPagerNormalItemViewCreator {

    /**
     * 底部卡片默认视图创建
     */
    public static View createItemView(final Context context, final IMapHolder holder, ViewGroup container, int position) {
        // The view is inflated without attaching, and is added to the container only at the end.
        View itemView = LayoutInflater.from(context).inflate(R.layout.gs_map_bottom_card_item, container, false);

        RoundImageView imageView = (RoundImageView) itemView.findViewById(R.id.roundImageView);
        TextView titleTV = (TextView) itemView.findViewById(R.id.tv_title);

        //注意描述和评分注释是同一个textview
        TextView descTV = (TextView) itemView.findViewById(R.id.desc);

        TextView priceTV = (TextView) itemView.findViewById(R.id.price);
        TextView levelTV = (TextView) itemView.findViewById(R.id.level);
        TextView openTimeTV = (TextView) itemView.findViewById(R.id.openTime);

        LinearLayout priceTypeLayout = (LinearLayout) itemView.findViewById(R.id.priceTypeLayout);
        LinearLayout daoHangLayout = (LinearLayout) itemView.findViewById(R.id.daoHangLayout);
        LinearLayout useCarLayout = (LinearLayout) itemView.findViewById(R.id.useCarLayout);
        LinearLayout askRoadLayout = (LinearLayout) itemView.findViewById(R.id.askRoadLayout);

        // The position must be a valid index into the holder's current bottom list.
        final GSMapItemBIZEntity entity = holder.getBootomDataList().get(position);

        //标题
        titleTV.setText(entity.getItemName());

        //图片
        imageView.setVisibility(View.GONE);

        //各种中间的字段的显示隐藏
        priceTypeLayout.setVisibility(View.GONE);
        // Everything optional starts hidden, and each branch below reveals only what it fills.
        useCarLayout.setVisibility(View.GONE);
        askRoadLayout.setVisibility(View.GONE);

        priceTV.setVisibility(View.GONE);
        levelTV.setVisibility(View.GONE);
        openTimeTV.setVisibility(View.GONE);

        //设置中间的详情部分的信息
        switch (holder.getMapProcessor()){
            // OLD and LAND_TICKET always show the image, the score with the comment count, and the
            // price row.
            case OLD: //兼容代码
            case LAND_TICKET:
            {
                imageView.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displaySmallImage(imageView, entity.getCovImgUrl());
                //评分和评论数
                setScoreAndCommentCount(descTV, entity.getScore(), entity.getCommentCount());

                priceTypeLayout.setVisibility(View.VISIBLE);
                setPrice(priceTV, entity.getPrice());

            }
            break;

            case HOTEL: //按poi类型设置中间的信息
            {
                // Under the HOTEL processor, the card's content depends on each entity's POI type.
                switch (entity.getCommonPoiType()){

                    case HOTEL: //酒店
                    {
                        // The image stays hidden when the cover URL is null or empty.
                        if (!TextUtils.isEmpty(entity.getCovImgUrl())) {
                            //图片为空时不显示
                            imageView.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.displaySmallImage(imageView, entity.getCovImgUrl());
                        }
                        setScoreAndDistance(descTV, entity.getScore(), entity.getDistance());

                        priceTypeLayout.setVisibility(View.VISIBLE);
                        // The level view is made visible first, and setTextOrHide hides it again
                        // if the level is empty.
                        levelTV.setVisibility(View.VISIBLE);
                        setPrice(priceTV, entity.getPrice());
                        setTextOrHide(levelTV, entity.getLevel());
                    }
                    break;
                    case RESTAURANT: //餐厅
                    {
                        setScoreAndDistance(descTV, entity.getScore(), entity.getDistance());

                        priceTypeLayout.setVisibility(View.VISIBLE);

                        setTextOrHide(openTimeTV, entity.getOpeningTime());
                    }
                    break;
                    case FUNNY: //娱乐
                    {
                        // Entertainment entries show only the distance, with no score.
                        setTextOrHide(descTV, entity.getDistance());

                        priceTypeLayout.setVisibility(View.VISIBLE);

                        setTextOrHide(openTimeTV, entity.getOpeningTime());
                    }
                    break;

                    case SHOPPING: //购物
                        // Shopping shows score and distance, and its price row stays hidden.
                        setScoreAndDistance(descTV, entity.getScore(), entity.getDistance());
                        break;
                    // Every transport type shows only the distance.
                    case BUS: //汽车／巴士
                    case FLIGHT: //飞机
                    case SHIP: //轮船
                    case TRAIN: //火车
                    case AIRPORT: //飞机场
                    case TRANSPORT: //交通
                        //只显示距离
                        setTextOrHide(descTV, entity.getDistance());
                        break;
                    default:
                        //其他情况: 显示评分和距离以及营业时间
                        setScoreAndDistance(descTV, entity.getScore(), entity.getDistance());

                        priceTypeLayout.setVisibility(View.VISIBLE);

                        setTextOrHide(openTimeTV, entity.getOpeningTime());
                        break;
                }

            }
            break;


            case TRAVEL_SCHEDULE: // 行程地图
            {
                //无图片
                //无评分
                setTextOrHide(descTV, entity.getDescription());

                //无价格,无等级(不显示)

                // 从额外参数中提取询路等操作所需的数据
                Bundle extraBundle = entity.getExtraBundle();
                // Without an extra bundle, a schedule card shows only its description.
                if (extraBundle != null) {

                    // The ask-road button appears only when the bundle holds a non-empty URL under
                    // this key, and a tap opens that URL through GSH5Util.
                    final String askRoadUrl = extraBundle.getString("KEY_ASK_ROAD_CARD", null);
                    if (!TextUtils.isEmpty(askRoadUrl)) {
                        askRoadLayout.setVisibility(View.VISIBLE);
                        askRoadLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GSH5Util.goByHybirdUrl(context, null, askRoadUrl);
                            }
                        });
                    }

                    // == 用车 == begin
                    String extra = extraBundle.getString("KEY_USE_CARS", null);
                    // The text is parsed as a generic JSON array first, then as typed entries. The
                    // use-car button appears only when there is at least one entry.
                    if (!TextUtils.isEmpty(extra) && JSON.parseArray(extra) != null) {

                        List<ToScheduleMapAction.UseCar> useCarList = JSON.parseArray(extra, ToScheduleMapAction.UseCar.class);
                        if (useCarList != null && useCarList.size() > 0) {
                            useCarLayout.setVisibility(View.VISIBLE);
                            useCarLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                        }
                    }
                    // == 用车 == end
                }

            }
            break;


            default:
                break;
        }

        //第二行逻辑：
        //如果价格和等级和营业时间都为空,那整个"第二行版块"也就不显示
        if (!((priceTV.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(priceTV.getText().toString().trim()))
                ||(levelTV.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(levelTV.getText().toString().trim()))
                ||(openTimeTV.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(openTimeTV.getText().toString().trim()))
        )) {
            // The row is hidden unless price, level or opening time is visible with non-blank
            // text. For example, a hotel with an empty price and an empty level has no opening
            // time, so its row is hidden even though its branch showed it.
            priceTypeLayout.setVisibility(View.GONE);
        }



        // The navigation area logs "map_guide" and then starts navigation to this card's entity.
        daoHangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_guide");
                holder.startNavigation(entity);
            }
        });

        // A tap anywhere else on the card logs "map_card" and opens the entity's detail for the
        // current map processor.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_card");

                GSMapItemBIZEntity.goToDetailFromBottomCard(
                        context,
                        holder.getMapProcessor(),
                        entity);
            }
        });


        // The adapter depends on this call, because instantiateItem does not add the view itself.
        container.addView(itemView);

        return itemView;
    }


    /**
     * 评分和距离
     */
    public static void setScoreAndDistance(TextView tv,String score,String distance) {

        if(TextUtils.isEmpty(distance)){
            distance = "";
        }
        // The score is followed by a space only when it is present. For example, "4.5" and "1.2km"
        // give "4.5 1.2km", and if both are empty the view is hidden.
        String append = !TextUtils.isEmpty(score)?  score + " ":"";
        String str  = append + distance;
        setTextOrHide(tv, str);
    }

    public static void setPrice(TextView priceTV, String price) {
        // A null view is ignored.
        if(priceTV != null){
            if (TextUtils.isEmpty(price)) {
                priceTV.setText("");
                priceTV.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(price);
                // Only the first "起" is shrunk to 10dp, so "¥100起" shows its last character
                // smaller.
                if (price.contains("起")) {
                    int startIndex = price.indexOf("起");
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(10, true), startIndex, startIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 设置指定位置textview的样式
                }
                priceTV.setText(spannableStringBuilder);
                priceTV.setVisibility(View.VISIBLE);
            }
        }

    }




    /**
     * 分数和评论
     * 具体显示为:
     * (分数 + 评论)
     * (分数)
     * (评论)
     * (空)
     *
     * @param tvCommentCount 显示的textview
     * @param score          4.1 分   or 没有
     * @param commentCount   评论数 或者 0
     */
    public static void setScoreAndCommentCount(TextView tvCommentCount, String score, String commentCount) {
        if (tvCommentCount == null) {
            return;
        }

        if (TextUtils.isEmpty(score)) {
            score = "";
        }

        if (TextUtils.isEmpty(commentCount)) {
            commentCount = "";
        }

        // An empty or non-numeric count becomes -1.
        int commentCountInt = StringUtil.toInt(commentCount, -1);

        //分数没有"分"时加上"分"
        if (!TextUtils.isEmpty(score) && !score.contains("分")) {
            // "4.1" becomes "4.1分", while "4.1分" is left unchanged.
            score = score + "分";
        }


        if (!TextUtils.isEmpty(commentCount)) {
            // A count of "0", or one that does not parse, shows as "暂无点评". An empty count stays
            // empty.
            if (commentCountInt <= 0) {
                commentCount = "暂无点评";
            } else {


                // With a score the result reads "4.1分(12条点评)". Without a score it reads "12条点评".
                if (!TextUtils.isEmpty(score)) {
                    //有分数
                    commentCount = "(" + commentCount + "条点评)";
                } else {
                    //无分数: commentCount直接用,无括号
                    commentCount = commentCount + "条点评";
                }


            }
        }

        // When both parts are empty, the view is hidden.
        setTextOrHide(tvCommentCount, score + commentCount);
    }



    /**
     * 设置text或者隐藏
     * @param tv 文字的view
     * @param text 文字
     */
    public static void setTextOrHide(TextView tv, String text) {
        if(tv != null){
            if (TextUtils.isEmpty(text)) {
                tv.setText("");
                tv.setVisibility(View.GONE);
            } else {
                // Whitespace-only text passes the empty check and is trimmed to "", which leaves a
                // visible but blank view. The second-row check in createItemView trims, so it
                // treats such a view as empty.
                tv.setText(text.trim());
                tv.setVisibility(View.VISIBLE);
            }
        }
    }
}
