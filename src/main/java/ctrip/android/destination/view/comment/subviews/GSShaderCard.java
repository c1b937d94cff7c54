/*
 * Hosts a scratch card: it inflates a layout holding a start panel, a result panel with win and
 * lose variants, and a GSCoversView laid over the result. The caller fills the public result
 * fields and sets the activity, then calls start(), which picks the win or lose panel and shows
 * the cover; the start button only forwards to the OnStart callback. When the cover reports it is
 * finished, a message to the handler hides the cover and shows the share icon only for a win.
 * Sharing builds titles and texts from the prize title and hands them to GSCommonShareHelper.
 */
package ctrip.android.destination.view.comment.subviews;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.ICallBack;
import ctrip.android.destination.view.support.share.GSCommonShareHelper;
import ctrip.android.destination.view.support.share.ShareInfoModel;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.Random;

public class GSShaderCard extends RelativeLayout {
    private TextView gift,result_desc,result_desc1,result_desc2;
    private RelativeLayout startLayout,result_type,winLayout,loseLayout;
    private Button mStart;
    private ImageView mShare;
    private GSCoversView mCoversView;
    private FragmentActivity mActivity;
    private Context mContext;
    public int winNumber = 0;
    public GSShaderCard(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }
    public GSShaderCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public GSShaderCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    int commentId,businessId,businessType;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }



    public GSShaderCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The software layer is set only in this constructor, the one used when inflating from
        // XML; the other constructors keep the default layer type.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE,null);//关闭硬件加速
        init(context);
    }

    /**
     * Called by every constructor; it looks up each child by id, so the dest_gs_shader layout must
     * contain all of them, then wires the three listeners. The start button passes two empty
     * strings to OnStart and does nothing when no callback was set.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dest_gs_shader, this);
        mCoversView = (GSCoversView) findViewById(R.id.cover);
        startLayout = (RelativeLayout)findViewById(R.id.startLayout);
        result_type = (RelativeLayout) findViewById(R.id.result_type);
        winLayout = (RelativeLayout)findViewById(R.id.winLayout);
        loseLayout = (RelativeLayout)findViewById(R.id.loseLayout);
        gift = (TextView)findViewById(R.id.result_p);
        result_desc = (TextView)findViewById(R.id.result_desc);
        result_desc1 = (TextView)findViewById(R.id.result_desc1);
        result_desc2 = (TextView)findViewById(R.id.result_desc2);
        mStart = (Button) findViewById(R.id.btn_start);
        mStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(OnStart != null){
                    OnStart.success("","");
                }
            }
        });
        mShare = (ImageView) findViewById(R.id.share);
        mShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareActUI();
                TraceUtil.write("c_prizeshare");
            }
        });

        // The finish is not applied to the views here but posted as message 1, so the visibility
        // change runs on the handler's thread in a later pass of its loop; fail is ignored.
        mCoversView.setOnFinish(new ICallBack() {
            @Override
            public void success(Object data, Object Code) {
                handler.sendEmptyMessage(1);
                TraceUtil.write("c_move");
            }
            @Override
            public void fail(Object data) {
            }
        });
    }


    /**
     * Texts for the field that shareContent stores as Weibo content; neither has a format
     * specifier, so the String.format call in shareActUI returns them unchanged and ignores the
     * prize title.
     */
    String[] CircleContext = {
            "Top100吃喝玩乐，总有你的菜！写点评抱走大奖。",
            "有福同享，一起点评刮刮乐！"
    };

    /**
     * Friend share texts; only the first carries the braced placeholder that shareActUI swaps for
     * the prize title.
     */
    String[] FriendContext = {
            "我在攻略社区刮出了{奖品名称}大奖，一起点评刮刮乐！",
            "写点评拿好礼，一般人我不告诉他！",
            "邀请你来写点评，友谊的小船不会翻！"
    };
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs this view; only what == 1 is handled and other codes are ignored.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //scratching finished: show share button if won, hide the cover
                    mShare.setVisibility(scratchCardResult?VISIBLE:GONE);
                    mCoversView.setVisibility(GONE);
                    break;
            }
        }
    };


    /**
     * Needed before any share or rule-link click, since both pass this activity on to open pages
     * or share.
     */
    public void setmActivity(FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }
    ICallBack OnStart;

    public void setOnStart(ICallBack OnStart){
        this.OnStart = OnStart;
    }

    // control
    public boolean scratchCardResult = false;
    /**
     * Set these before start(), which copies them into the result views; scratchCardRuleUrl must
     * stay non-null because start() calls equals on it, and an empty value hides the rule link.
     */
    public String scratchCardTitle = "";
    public String scratchCardOtherDesc = "";
    public String commentNote = "";
    public String ruleTitle = "";
    public String scratchCardRuleUrl = "";

    /**
     * Both branches hide the start panel and show the cover. Example: with scratchCardResult true
     * and an empty rule URL, the win background and panel show the title, other description and
     * note while result_desc2 is hidden; with a non-empty URL, result_desc2 shows ruleTitle
     * underlined and a tap opens the URL through mActivity.
     */
    public void start(){
        startLayout.setVisibility(View.GONE);
        if(scratchCardResult){
            result_type.setBackgroundResource(R.drawable.gs_shader_win);
            mCoversView.setVisibility(View.VISIBLE);
            winLayout.setVisibility(View.VISIBLE);
            loseLayout.setVisibility(View.GONE);
            gift.setText(scratchCardTitle);
            result_desc.setText(scratchCardOtherDesc);
            result_desc1.setText(commentNote);
            if(scratchCardRuleUrl.equals("")){
                result_desc2.setVisibility(GONE);
            }else {
                result_desc2.setText(ruleTitle);
                result_desc2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                result_desc2.getPaint().setAntiAlias(true);
                result_desc2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GSH5Util.goByUrl(mActivity,scratchCardRuleUrl,"");
                        TraceUtil.write("c_mask");
                    }
                });
            }
        }else {
            result_type.setBackgroundResource(R.drawable.gs_shader_lose);
            mCoversView.setVisibility(View.VISIBLE);
            winLayout.setVisibility(View.GONE);
            loseLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * nextInt(max) gives 0 to max-1, which is reduced modulo max-min+1 and then shifted by min.
     * For getRandom(0,2): nextInt(2) yields 0 or 1, modulo 3 leaves it unchanged, so the result is
     * 0 or 1. max must be positive or nextInt throws.
     */
    public int getRandom(int min,int max){
        Random random = new Random();
        int s = random.nextInt(max)%(max-min+1) + min;
        return s;
    }

    private void shareActUI() {
        // Any exception while building or handing off the share is caught, printed and reported
        // with a short toast shown through mContext.
        try {
            // The share title and the circle title are the same formatted sentence with the prize
            // title in place of %s.
            String weixinTitle = String.format("人品大爆发！我刚在攻略社区刮出了%s大奖。", scratchCardTitle);
            String url = GSH5Url.H5_COMMENT_SHARECARD_DETAIL;
            String weixinContent = FriendContext[getRandom(0,2)].replace("{奖品名称}",scratchCardTitle);
            String qqContent = String.format(CircleContext[getRandom(0,2)],scratchCardTitle);
            String CircleTitle = String.format("人品大爆发！我刚在攻略社区刮出了%s大奖。",scratchCardTitle);
            shareContent(weixinTitle,weixinContent,CircleTitle,qqContent,url, R.drawable.gs_win_shareicon);
        } catch (Exception e) {
            Toast.makeText(mContext, "无法分享", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * @param CircleTitle        朋友圈标题
     * @param qqShareContent     微博分享内容
     * @param imageUrlIfLoadFail 本地图片
     */
    private void shareContent(String shareTitle, String weixinShareContent, String CircleTitle,
                      String qqShareContent, String url, int imageUrlIfLoadFail) {
        // Copies the arguments into a new ShareInfoModel and starts sharing through a new helper
        // bound to mActivity. The qq argument goes into the Sina Weibo content field, and
        // CircleTitle ends up holding the CircleTitle argument because the later assignment wins.
        ShareInfoModel shareInfoModel = new ShareInfoModel();
        shareInfoModel.imgResource = imageUrlIfLoadFail;
        shareInfoModel.title = shareTitle;
        shareInfoModel.shareUrl = url;
        shareInfoModel.weixinShareContent = weixinShareContent;
        shareInfoModel.sinaWeiboShareContent = qqShareContent;
        shareInfoModel.CircleTitle = shareTitle;
        shareInfoModel.CircleTitle = CircleTitle;
        GSCommonShareHelper mShareHelper = new GSCommonShareHelper(mActivity, shareInfoModel);
        mShareHelper.doShare();
    }

}
