/*
 * Binds each entry of the owning fragment's comments list to a list row. A row shows the POI name
 * with a type icon or airline logo, star rating, date, text, price or suggested play time, a
 * pending-review label and a strip of photo thumbnails. Rows are recycled through a
 * CommentViewHolder2 kept in the view's tag, so each bind overwrites the fields an earlier item
 * may have set. Listeners built on each bind capture that row's item. A photo tap opens the image
 * viewer, and a header tap routes by resource type through MyCommetListFragment.poiTypeMap. On
 * another user's list, the helpful button sends a request and raises the count locally.
 */
package ctrip.android.destination.view.gshome.mygs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictCommentUserfulAddResponse;
import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.business.districtEx.model.SightCommentItemModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.comment.CommentPicAdapter;
import ctrip.android.destination.view.comment.GSCommentImageFragment;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.transport.factory.DetailFragment;
import ctrip.android.destination.view.transport.manager.DetailFragmentManager;
import ctrip.android.destination.view.transport.model.JumperModel;
import ctrip.android.destination.view.util.GSDateUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.view.svg.SVGImageView;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Reads the fragment's comments list directly rather than keeping a copy, so the fragment must
 * call notifyDataSetChanged after changing that list or the count and rows go stale.
 */
class CommentListAdapter extends BaseAdapter {
    /**
     * Source of the comments list, isOtherUser, buildPriceText and the activity used for
     * resources, icons and navigation.
     */
    final MyCommetListFragment fragment;

    CommentListAdapter(MyCommetListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return this.fragment.comments.size();
    }

    @Override
    public Object getItem(int i) {
        return this.fragment.comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot in the list, not a particular
        // comment.
        return i;
    }

