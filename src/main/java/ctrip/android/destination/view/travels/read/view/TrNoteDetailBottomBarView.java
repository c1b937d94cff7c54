/*
 * Drives the bottom bar of a travel-note detail screen: it sets up clicks for the route, collect,
 * comment, image-quality and tip-dismiss views, adds a footer to the note list, and fills the bar
 * from a DistrictJournalDetailSearchResponse. The constructor binds views through initViews and
 * may start an asynchronous ping whose result lands in networkStatus. setData or refreshData must
 * then be called to show the comment count, route state, collect state, reading type and any
 * slow-network tip. Collecting goes through a login check and a network request; on success it
 * changes the same response object and sends a broadcast asking web pages to refresh.
 * Image-quality choices are saved through TrNoteSharedPreferencesHelper and make the home view
 * rebuild its adapter.
 */
package ctrip.android.destination.view.travels.read.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictCollectionAddResponse;
import ctrip.android.destination.business.districtEx.DistrictCollectionDeleteResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.sender.destination.help.ItineraryHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.common.ReqCallback;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.travels.cenum.NetworkPingStatus;
import ctrip.android.destination.view.travels.cenum.TravelsReadingType;
import ctrip.android.destination.view.travels.helper.ImageTypeSwitchDialog;
import ctrip.android.destination.view.travels.helper.TrNoteJumpHelper;
import ctrip.android.destination.view.travels.helper.TrNoteSharedPreferencesHelper;
import ctrip.android.destination.view.travels.helper.TrNoteUiHelper;
import ctrip.android.destination.view.travels.model.DetailViewModel;
import ctrip.android.destination.view.travels.read.TrNoteCommentListActivity;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.util.GSNetworkStateChecker;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.PinnedSectionListView;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.business.comm.HostPinger;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;

/**
 * Acts as the single click listener for every tappable view in the bar and sorts clicks by view id
 * in onClick.
 */
public class TrNoteDetailBottomBarView implements View.OnClickListener
{

    private View parentView;

    private View routeView;
    private TextView routeText;
    private ImageView routeIcon;
    private ImageView collectIcon;
    private ImageView imageTypeIcon;
    private TextView collectText;
    private TextView commentCountText;
    /**
     * Package-private so the image-type dialog callback can update the label after a new reading
     * type is chosen.
     */
    TextView imageTypeText;
    private View guideView;
    private PinnedSectionListView listView;
    /**
     * Replaced on every setData call; the collect and comment handlers read whichever response was
     * stored last.
     */
    private DistrictJournalDetailSearchResponse journalResponse;
    private View footerView;
    private DetailViewModel detailModel;
    private LinearLayout imageTypeLayout;
    private View iKnowView;
    private View tipView;
    private TextView tipText;
    private View commentNumberLayout;
    private TrNoteDetailCoverView coverView;
    /**
     * Stays PING_INVALID until the asynchronous ping callback runs, or is set to PING_2G at once
     * on a 2G connection.
     */
    NetworkPingStatus networkStatus = NetworkPingStatus.PING_INVALID;
    /**
     * Kept from the constructor and used by refreshData as the view mode whenever the response
     * passes its journal-id test.
     */
    private int defaultType;
    /**
     * Set once in the constructor; when false, showNetworkTip never shows a tip for this bar.
     */
    private boolean needNetworkCheck;
    private LayoutInflater inflater;
    /**
     * Package-private owner screen, used as the Context for dialogs, toasts, login, comment-list
     * launch and the refresh broadcast.
     */
    TrNoteDetailHomeView homeView;

    /**
     * The views are bound here, before any data arrives, so setData can touch them later; listView
     * must be non-null because initViews adds a footer to it.
     */
    public TrNoteDetailBottomBarView(TrNoteDetailHomeView context, View bottomBar, int type, DistrictJournalDetailSearchResponse journalResponse, PinnedSectionListView listView, DetailViewModel detailModel, TrNoteDetailCoverView coverView)
    {
        assert context != null && bottomBar != null;
        this.homeView = context;
        this.parentView = bottomBar;
        this.journalResponse = journalResponse;
        this.defaultType = type;
        this.listView = listView;
        this.detailModel = detailModel;
        this.coverView = coverView;
        this.inflater = context.getLayoutInflater();
        initViews();
        long timeStamp = TrNoteSharedPreferencesHelper.getTimestamp();
        // re-check the network speed if the last check is more than 12 hours old or has never happened
        if ((System.currentTimeMillis() - timeStamp) / (1000 * 60 * 60) > 12 ||

                timeStamp == 0)
        {
            needNetworkCheck = true;
            checkNetworkSpeed();
        }
        else
        {
            needNetworkCheck = false;
        }


    }

