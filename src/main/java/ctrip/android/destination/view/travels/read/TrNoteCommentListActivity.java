/*
 * Shows the paged comment list of one travel note and lets the user post a new comment or reply to
 * an existing one. onCreate reads the note id, expected count and keyboard flag from the Intent,
 * wires up the list, loading view and edit box, then requests page 1. loadComments merges each
 * page into the shared comments list that CommentListAdapter displays, and updates commentCount
 * and pageIndex. The send button runs submitComment, which goes through login if needed and then
 * calls replyComment or addComment depending on isReplying. A successful post clears the box,
 * returns commentCount + 1 to the caller as NEW_COMMENT_COUNT and reloads page 1.
 */
package ctrip.android.destination.view.travels.read;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalCommentAddResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalCommentReplyResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalCommentSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictJournalCommentItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictMyJournalItemModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.ReqCallback;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.InTestUtil;
import ctrip.android.destination.view.util.KeyboardUtil;
import ctrip.android.destination.view.util.TraceCode;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripCircleImageView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.cache.ApplicationCache;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class TrNoteCommentListActivity extends GSBaseActivity {
    View noContentView;
    private FrameLayout4Loading loadingView;
    protected CtripBottomRefreshListView commentListView;
    CommentListAdapter adapter;
    /**
     * Positive after onCreate; a missing or non-positive NOTE_ID extra throws before any view is
     * built.
     */
    private int noteId; // 游记id
    /**
     * When true, every successful search response, including an empty one, opens the soft keyboard
     * on commentEdit.
     */
    boolean showKeyboard;
    /**
     * Last page merged into comments. It is reset to 1 on each page-1 load and advanced by one on
     * each later successful page, so load-more asks for pageIndex + 1.
     */
    int pageIndex = 1;
    /**
     * Server total from the last search, or CMT_COUNT until the first response arrives; load-more
     * stops once comments.size() reaches it.
     */
    int commentCount;
    /**
     * Backing data for the adapter, refreshed through notifyDataSetChanged; cleared only when a
     * page-1 result arrives.
     */
    ArrayList<DistrictJournalCommentItemModel> comments = new ArrayList<DistrictJournalCommentItemModel>();
    protected EditText commentEdit;
    /**
     * Picks reply over new comment in submitComment; while true, commentEdit's tag must hold the
     * Integer id of the comment being answered.
     */
    boolean isReplying = false;

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Non-back keys, and back with an empty box, go to the superclass; back with unsent text
        // returns true to consume the key while the dialog is open.
        boolean result = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            final String comment = commentEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(comment)) {
                // 点击返回，提示用户是还否要离开当前页
                DialogHelper.showDialog(this, "您的评论尚未发表，确定要离开当前页？", "", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replays the saved back event only after the user confirms leaving.
                        TrNoteCommentListActivity.super.onKeyDown(keyCode, event);
                    }
                }, null, false);
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    @Override
    public void onBackPressed() {
        final String comment = commentEdit.getText().toString().trim();
        // Same confirmation as onKeyDown, but confirming calls finishCurrentActivity directly
        // instead of replaying a key event.
        if (!TextUtils.isEmpty(comment)) {
            // 点击返回，提示用户是还否要离开当前页
            DialogHelper.showDialog(this, "您的评论尚未发表，确定要离开当前页？", "", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrNoteCommentListActivity.this.finishCurrentActivity();
                }
            }, null, false);
        } else {
            finishCurrentActivity();
        }
    }

    /**
     * Passes the known count so load-more works before the first response; returns without
     * starting anything when Checker.needBreak reports true for the caller.
     */
    public static void startWithCommentCount(Activity context, int noteId, int commentCount, boolean showKeyboard) {
        if (Checker.needBreak(context)) {
            return;
        }

        Intent intent = new Intent(context, TrNoteCommentListActivity.class);
        intent.putExtra("NOTE_ID", noteId);
        intent.putExtra("CMT_COUNT", commentCount);
        intent.putExtra("isShowKeyboard", showKeyboard);
        // Both starters use request code 1, and the caller reads NEW_COMMENT_COUNT from the result
        // of that request.
        context.startActivityForResult(intent, 1);
    }

    /**
     * 弹出键盘入口
     */
    public static void startWithKeyboard(Activity context, int noteId, boolean showKeyboard) {
        // Unlike startWithCommentCount, sends no CMT_COUNT, so commentCount is 0 until page 1
        // returns, and it makes no Checker test.
        Intent intent = new Intent();
        intent.putExtra("NOTE_ID", noteId);
        intent.putExtra("isShowKeyboard", showKeyboard);
        intent.setClass(context, TrNoteCommentListActivity.class);
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PageCode = "myctrip_commlist";

        noteId = getIntent().getIntExtra("NOTE_ID", 0);
        showKeyboard = getIntent().getBooleanExtra("isShowKeyboard", false);
        // Fails fast instead of querying comments for note id 0 or a negative id.
        if (noteId <= 0) {
            throw new IllegalArgumentException("NODE_ID is " + noteId);
        }
        commentCount = getIntent().getIntExtra("CMT_COUNT", 0);

        this.setContentView(R.layout.dest_gs_itinerary_comment_layout);

        noContentView = findViewById(R.id.no_content_view);
        TextView tv = (TextView) noContentView.findViewById(R.id.empty_msg_tv);
        tv.setText("");

        commentListView = (CtripBottomRefreshListView) findViewById(R.id.comment_listview);
        // Touching the list hides the keyboard; with an empty box it also leaves reply mode and
        // restores the default hint. Returning false lets the list still handle the touch and
        // scroll.
        commentListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtil.hideKeyboard(TrNoteCommentListActivity.this, commentEdit);
                if (commentEdit.getText().toString().length() == 0) {
                    isReplying = false;
                    commentEdit.setHint("来说两句吧！");
                }
                return false;
            }
        });

        Serializable o = getIntent().getSerializableExtra("ITINERARY_MODEL");
        // The title button opens the journal only when the caller passed an ITINERARY_MODEL extra;
        // otherwise no title listener is set.
        if (o != null && o instanceof DistrictMyJournalItemModel) {
            final DistrictMyJournalItemModel model = (DistrictMyJournalItemModel) o;
            CtripTitleView titleViewx = (CtripTitleView) findViewById(R.id.titleView);
            titleViewx.setTitleButtonText("");
            titleViewx.setTitleText("");
            titleViewx.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
                @Override
                public void onButtonClick(View v) {
                    openJournal(model);
                }
            });
        }


        // 评论区
        commentListView.setVisibility(View.VISIBLE);
        commentListView.setPromptText("没有更多结果了");
        commentListView.setLoadingText("");
        commentListView.setOnLoadMoreListener(new CtripBottomRefreshListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Example: 20 of 35 loaded with pageIndex 2 requests page 3; at 35 of 35 the
                // footer is marked fully loaded instead.
                if (comments.size() < commentCount) {
                    loadComments(pageIndex + 1);
                } else {
                    commentListView.onAllLoaded();
                }
            }
        });

        adapter = new CommentListAdapter(TrNoteCommentListActivity.this);
        commentListView.setAdapter(adapter);

        this.loadingView = (FrameLayout4Loading) findViewById(R.id.loading);
        this.loadingView.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the loading view always restarts at page 1 and ignores rapid repeat
                // taps.
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    loadComments(1);
                }
            }
        });

        final Button btnSend = (Button) findViewById(R.id.dest_comm_submit);
        btnSend.setOnClickListener(clickListener);

        // 输入框
        this.commentEdit = (EditText) findViewById(R.id.dest_comm_edit);

        // Recomputes the send button state after every edit.
        this.commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 没用
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 没用
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton(btnSend);
            }
        });

        // Sets the initial state, so an empty box starts with the button disabled.
        updateSubmitButton(btnSend);

        loadComments(1);
    }



    private void openJournal(DistrictMyJournalItemModel model) {
        // journalType 2 opens the H5 detail page with "0" and the journal id; every other type
        // opens the native detail view.
        if(model.journalType == 2) {
            GSH5Util.openUrl(getActivityContext(), "", GSH5Url.H5_JOURNAL_DETAIL, new Object[] {"0", model.journalId});
        } else {
            TrNoteDetailHomeView.openDetail(getActivityContext(), model.journalId, model.journalTitle, model.coverImageUrl, 0);
        }
    }

    /**
     * The parameter shadows the pageIndex field, so inside the callback pageIndex is the requested
     * page and the field is reached through TrNoteCommentListActivity.this.
     */
    protected void loadComments(final int pageIndex) {
        DestinationSender.getDistrictJournalSender().searchDistrictJournalComment(new ReqCallback(this, this.loadingView, pageIndex) {
            @Override
            public void onReqSuccess(Object rs) {
                DistrictJournalCommentSearchResponse response = (DistrictJournalCommentSearchResponse) rs;
                handleSearchResponse(response);
            }

            public void handleSearchResponse(DistrictJournalCommentSearchResponse response) {
                if (Checker.needBreak(getActivityContext())) {
                    return;
                }
                TrNoteCommentListActivity.this.commentCount = response.totalCount;
                // A zero total shows the empty view and hides the list without touching comments
                // or the pageIndex field.
                if (TrNoteCommentListActivity.this.commentCount == 0) {
                    noContentView.setVisibility(View.VISIBLE);
                    commentListView.setVisibility(View.GONE);
                    if (showKeyboard) {
                        KeyboardUtil.showKeyboard(commentEdit);
                    }
                } else {
                    noContentView.setVisibility(View.GONE);
                    commentListView.setVisibility(View.VISIBLE);

                    // Advance first; a page-1 result then forces the field back to 1 and replaces
                    // the list. Trace: field 1, loadComments(1) gives 2 then resets to 1;
                    // load-more asks for page 2, field 2; the next asks for page 3, field 3.
                    TrNoteCommentListActivity.this.pageIndex = TrNoteCommentListActivity.this.pageIndex + 1;

                    if (pageIndex == 1) {
                        TrNoteCommentListActivity.this.pageIndex = 1;
                        comments.clear();
                        comments.addAll(response.itemList);
                    } else {
                        comments.addAll(response.itemList);
                    }

                    // An empty page, or a list that has reached the server total, ends load-more;
                    // otherwise resetAll re-arms the footer for another page.
                    if (response.itemList == null || response.itemList.isEmpty()) {
                        commentListView.onAllLoaded();
                    } else {
                        if (comments.size() == commentCount) {
                            // 已经加载完了
                            commentListView.onAllLoaded();
                        } else {
                            commentListView.resetAll();
                        }
                    }
                    TrNoteCommentListActivity.this.adapter.notifyDataSetChanged();
                    if (showKeyboard) {
                        KeyboardUtil.showKeyboard(commentEdit);
                    }
                }
            }

            @Override
            public void onReqFail(int errorCode, String failMessage) {
                // Re-arms the footer and ends its spinner so load-more can be triggered again
                // after a failure; comments stays as it was.
                commentListView.resetAll();
                commentListView.onLoadMoreComplete();
            }
        }, noteId, pageIndex, 1);
    }

    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores rapid repeat taps and does nothing when Checker.needBreak reports true for
            // this activity.
            if (Checker.isFastDoubleClick() || Checker.needBreak(TrNoteCommentListActivity.this)) {
                return;
            }
            int baseId = v.getId();
            // The loading view's id reloads page 1; the send button's id logs two trace codes and
            // then submits.
            if (baseId == R.id.loading) {
                // 重新加载
                loadComments(1);
            } else if (baseId == R.id.dest_comm_submit) {
                TraceUtil.logTraceCode(TraceCode.fbpl_GS10602);
                TraceUtil.logCode("c_comments_publication");
                submitComment();
            }
        }
    };

    public void submitComment() {
        String commentText = commentEdit.getText().toString().trim();
        // Trimmed text of 1000 or more characters is rejected before any login check or request;
        // 999 is the longest accepted length.
        if (commentText.length() > 999) {
            DialogHelper.showInfo(this, "评论内容最多不超过1000个字符");

            return;
        } else {
            // Logged-out users go to login with the keyboard hidden; on RESULT_OK submitComment
            // runs again and rereads the current text, so nothing is posted if login is cancelled.
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.LogOUT) {
                KeyboardUtil.hideKeyboard(TrNoteCommentListActivity.this, commentEdit);
                LoginHelper.startLogin((FragmentActivity)getActivityContext(), new ActivityStarter.OnActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            submitComment();
                        }
                    }
                });
            } else {
                if(isReplying) {
                    // Requires an Integer comment id in the edit's tag, stored alongside
                    // isReplying = true.
                    replyComment(getNoteId(), ((Integer)commentEdit.getTag()).intValue(), commentEdit.getText().toString().trim());
                } else {
                    addComment(commentEdit.getText().toString().trim(), getNoteId());
                }

            }
        }
    }


    private void replyComment(int journalId, int commentId, String content) {
        // Shows a loading dialog that each callback path dismisses, except when Checker.needBreak
        // reports true for the activity.
        showLoadingDialog(false, "", true, false, "", null);
        DestinationSender.getDistrictJournalSender().replyComment4DistrictJournal(new ReqCallback(this) {

            @Override
            public void onReqSuccess(Object rs) {
                DistrictJournalCommentReplyResponse response = (DistrictJournalCommentReplyResponse) rs;
                handleReplyResponse(response);
            }

            public void handleReplyResponse(DistrictJournalCommentReplyResponse response) {
                if(Checker.needBreak(getActivityContext())) {

                    return;
                }
                dismissLoadingDialog();
                // On success the keyboard closes, the box empties, the caller receives
                // commentCount + 1 (12 becomes 13) and page 1 reloads so the reply shows up.
                if(response.result) {
                    onRequestSuccess((Object[])new Object[0]);
                    commentEdit.setText("");
                    CommonUtil.showToast("回复评论成功！");;
                    setCommentCountResult(commentCount + 1);
                    loadComments(1);
                } else {
                    CommonUtil.showToast("");;
                    InTestUtil.logMessage("请求成功但是返回的result为false，服务器未写入结果？");
                }
                // Leaves reply mode after either server verdict; onReqFail does not reset it, so a
                // resend after a transport failure targets the same comment.
                isReplying = false;
            }

            @Override
            public void onReqFail(int errorCode, String failMessage) {
                if(Checker.needBreak(getActivityContext())) {

                    return;
                }
                dismissLoadingDialog();
                CommonUtil.showToast("");;
            }
        }, journalId, commentId, content);
    }

    private void addComment(String content, int journalId) {

        showLoadingDialog(false, "", true, false, "", null);
        // Same flow as replyComment, but it posts a top-level comment with the device's mobile
        // UUID and never changes isReplying.
        DestinationSender.getDistrictJournalSender().addComment4DistrictJournal(new ReqCallback(TrNoteCommentListActivity.this) {
            @Override
            public void onReqSuccess(Object rs) {
                DistrictJournalCommentAddResponse response = (DistrictJournalCommentAddResponse) rs;
                handleAddResponse(response);

            }

            public void handleAddResponse(DistrictJournalCommentAddResponse response) {
                if(Checker.needBreak(getActivityContext())) {

                    return;
                }
                dismissLoadingDialog();
                if(response.result) {
                    onRequestSuccess((Object[])new Object[0]);
                    commentEdit.setText("");
                    CommonUtil.showToast("");;
                    // 设置回第一页，并重新加载
                    setCommentCountResult(commentCount + 1);
                    loadComments(1);
                } else {
                    CommonUtil.showToast("");;
                    InTestUtil.logMessage("请求成功但是返回的result为false，服务器未写入结果？");
                }
            }

            @Override
            public void onReqFail(int errorCode, String failMessage) {
                if(Checker.needBreak(getActivityContext())) {

                    return;
                }
                dismissLoadingDialog();
                CommonUtil.showToast("");;
            }
        }, journalId, content, CtripAppController.getMobileUUID());
    }

    /** A comment or reply went through: the keyboard closes. */
    final void onRequestSuccess(Object... results) {
        KeyboardUtil.hideKeyboard(this, commentEdit);
    }

    /**
     * Only records the result Intent, which reaches the caller when this activity finishes; each
     * successful post overwrites it with the latest total plus one.
     */
    final void setCommentCountResult(int commentCount) {
        Intent result = new Intent();
        result.putExtra("NEW_COMMENT_COUNT", commentCount);
        setResult(Activity.RESULT_OK, result);
    }


    private void updateSubmitButton(Button btn) {
        String commentText = commentEdit.getText().toString().trim();
        // Enabled only for non-blank text, and the background switches between the active selector
        // and the inactive drawable to match.
        if (commentText.length() > 0) {
            btn.setBackgroundResource(R.drawable.dest_btn_dest_comm_submit_selector);
            btn.setEnabled(true);
        } else {
            btn.setBackgroundResource(R.drawable.dest_btn_dest_comm_submit1);
            btn.setEnabled(false);
        }
    }

    /**
     * Lets anonymous callbacks refer to the activity itself.
     */
    final Activity getActivityContext() {
        return this;
    }

    private int getNoteId() {
        return noteId;
    }


    /**
     * Loads the avatar without disk caching in ARGB_8888, falling back to dest_default_user for an
     * empty URL or a failed load. Taps are always logged as c_profile but open the H5 profile page
     * only when profileUrl is non-empty.
     */
    void bindAvatar(CtripCircleImageView avatarView,
            final String imageUrl, final String profileUrl) {

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheOnDisc(false);
        builder.bitmapConfig(Bitmap.Config.ARGB_8888);
        builder.showImageForEmptyUri(R.drawable.dest_default_user);
        builder.showImageOnFail(R.drawable.dest_default_user);
        ImageLoaderHelper.displayImage(imageUrl, avatarView, builder.build(), null);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.logCode("c_profile");
                if (!StringUtil.emptyOrNull(profileUrl)) {
                    GSH5Util.openUrl(getActivityContext(), "", GSH5Url.USER_PROFILE, new Object[]{profileUrl});
                }
            }
        });
    }

}