    /**
     * A null view is inflated and its subviews are cached in a new holder stored as the tag, while
     * a recycled view hands back its holder from the tag. Every later step then overwrites the
     * holder's views from the item at position i.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        CommentViewHolder2 commentViewHolder2;
        if (view == null) {
            CommentViewHolder2 newHolder = new CommentViewHolder2(this.fragment);
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // resolved against the list.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dest_gs_comment_mylist, null);
            newHolder.titleText = (TextView) view.findViewById(R.id.title);
            newHolder.ratingBar = (RatingBar) view.findViewById(R.id.ratting);
            newHolder.likeText = (TextView) view.findViewById(R.id.price_text);
            newHolder.dateText = (TextView) view.findViewById(R.id.date);
            newHolder.contentText = (TextView) view.findViewById(R.id.content);
            newHolder.photoList = (HorizontalListView) view.findViewById(R.id.photos_gv);
            // A focusable child in a list row would take focus and block the list's item clicks.
            // As an indicator the bar also ignores touches, so it only displays item.star.
            newHolder.ratingBar.setFocusable(false);
            newHolder.ratingBar.setIsIndicator(true);
            newHolder.replyText = (TextView) view.findViewById(R.id.auth_view);
            newHolder.nameText = (TextView) view.findViewById(R.id.btn_good);
            newHolder.svgIcon = (SVGImageView) view.findViewById(R.id.logo);
            newHolder.avatarImage = (ImageView) view.findViewById(R.id.x_logo);
            view.setTag(newHolder);
            commentViewHolder2 = newHolder;
        } else {
            CommentViewHolder2 recycledHolder = (CommentViewHolder2) view.getTag();
            commentViewHolder2 = recycledHolder;
        }
        // Fetched on every bind, and the listeners below capture this final reference, which is
        // why they are rebuilt each time the row is bound.
        final SightCommentItemModel item = fragment.comments.get(i);

        // 景点,演出的时候不展示人均,没有均消关闭人均
        if (item.resourceType == 3) {
            // Type 3 (RESTAURANT in poiTypeMap) shows the average price, and buildPriceText
            // returns empty text for "0", so an averagePrice of 0 leaves the label blank. Other
            // types show the suggested play time, or clear the label so a recycled row does not
            // keep old text.
            commentViewHolder2.likeText.setText(this.fragment.buildPriceText("" + item.averagePrice, false));
        } else {
            if (!StringUtil.emptyOrNull(item.playTime)) {
                commentViewHolder2.likeText.setText("建议游玩" + item.playTime);
            } else {
                commentViewHolder2.likeText.setText("");
            }
        }
        commentViewHolder2.nameText.setText("有用" + String.valueOf(item.validCount));

        //有用的动画邓然更新
        final  Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.dest_anim_userful);
        final TextView animationView =(TextView)view.findViewById(R.id.animation);

        // 有用的状态显示
        if (item.userIsValid) {
            commentViewHolder2.nameText.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            commentViewHolder2.nameText.setOnClickListener(null);
        } else {
            // Only on another user's list does the unmarked button get a new click listener; on
            // the user's own list it gets the background but no listener here.
            commentViewHolder2.nameText.setBackgroundResource(R.drawable.gs_round_corner_1dp);
            //添加自己点评的标示之后,自己的点评没有用的点击
            if(this.fragment.isOtherUser){
            //OnClickListener logic : 1.Add request logic 2.Set button status is valid. (No reload list)
            commentViewHolder2.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TraceUtil.logCode("c_conmments_helpful");
                    // request logic
                    DestinationSender.getDistrictLinkedSender().sendCommentUserfulAdd(new ResponseCallback<DistrictCommentUserfulAddResponse>() {
                        @Override
                        public void onSuccess(DistrictCommentUserfulAddResponse districtCommentUserfulAddResponse) {
                            handleResponse(districtCommentUserfulAddResponse);
                        }

                        public void handleResponse(DistrictCommentUserfulAddResponse districtCommentUserfulAddResponse) {
                            //点击成功更新本地UI
                            item.userIsValid = true;
                        }

                        @Override
                        public void onFail(int i, ResponseModel responseModel) {

                        }
                    }, item.commentId);
                    //有用的动画
                    animationView.setVisibility(View.VISIBLE);
                    // The animation starts at once, while the request is still pending.
                    animationView.startAnimation(animation);
                    // The Handler is created inside a click callback on the main thread, so the
                    // runnable runs there after 600 ms. view is the clicked button, whose own id
                    // is btn_good, so findViewById returns the button itself. The pre-increment
                    // changes the model first: a validCount of 12 becomes 13 and the label reads
                    // 有用13.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            TextView textView =(TextView)view.findViewById(R.id.btn_good);
                            textView.setText("有用"+  ++item.validCount);
                            item.userIsValid = true;
                            animationView.setVisibility(View.GONE);
                        }
                    }, 600);
                    //点击按钮点点点评之后,按钮不能被再次点击
                        view.setOnClickListener(null);
                }
            });
        }}
        // publishStatus 1 shows the 待审核 label in replyText. Any other value hides it, which also
        // clears the label left on a recycled row.
        if (item.publishStatus == 1) {
            commentViewHolder2.replyText.setVisibility(View.VISIBLE);
            commentViewHolder2.replyText.setText("待审核");
        } else {
            commentViewHolder2.replyText.setVisibility(View.GONE);
        }

        commentViewHolder2.titleText.setText(item.poiName);
        commentViewHolder2.dateText.setText(GSDateUtil.normalizeDate(DateUtil.getShowWeekByDate5(item.commentTime)));
        commentViewHolder2.contentText.setText(item.commentContent);
        commentViewHolder2.ratingBar.setRating(item.star);
        // Reset to the icon layout on each bind, since case 10 below swaps the icon for the avatar
        // image and the row may be reused for another type.
        commentViewHolder2.svgIcon.setVisibility(View.VISIBLE);
        commentViewHolder2.avatarImage.setVisibility(View.GONE);


        int resourceType = item.resourceType;
        // Codes 0 to 8 each pick one icon, in the same order as poiTypeMap. Code 10 has no map
        // entry and shows the airline logo for item.airlineCode instead of an icon.
        switch (resourceType) {
            case 0:
                commentViewHolder2.svgIcon.setSvgSrc(R.raw.dest_gs_s_poi, this.fragment.getActivity());
                break;
            case 1:
                commentViewHolder2.svgIcon.setSvgSrc(R.raw.dest_gs_s_shop, this.fragment.getActivity());
                break;
            case 2:
                commentViewHolder2.svgIcon.setSvgSrc(R.raw.dest_suggest_joy, this.fragment.getActivity());
                break;
            case 3:
                commentViewHolder2.svgIcon.setSvgSrc(R.raw.dest_gs_s_food, this.fragment.getActivity());
                break;
            case 4:
                commentViewHolder2.svgIcon.setSvgSrc(R.raw.dest_gs_s_fly, this.fragment.getActivity());
                break;
            case 5:
                commentViewHolder2.svgIcon.setSvgSrc(R.raw.dest_gs_s_boat, this.fragment.getActivity());
                break;
            case 6:
                commentViewHolder2.svgIcon.setSvgSrc(R.raw.dest_gs_s_train, this.fragment.getActivity());
                break;
            case 7:
                commentViewHolder2.svgIcon.setSvgSrc(R.raw.dest_gs_s_bus, this.fragment.getActivity());
                break;
            case 8:
                commentViewHolder2.svgIcon.setSvgSrc(R.raw.dest_gs_s_hotel, this.fragment.getActivity());
                break;
            case 10:
                commentViewHolder2.svgIcon.setVisibility(View.GONE);
                commentViewHolder2.avatarImage.setVisibility(View.VISIBLE);
                // The logo address is built by inserting airlineCode into a fixed path template,
                // and the image is loaded through ImageLoaderHelper.
                ImageLoaderHelper.displaySmallImage(commentViewHolder2.avatarImage, String.format("http://pic.cdn.example/flight_intl/airline_logo/32/%s.png", item.airlineCode));
                break;
        }
        // setCompoundDrawables draws with the drawable's current bounds, so the 10 dp square
        // bounds must be set first, or the arrow has zero size.
        Drawable drawable = this.fragment.getActivity().getResources().getDrawable(2130838514);
        drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(10.0f), DeviceInfoUtil.getPixelFromDip(10.0f));
        commentViewHolder2.titleText.setCompoundDrawables(null, null, drawable, null);
        commentViewHolder2.titleText.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(5.0f));
        // A new picture adapter is built on every bind, so the thumbnails always belong to the
        // current item.
        CommentPicAdapter commentPicAdapter = new CommentPicAdapter(this.fragment.getActivity());
        commentPicAdapter.setIssmall(true);
        commentPicAdapter.setShowPicNum(7.0d);
        // Holds the same ImageInfo objects as the picture adapter, in the same order, so a tapped
        // position i indexes this list directly in the image viewer.
        final ArrayList arrayList = new ArrayList();
        for (DistrictPictrueItemModel districtPictrueItemModel : item.commentPictruesList) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.allPath = districtPictrueItemModel.pictrueUrl;
            imageInfo.thumbPath = districtPictrueItemModel.tinyPictrueUrl;
            commentPicAdapter.add(imageInfo);
            arrayList.add(imageInfo);
        }
        // With no pictures the adapter is set to null, so a recycled row drops the previous
        // comment's thumbnails.
        if (item.commentPictruesList.size() > 0) {
            commentViewHolder2.photoList.setAdapter(commentPicAdapter);
            commentViewHolder2.photoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Taps on type 8 comments are logged as hotel photo taps first. Every tap then
                // opens the image viewer at index i over arrayList.
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    if (item.resourceType==8) {
                        TraceUtil.logCode("c_comments_hotel_photo");
                    }
                    GSCommentImageFragment.goWithActivity(CommentListAdapter.this.fragment, i, arrayList, false);
                }
            });
        } else {
            commentViewHolder2.photoList.setAdapter(null);
        }
        ((View) commentViewHolder2.titleText.getParent()).setOnClickListener(new View.OnClickListener() {
            // Tapping the title's parent opens the POI unless isFastDoubleClick reports a repeat
            // tap. poiType comes from poiTypeMap by resourceType. SHIP and BUS open an in-app
            // detail fragment, AIRPORT and TRAIN format poiId into their H5 URLs, HOTEL opens a
            // hotel deep link, and every other value goes to PoiDetailActivity.
            public void onClick(View view) {
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    if (item.resourceType == 8) {
                        TraceUtil.logCode("c_comments_hotel_entry");
                    } else {
                        TraceUtil.logCode("c_POI_entry");
                    }
                    PoiType poiType = MyCommetListFragment.poiTypeMap.get(item.resourceType);
                    if (poiType == PoiType.SHIP || poiType == PoiType.BUS) {
                        // This local named fragment hides the adapter's field, which is why the
                        // next line reaches the list fragment as CommentListAdapter.this.fragment.
                        DetailFragment fragment = DetailFragmentManager.getInstance().getFragment(new JumperModel(item.poiId, poiType.suggestResourceType, item.poiName));
                        CtripFragmentExchangeController.addFragment(CommentListAdapter.this.fragment.getActivity().getSupportFragmentManager(), fragment, null);
                    } else if (poiType == PoiType.AIRPORT) {
                        GSH5Util.openUrl(CommentListAdapter.this.fragment.getActivity(), String.format(GSH5Url.AIRPORT_DETAIL_URL, item.poiId), "");
                    } else if (poiType == PoiType.TRAIN) {
                        GSH5Util.openUrl(CommentListAdapter.this.fragment.getActivity(), String.format(GSH5Url.TRAIN_DETAIL_URL, item.poiId), "");
                    }else if (PoiType.HOTEL == poiType){
                        // Check-in is the current date and check-out the next date from DateUtil,
                        // with poiId as hotelId and businessSubType filling the %d data type;
                        // poiName is passed as the last argument.
                        GSH5Util.openUrl(CommentListAdapter.this.fragment.getActivity(),
                                String.format("travelapp://wireless/InlandHotel?checkInDate=%s&checkOutDate=%s&hotelId=%s&hotelDataType=%d&isBeforeDawn=0&isFromWiseList=0",DateUtil.getCurrentDate(),DateUtil.getNextDate(),item.poiId,item.businessSubType), item.poiName);
                }else
                    {
                        PoiDetailActivity.openPoiDetail(CommentListAdapter.this.fragment.getActivity(), item.poiId, item.poiName, poiType);
                    }
                }
            }
        });
        // Airline rows (type 10) remove the header listener set above and clear the arrow
        // drawable, which only works because this runs after both were set. Other types restore
        // the regular header background, since a recycled row may still carry the type-10 one.
        if (item.resourceType == 10) {
            ((View) commentViewHolder2.titleText.getParent()).setOnClickListener(null);
            commentViewHolder2.titleText.setCompoundDrawables(null, null, null, null);
            ((View) commentViewHolder2.titleText.getParent()).setBackgroundResource(2130838894);
        } else {
            ((View) commentViewHolder2.titleText.getParent()).setBackgroundResource(2130838891);
        }
        return view;
    }
}