    /**
     * Only binds views and attaches listeners; no data is shown until setData runs.
     */
    public void initViews()
    {
        footerView = this.inflater.inflate(R.layout.dest_gs_tavel_note_footer, null);
        // The footer is added to the list passed in, not to the bar, so it appears after the note
        // content.
        listView.addFooterView(footerView);
        guideView = parentView.findViewById(R.id.button_guide_all);
        routeView = parentView.findViewById(R.id.route_view);
        routeText = (TextView) parentView.findViewById(R.id.route_tv);
        routeView.setOnClickListener(this);
        parentView.findViewById(R.id.collect_view).setOnClickListener(this);
        parentView.findViewById(R.id.comment_view).setOnClickListener(this);
        imageTypeLayout = (LinearLayout) parentView.findViewById(R.id.imageType_view);
        imageTypeLayout.setOnClickListener(this);
        routeIcon = (ImageView) parentView.findViewById(R.id.route_iv);
        imageTypeIcon = (ImageView) parentView.findViewById(R.id.imageType_iv);
        imageTypeText = (TextView) parentView.findViewById(R.id.imageType_tv);
        collectText = (TextView) parentView.findViewById(R.id.collect_tv);
        commentNumberLayout = parentView.findViewById(R.id.comment_number_layout);
        commentCountText = (TextView) parentView.findViewById(R.id.comment_number_tv);
        collectIcon = (ImageView) parentView.findViewById(R.id.collect_iv);
        iKnowView = parentView.findViewById(R.id.i_know);
        iKnowView.setOnClickListener(this);
        tipView = parentView.findViewById(R.id.tip_view);
        tipText = (TextView) parentView.findViewById(R.id.tip_text);


    }

    /**
     * On 2G the ping is skipped and the slowest bucket is set straight away; otherwise the bucket
     * is filled in later by the ping callback.
     */
    private void checkNetworkSpeed()
    {

        // The network type name is compared with the literal "2G"; any other name, including a
        // null one, leads to a ping.
        if(!"2G".equals(GSNetworkStateChecker.getNetworkTypeName()))
        {


            TrNoteUiHelper.pingHostAsync("m.travelsite.example",
                    new HostPinger.HostPingFinishedListener()
                    {
                        @Override
                        public void onHostPingFinished(String host, float delayTime)
                        {
                            // The delay in milliseconds is sorted into buckets: 150 gives
                            // PING_200, 300 gives PING_200_500, 800 gives PING_500, and 0 or a
                            // negative value gives PING_INVALID.
                            if (delayTime > 0f && delayTime < 200f)
                            {
                                networkStatus = NetworkPingStatus.PING_200;
                            }
                            else if (delayTime > 200f && delayTime < 500f)
                            {
                                networkStatus = NetworkPingStatus.PING_200_500;
                            }
                            else if (delayTime > 500f)
                            {
                                networkStatus = NetworkPingStatus.PING_500;
                            }
                            else
                            {
                                networkStatus = NetworkPingStatus.PING_INVALID;
                            }

                        }
                    }

            );
        }
        else
        {
            networkStatus = NetworkPingStatus.PING_2G;
        }
    }

    /**
     * Returns the negation of ItineraryHelper.isPositive, so it is true exactly when that helper
     * reports the id as not positive.
     */
    private static boolean isValidJournalId(int journalId)
    {
        return !ItineraryHelper.isPositive(journalId);
    }

    /**
     * Public entry that always passes view mode 2, whatever defaultType holds.
     */
    public void setData(DistrictJournalDetailSearchResponse journalResponse, DetailViewModel detailModel)
    {
        setData(journalResponse, detailModel, 2);
    }

    public void refreshData(DistrictJournalDetailSearchResponse journalResponse, DetailViewModel detailModel)
    {
        // A null response, or one whose id makes isValidJournalId true, gives mode 2; otherwise
        // the mode given to the constructor is used.
        int viewMode =journalResponse== null|| isValidJournalId(journalResponse.journalId)?
                2 : defaultType;
        setData(journalResponse, detailModel, viewMode);
    }

    private void setData(DistrictJournalDetailSearchResponse journalResponse, DetailViewModel detailModel ,final int viewMode)
    {
        // A null model keeps the previous one, while the response is always replaced, so
        // journalResponse must be non-null here because its fields are read at once.
        if(detailModel != null)
        {
            this.detailModel = detailModel;
        }
        this.journalResponse = journalResponse;
        updateRouteInfo(this.journalResponse);
        updateCollectState(this.journalResponse.hasCollection);
        updateReadingType();
        // Because the ping runs asynchronously, networkStatus may still be PING_INVALID at this
        // point, and then no tip shows until setData runs again.
        showNetworkTip(networkStatus);
        // Reads the home view's static view mode, not the viewMode argument; the guide view is
        // only ever made visible here, never hidden.
        if (2 != TrNoteDetailHomeView.getViewMode() )
        {
            this.guideView.setVisibility(View.VISIBLE);
        }
    }

