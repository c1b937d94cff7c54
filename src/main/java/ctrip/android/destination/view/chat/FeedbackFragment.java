/*
 * Fragment for the feedback page of one business. It shows a header listing the maintaining
 * editors with their names highlighted in the title, a paged list of earlier feedback and replies,
 * and a form that sends new feedback with an email. The host calls setBusinessIdAndBusinessType
 * once the view exists. That call stores the ids, requests the header, and on the first page also
 * requests comments; later pages load from the pull layout's load-more. Every response is drawn
 * into views found in onCreateView. A fast downward fling at the top of the scroll view is passed
 * to the host through Operations.
 */
package ctrip.android.destination.view.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.manager.CtripLoginManager;
import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.AddFeedBackInfoResponse;
import ctrip.android.destination.business.districtEx.GetFeedBackContentInfoResponse;
import ctrip.android.destination.business.districtEx.GetGsFeedBackInfoResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.AccountBasicInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.GetFeedBackContentInfoModel;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.DetectHorizontalScrollView;
import ctrip.android.destination.view.widget.overscrollview.PullToRefreshLayout;
import ctrip.android.destination.view.widget.overscrollview.PullableScrollView;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackFragment extends Fragment {

    private PullableScrollView scrollView;
    private PullToRefreshLayout pullLayout;
    private Context context;
    private View rootView;
    private LinearLayout commentsContainer;
    private LinearLayout logoContainer;
    private TextView titleText;
    private View titleBlock;
    private EditText feedbackEditText;
    private EditText emailEditText;
    private View sendButton;
    /**
     * The page number sent by requestComments starts at 1. It advances only after a full page of 5
     * comments arrives.
     */
    private int pageIndex = 1;

    private int businessId;
    private int businessType;
    private int districtId;
    private String businessName;
    /**
     * This flag is cleared once a page comes back with fewer than 5 comments or none. From then on
     * requestComments sends nothing.
     */
    private boolean hasMoreComments = true;
    private GestureDetector gestureDetector;
    /**
     * onDown stores the scroll offset at the start of each gesture, so onFling can tell whether
     * the gesture began at the top.
     */
    private float touchDownScrollY;
    private Operations operations;
    /**
     * The flag stays true until a full page arrives. After that, a repeated
     * setBusinessIdAndBusinessType refreshes only the header and sends no comment request.
     */
    private boolean isFirstPage = true;
    private DetectHorizontalScrollView horizontalScrollView;
    private TextView hintText;
    /**
     * These layout params are kept from onCreateView so that showText can move the hint by
     * changing leftMargin.
     */
    private ViewGroup.MarginLayoutParams hintLayoutParams;

    public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    public static final int DESTINATION = 101;
    public static final int POCKET = 102;
    public static final int FOOD_RECOMMEND = 103;
    public static final int FOOD_BI_BI = 104;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.layout_gs_chat_fragment, container, false);
        scrollView = (PullableScrollView) rootView.findViewById(R.id.feed_back_scroll_view);
        commentsContainer = (LinearLayout) rootView.findViewById(R.id.comments_container);
        titleText = (TextView) rootView.findViewById(R.id.feed_back_title);
        logoContainer = (LinearLayout) rootView.findViewById(R.id.logo_container);
        feedbackEditText = (EditText) rootView.findViewById(R.id.feed_back_edit_text);
        titleBlock = rootView.findViewById(R.id.title_block);
        emailEditText = (EditText) rootView.findViewById(R.id.email_address);
        pullLayout = (PullToRefreshLayout) rootView.findViewById(R.id.feed_back_pull_layout);
        sendButton = rootView.findViewById(R.id.send);
        hintText = (TextView) rootView.findViewById(R.id.hint_text);
        // The cast needs the hint's parent to supply margin layout params; otherwise it throws
        // ClassCastException.
        hintLayoutParams = (ViewGroup.MarginLayoutParams) hintText.getLayoutParams();

        horizontalScrollView = (DetectHorizontalScrollView) rootView.findViewById(R.id.horizontal_scroll_view);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for the inflating done in initializeTitleArea and appendComments.
        // initializeTitleArea does nothing while it is still null.
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every callback returns false, so the detector only watches touches. onTouch then returns
        // false and the scroll view goes on scrolling normally.
        gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                touchDownScrollY = scrollView.getScrollY();
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            // A fast downward fling that starts while the list is at its top notifies the host.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling must cover more than 50dp downward, faster than 500 px/s, and start at
                // scroll offset 0. At density 3, for example, 50dp is 150 px, so a 200 px fling at
                // 800 px/s from the top calls onFlingDown, while the same fling from scrollY 40
                // does not.
                if (e1 != null && e2 != null && operations != null
                        && e2.getY() - e1.getY() > DeviceInfoUtil.getPixelFromDip(50.0f) && velocityY > 500.f
                        && touchDownScrollY <= 0) {
                    operations.onFlingDown();
                }
                return false;
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are dropped here, so a double tap sends only one feedback
                // request.
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    sendMessage(emailEditText.getText().toString().trim(), feedbackEditText.getText().toString().trim(),
                            getBusinessName());
                }
            }
        });
        pullLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The load-more state is finished at once, before the request starts. The new
                // comments are appended later when the response arrives.
                pullToRefreshLayout.loadmoreFinish(0);
                requestComments();
            }
        });

        feedbackEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than 100 characters is cut to its first 99, so pasting 120
                // characters leaves 99. The setText below fires this watcher again, but 99 is
                // within the limit, so the loop stops there.
                if (s.length() > 100) {
                    Toast.makeText(getContext(), "只能输入100个字的内容", Toast.LENGTH_SHORT).show();
                    feedbackEditText.setText(s.toString().substring(0, 99));
                }
            }
        });
        // Any horizontal scroll of the editor strip hides the signature hint, because its position
        // was worked out for the old scroll offset.
        horizontalScrollView.setOnScrollListener(new DetectHorizontalScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                hideHint();
            }
        });
    }

    /**
     * This holds the editor item tapped last. Tapping the same item again toggles the hint, and
     * tapping a different item always shows it.
     */
    private View lastClickedView;

    public void setOperations(Operations operations) {
        this.operations = operations;
    }

    /**
     * The new text is set first, and the margin change is posted so that it reads the width
     * measured for that text. leftMargin is center minus half the width: center 540 with width 200
     * gives 440.
     */
    public void showText (final String content, final int center) {
        hintText.setText(content);
        hintText.post(new Runnable() {
            @Override
            public void run() {
                hintLayoutParams.leftMargin = center - hintText.getWidth() / 2;
                hintText.requestLayout();
            }
        });

    }

    /**
     * Rebuilds the editor row from scratch on each call and collects every nickname, so each
     * occurrence of each name can be coloured in the title.
     */
    public void initializeTitleArea(final GetGsFeedBackInfoResponse response) {
        if (context == null) {
            return;
        }

        feedbackEditText.setHint(response.feedBackTip);

        String title = response.feedBackTitle;

        logoContainer.removeAllViews();
        final List<String> names = new ArrayList<>();
        for (final AccountBasicInfoModel editor: response.feedBackMaintainEditorsList) {
            names.add(editor.nickName);
            final View itemView = LayoutInflater.from(context).inflate(R.layout.layout_gs_account_item, logoContainer, false);
            logoContainer.addView(itemView);
            ImageLoaderHelper.displaySmallImage((ImageView) itemView.findViewById(R.id.logo), editor.iconImageUrl, null);
            ((TextView)itemView.findViewById(R.id.nickname)).setText(editor.nickName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lastClickedView == v) {
                        hintText.setVisibility(hintText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    } else {
                        hintText.setVisibility(View.VISIBLE);
                    }
                    lastClickedView = v;
                    int[] position = new int[2];
                    itemView.getLocationInWindow(position);
                    showText(editor.signature, position[0] + itemView.getWidth() / 2);
                }
            });
        }
        // title.substring(0, title.length()) is the whole title, and every nickname found in it
        // gets a highlight span.
        titleText.setText(getHighlightfulSpannable(title.substring(0, title.length()), names));
        // The email box is filled with the logged-in user's email, or left empty when that email
        // is empty.
        emailEditText.setText(TextUtils.isEmpty(CtripLoginManager.getUserModel().email) ? "" : CtripLoginManager.getUserModel().email);

    }

    private void hideHint() {
        if (hintText.getVisibility() != View.GONE){
            hintText.setVisibility(View.GONE);
        }
    }

    /**
     * Adds rows to what is already shown and never clears them. An empty page hides the title
     * block only when no comment is shown yet, so an empty later page keeps the earlier ones
     * visible.
     */
    public void appendComments(final GetFeedBackContentInfoResponse response) {
        if (response.contentsList == null || response.contentsList.size() == 0) {
            if (commentsContainer.getChildCount() == 0) {
                titleBlock.setVisibility(View.GONE);
            }
        } else {

            titleBlock.setVisibility(View.VISIBLE);

            for (final GetFeedBackContentInfoModel comment: response.contentsList) {

                final View itemView = LayoutInflater.from(context).inflate(R.layout.layout_gs_chat_item, commentsContainer, false);
                commentsContainer.addView(itemView);
                ((TextView)itemView.findViewById(R.id.content)).setText(comment.feedBackContent);
                ((TextView)itemView.findViewById(R.id.time)).setText(comment.feedBackTime);
                ((TextView)itemView.findViewById(R.id.name)).setText(comment.feedBackEditorModel.nickName);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a comment opens its editor's url through GSH5Util, which needs
                        // the context to be an Activity.
                        GSH5Util.goByUrl((Activity) context, comment.feedBackEditorModel.url, "");
                    }
                });
                ImageLoaderHelper.displaySmallImage((ImageView) itemView.findViewById(R.id.logo_comment), comment.feedBackEditorModel.iconImageUrl, null);

                // A comment that has a reply gets a second row. That row shows the replier's name
                // and icon, the text prefixed with the commenter's nickname, and a tinted
                // background.
                if (!TextUtils.isEmpty(comment.replyContent)) {
                    final View replyItemView = LayoutInflater.from(context).inflate(R.layout.layout_gs_chat_item, commentsContainer, false);
                    commentsContainer.addView(replyItemView);
                    ((TextView)replyItemView.findViewById(R.id.content)).setText("回复@" +comment.feedBackEditorModel.nickName+ "：" + comment.replyContent);
                    ((TextView)replyItemView.findViewById(R.id.time)).setText(comment.replyTime);
                    ((TextView)replyItemView.findViewById(R.id.name)).setText(comment.feedBackReplyModel.nickName);
                    replyItemView.findViewById(R.id.wrapper).setBackgroundColor(Color.parseColor("#FAF8F2"));
                    ImageLoaderHelper.displaySmallImage((ImageView) replyItemView.findViewById(R.id.logo_comment), comment.feedBackReplyModel.iconImageUrl, null);
                }
            }
        }
    }

    /**
     * Requests page pageIndex with a page size of 5 and does nothing once hasMoreComments is
     * false. For example, pages of 5, 5 and 3 move pageIndex from 1 to 2 to 3, and the third page
     * ends the paging.
     */
    public void requestComments() {
        if (hasMoreComments) {
            ModuleManager.getDistrictJournalSender().sendGetFeedBackContentInfoRequest(new DataEvent<GetFeedBackContentInfoResponse>() {
                @Override
                public void onSuccess(GetFeedBackContentInfoResponse response) {
                    onCommentsLoaded(response);
                }

                public void onCommentsLoaded(final GetFeedBackContentInfoResponse response) {
                    appendComments(response);
                    // A full page of 5 means more comments may follow.
                    if (response.contentsList != null && response.contentsList.size() == 5) {
                        hasMoreComments = true;
                        pageIndex++;
                        isFirstPage = false;
                    } else {
                        hasMoreComments = false;
                    }
                }

                @Override
                public void onFail(int errorType, ResponseModel responseModel) {

                }
            }, getDistrictId(), getBusinessId(), getBusinessType(), pageIndex, 5);
        }
    }

    /**
     * Fetches the header for the current business id and type. A failure is ignored, so the header
     * keeps its earlier content.
     */
    public void requestHeaderArea() {
        ModuleManager.getDistrictJournalSender().sendGetGsFeedBackInfoRequest(new DataEvent<GetGsFeedBackInfoResponse>() {
            @Override
            public void onSuccess(GetGsFeedBackInfoResponse response) {
                onHeaderLoaded(response);
            }

            public void onHeaderLoaded(final GetGsFeedBackInfoResponse response) {
                initializeTitleArea(response);
            }

            @Override
            public void onFail(int errorType, ResponseModel responseModel) {

            }
        }, getBusinessId(), getBusinessType());
    }

    /**
     * Checks run in this order: empty feedback, then content longer than 100 characters, then
     * empty email, then email format. The first failing check shows its toast and nothing is sent.
     * Emptiness is tested on the edit text itself, while the length is tested on the content
     * argument.
     */
    public void sendMessage(final String email, String content, final String businessName) {
        TraceUtil.write("c_feedback_sent");

        if (TextUtils.isEmpty(feedbackEditText.getText().toString().trim())) {
            Toast.makeText(getContext(), "输入您的反馈或建议", Toast.LENGTH_SHORT).show();
        } else if (content.length() > 100) {
            Toast.makeText(getContext(), "只能输入100个字的内容", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(email)) {
            Toast.makeText(getContext(), "请输入您的邮箱", Toast.LENGTH_SHORT).show();
        } else if (!isValidEmail(email)) {
            Toast.makeText(getContext(), "请输入合法邮箱", Toast.LENGTH_SHORT).show();
        } else {
            // The button stays disabled until either callback re-enables it, which blocks a second
            // send while one is in flight.
            sendButton.setEnabled(false);
            ModuleManager.getDistrictJournalSender().sendAddFeedBackInfoRequest(new DataEvent<AddFeedBackInfoResponse>() {
                @Override
                public void onSuccess(AddFeedBackInfoResponse response) {
                    onFeedbackSent(response);
                }

                public void onFeedbackSent(final AddFeedBackInfoResponse response) {
                    feedbackEditText.setText("");
                    sendButton.setEnabled(true);
                    Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFail(int errorType, ResponseModel responseModel) {
                    Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
                    sendButton.setEnabled(true);
                }

            }, getDistrictId(), getBusinessId(), getBusinessType(), content, email, businessName);
        }
    }

    /**
     * The ids are stored before the requests start, because both requests read them back through
     * the getters.
     */
    public void setBusinessIdAndBusinessType(int businessId, int businessType, int districtId, String businessName) {
        setBusinessId(businessId);
        setBusinessType(businessType);
        setDistrictId(districtId);
        setBusinessName(businessName);
        requestHeaderArea();
        if (isFirstPage) {
            requestComments();
        }
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * find is used, but the ^ and $ anchors still force the whole string to match.
     */
    private boolean isValidEmail(String email) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX .matcher(email);
        return matcher.find();
    }

    /**
     * Pattern.quote makes each source match as literal text, so a nickname containing regex
     * symbols still matches. Each occurrence gets its own span, so a name that appears twice is
     * coloured twice.
     */
    public static SpannableStringBuilder getHighlightfulSpannable(String keywords, List<String> highlightSources) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(keywords);
        for (String source : highlightSources) {
            Pattern pattern = Pattern.compile(Pattern.quote(source));
            Matcher matcher = pattern.matcher(keywords);

            while (matcher.find()) {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF7C35"));
                spannableString.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Callback set by the host through setOperations. onFlingDown is called only from the fling
     * check in onViewCreated.
     */
    public interface Operations {
        void onFlingDown();
    }
}
