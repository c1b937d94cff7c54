/*
 * TextSwitcher that cycles search hints on a Handler supplied by the caller. start stores the
 * hints and posts BannerRunnable. Each run advances index, shows that hint through updateText, and
 * reposts itself 2000 ms later while not paused and while more than one hint exists. destroy
 * removes pending runs and drops the handler.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import ctrip.android.destination.R;
import ctrip.android.destination.view.story.entity.GsTsHomeSearchHintModel;
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper;

import java.util.List;

/**
 * GsTsSearchBanner：搜索栏上文字循环轮播
 */
public class GsTsSearchBanner extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Context context;
    private List<GsTsHomeSearchHintModel> hints;
    /**
     * Starts at -1, so the first run shows hint 0.
     */
    private int index = -1;
    private Handler handler;
    private BannerRunnable bannerRunnable;
    private boolean isPause = false;

    public GsTsSearchBanner(Context context) {
        this(context, null);
    }

    public GsTsSearchBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        this.setFactory(this);
        this.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.gs_ts_banner_in));
        this.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.gs_ts_banner_out));
    }

    public void start(Handler handler, List<GsTsHomeSearchHintModel> hints) {
        // The first handler is kept until destroy; handlers passed to later start calls are
        // ignored.
        if (this.handler == null) {
            this.handler = handler;
        }
        this.hints = hints;
        if (bannerRunnable == null) {
            bannerRunnable = new BannerRunnable();
        }
        // pause(false) also posts a run right away, so start shows the next hint immediately.
        pause(false);
    }

    public void destroy() {
        if (handler != null) {
            handler.removeCallbacks(bannerRunnable);
            handler = null;
        }
    }

    public int getCurrentHintIndex(){
        if (hints!=null && hints.size()>0){
            return index;
        }else {
            return -1;
        }
    }

    private class BannerRunnable implements Runnable {

        @Override
        public void run() {
            index++;
            int size = hints.size();
            // The wrap subtracts size once. For example, with 3 hints, index 2 becomes 3 and wraps
            // to 0.
            if (index > size - 1) {
                index = index - size;
            }
            if (hints != null && hints.size() > index) {
                updateText(hints.get(index));
            }
            // With a single hint it is shown once and never reposted.
            if (handler != null && !isPause && hints.size()>1) {
                handler.postDelayed(this, 2000);
            }
        }
    }

    @Override
    public View makeView() {
        // The factory builds the two views the switcher alternates between: grey, 14 sp, one line,
        // ellipsized at the end.
        TextView t = new TextView(context);
        t.setTextColor(Color.parseColor("#FF999999"));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        return t;
    }

    public void updateText(GsTsHomeSearchHintModel searchHint) {
        // Each hint model is traced only the first time it is shown, with its index.
        if (!searchHint.isShow()) {
            //如果是第一次显示则打TRACE
            searchHint.setShow(true);
            hints.set(index,searchHint);
            GsCommunityTraceHelper.traceSearchHints(searchHint.getHint(),index);
        }
        setText(searchHint.getHint());
    }

    /**
     * Returns "" when hints is null or index is out of range, for example -1 before the first run,
     * because the exception is caught.
     */
    public String getText() {
        try {
            GsTsHomeSearchHintModel searchHint = hints.get(index);
            if (searchHint != null) {
                return searchHint.getHint();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each call replaces any pending run with an immediate one. pause(true) therefore still
     * advances one hint, and then stops rescheduling.
     */
    public void pause(boolean isPause) {
        this.isPause = isPause;
        if (handler != null && bannerRunnable != null) {
            handler.removeCallbacks(bannerRunnable);
            handler.post(bannerRunnable);
        }
    }

}