    private void updateRouteInfo(DistrictJournalDetailSearchResponse journalResponse)
    {
        // A count of zero hides the count badge; any other count is formatted by
        // TrNoteUiHelper.formatCappedTo999 before display.
        if (journalResponse.commentCount == 0)
        {
            commentNumberLayout.setVisibility(View.GONE);
        }
        else
        {
            commentCountText.setText(TrNoteUiHelper.formatCappedTo999(journalResponse.commentCount));
        }
        // With no route nodes the route entry is greyed and disabled, so onClick never receives
        // route_view for this note.
        if (journalResponse.nodeList.isEmpty())
        {
            routeText.setText("无行程");
            routeText.setTextColor(Color.parseColor("#cccccc"));
            routeIcon.setImageResource(R.drawable.gs_tr_note_route_unclick);
            routeView.setEnabled(false);
        }
    }

    /**
     * Only sets the icon and label; the flag itself lives on the response and is changed by the
     * collect request callbacks.
     */
    private void updateCollectState(boolean hasCollection)
    {
        if (hasCollection)
        {
            collectIcon.setImageResource(R.drawable.gs_tr_note_collected);
            collectText.setText("已收藏");
        }
        else
        {
            collectIcon.setImageResource(R.drawable.gs_tr_note_collect_normal);
            collectText.setText("收藏");
        }
    }

    /**
     * Lets the owner update the badge text, for example after comments change, using the same
     * formatting as updateRouteInfo.
     */
    public void setCommentCount(int count)
    {
        String tv = TrNoteUiHelper.formatCappedTo999(count);
        commentCountText.setText(tv);
    }

    /**
     * Maps the stored reading-type value to its enum and shows the enum's typeName as the
     * image-type label.
     */
    private void updateReadingType()
    {

        TravelsReadingType type = TravelsReadingType.getReadingTypeByValue(TrNoteSharedPreferencesHelper
                .getReadingType());
        imageTypeText.setText(type.typeName);
    }

    private void showNetworkTip(NetworkPingStatus status)
    {

        // Only a bar whose constructor found the last check over 12 hours old, or never done, can
        // show a tip.
        if(needNetworkCheck)
        {
            String tip = "";
            switch (status)
            {
                // PING_200_500 suggests normal quality, PING_2G and PING_500 suggest no-image
                // mode, and PING_200 or PING_INVALID leave the tip empty so nothing is shown.
                case PING_200_500:
                    tip = "您的网速较慢，建议切换为普通画质";
                    break;
                case PING_2G:
                case PING_500:
                    tip = "您的网速很慢，建议切换为无图模式";
                    break;
                default:
                    break;
            }

            if(!TextUtils.isEmpty(tip))
            {
                tipView.setVisibility(View.VISIBLE);
                tipText.setText(tip);
            }
        }

    }


    @Override
    public void onClick(View view)
    {
        // A fast repeat tap is dropped before the view id is read, so no handler runs twice for
        // one double tap.
        if (CheckDoubleClick.isFastDoubleClick())
        {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.route_view)
        {

            TraceUtil.logCode("c_schedule");
            // A new jump helper is built on each tap from the current list, model and response, so
            // it reflects the latest setData call.
            TrNoteJumpHelper jumpHelper =
                    new TrNoteJumpHelper(homeView, listView, detailModel, journalResponse);
            jumpHelper.showJumpDialog();
        }
        else if (viewId == R.id.imageType_view)
        {
            // Opening the quality dialog also dismisses the slow-network tip, since that tip
            // points the user to this control.
            if (tipView.getVisibility() == View.VISIBLE)
            {
                tipView.setVisibility(View.GONE);
            }
            // The dialog starts on the currently saved reading type, mapped back to its enum.
            ImageTypeSwitchDialog dialog = new ImageTypeSwitchDialog(homeView,
                    TravelsReadingType.getReadingTypeByValue(TrNoteSharedPreferencesHelper.getReadingType()), new ImageTypeSwitchDialog.switchImageTypeCallback()

            {
                @Override
                public void onImageTypeSelected(TravelsReadingType which)
                {
                    /**保存阅读高低画质设置并记录时间戳**/
                    TrNoteSharedPreferencesHelper.saveReadingType(which.type);
                    TrNoteSharedPreferencesHelper.saveTimestamp();
                    // After saving, the home view rebuilds its adapter so the list is drawn again
                    // under the new reading type.
                    if (homeView != null)
                    {
                        homeView.rebuildAdapter();
                    }
                    imageTypeText.setText(which.typeName);
                    // Each reading type logs its own trace code; any other value logs nothing.
                    switch (which)
                    {
                        case READING_TYPE_HIGH_PIC:
                            TraceUtil.logCode("c_highpic");
                            break;
                        case READING_TYPE_COMMON_PIC:
                            TraceUtil.logCode("c_nomarlpic");
                            break;
                        case READING_TYPE_NO_PIC:
                            TraceUtil.logCode("c_more_word");
                            break;
                        default:
                            break;

                    }


                }
            });
            dialog.show();

        }
        else if (viewId == R.id.collect_view)
        {
            TraceUtil.logCode("c_collect");
            toggleCollect(this.journalResponse);
        }
        else if (viewId == R.id.comment_view)
        {
            TraceUtil.logCode("c_comments");
            // Opens the comment list with the stored journal id and comment count.
            TrNoteCommentListActivity.startWithCommentCount(homeView, this.journalResponse.journalId,
                    this.journalResponse.commentCount, false);
        }
        else if (viewId == R.id.i_know)
        {
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * Members toggle right away based on response.hasCollection; a null response is ignored.
     */
    public void toggleCollect(final DistrictJournalDetailSearchResponse response)
    {
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin)
        {
            if (null != response)
            {
                if (response.hasCollection)
                {
                    cancelCollect(response);
                }
                else
                {
                    addCollect(response);
                }
            }
        }
        else
        {
            // Non-members are sent to login, and on RESULT_OK the method calls itself again with
            // the same response, so the toggle goes on after login; any other result drops the
            // tap.
            LoginHelper.startLogin(homeView, new ActivityStarter.OnActivityResultCallback()
            {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data)
                {
                    if (resultCode == Activity.RESULT_OK) // 登录成功
                    {
                        toggleCollect(response);
                    }
                }
            });
        }
    }

    private void cancelCollect(final DistrictJournalDetailSearchResponse response)
    {

        // The response object is captured, so the success path changes the caller's instance,
        // which is usually the one stored in journalResponse.
        DestinationSender.getDistrictLinkedSender().uncollectDistrict(
                new ReqCallback(homeView)
                {
                    @Override
                    public void onReqSuccess(Object responseObject)
                    {
                        handleCancelResult((DistrictCollectionDeleteResponse) responseObject);
                    }

                    public void handleCancelResult(DistrictCollectionDeleteResponse responseObject)
                    {
                        // Only code 0 counts as success; any other code, like a failed request,
                        // only shows the failure toast and leaves the flag and count unchanged.
                        if (responseObject.code == 0)
                        {

                            refreshWebView();
                            Toast.makeText(homeView, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            // The count and flag are changed locally, so the next toggle chooses
                            // add instead of cancel without fetching the note again.
                            response.collectionCount--;
                            response.hasCollection = false;
                            updateCollectState(response.hasCollection);
                        }
                        else
                        {
                            Toast.makeText(homeView, "取消收藏失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReqFail(int code, String message)
                    {
                        Toast.makeText(homeView, "取消收藏失败", Toast.LENGTH_SHORT).show();

                    }

                }, response.districtId, response.journalId, 7, BusinessController.getAttribute(CacheKeyEnum.user_id));
    }

    private void addCollect(final DistrictJournalDetailSearchResponse response)
    {

        // Mirrors cancelCollect but calls collectDistrict; the district id here is read from the
        // stored journalResponse, while the journal id comes from the argument.
        DestinationSender.getDistrictLinkedSender().collectDistrict(
                new ReqCallback(homeView)
                {
                    @Override
                    public void onReqSuccess(Object responseObject)
                    {
                        handleAddResult((DistrictCollectionAddResponse) responseObject);

                    }

                    public void handleAddResult(DistrictCollectionAddResponse responseObject)
                    {
                        // On code 0 the count goes up by one and the flag is set, so the next tap
                        // will cancel.
                        if (responseObject.code == 0)
                        {
                            refreshWebView();
                            Toast.makeText(homeView, "收藏成功,可到“我的-攻略收藏”中查看", Toast.LENGTH_SHORT).show();
                            response.collectionCount++;
                            response.hasCollection = true;
                            updateCollectState(response.hasCollection);
                        }
                        else
                        {
                            Toast.makeText(homeView, "收藏失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReqFail(int code, String message)
                    {
                        Toast.makeText(homeView, "收藏失败", Toast.LENGTH_SHORT).show();

                    }

                }, journalResponse.districtId, response.journalId, 7, BusinessController.getAttribute(CacheKeyEnum.user_id));
    }


    /**
     * Sends a broadcast with the action "update web view" from the home view; only receivers
     * registered for that exact action string react.
     */
    final void refreshWebView()
    {
        // 触发web页面刷新
        Intent intent = new Intent();
        intent.setAction("update web view");
        homeView.sendBroadcast(intent);
    }

}
