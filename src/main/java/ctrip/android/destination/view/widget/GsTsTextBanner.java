/*
 * Text banner that cycles through a list of strings. start creates a Timer whose task fires
 * immediately and then every 3000 ms on the timer thread. Each tick posts a runnable to the
 * caller's Handler, so the index advance and the text change run on that handler's thread. destroy
 * removes pending posts and cancels the timer, and calling start again creates a fresh timer. The
 * current index and string can be read back through getCurrentHintIndex and getText.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import ctrip.android.destination.view.story.helper.GSTripShootCodeMgr;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 轮播文案 TextSwitcher
 */
public class GsTsTextBanner extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Context context;
    private List<String> dataSource;
    /**
     * -1 means no item has been shown yet, so the first tick moves the index to 0.
     */
    private int index = -1;
    private Handler handler;
    private BannerRunnable bannerRunnable;
    private Timer timer;

    public GsTsTextBanner(Context context) {
        this(context, null);
    }

    public GsTsTextBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        setFactory(this);
        //设置动画
        setInAnimation(AnimationUtils.loadAnimation(context,
                1090781199));
        setOutAnimation(AnimationUtils.loadAnimation(context,
                1090781200));
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#FF999999"));
        textView.setTextSize(14);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }


    public void updateText(String text) {
        // Reports the shown text to the tracking helper before displaying it, so every rotation is
        // recorded.
        GSTripShootCodeMgr.oHomeSearchText(text);
        setText(text);
    }

    /*
     * 启动轮播
     */
    public void start(Handler handler, List<String> dataSource){
        this.handler = handler;
        this.dataSource = dataSource;
        this.timer = new Timer();
        timer.schedule(new BannerTask(), 0, 3000);
        bannerRunnable = new BannerRunnable();
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Clearing the handler also stops any BannerTask tick still pending from posting again.
        if (handler != null) {
            handler.removeCallbacks(bannerRunnable);
            handler = null;
        }
        if (timer!= null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Returns -1 while the list is null or empty, even if index holds a stale value.
     */
    public int getCurrentHintIndex() {
        if (dataSource != null && dataSource.size() > 0) {
            return index;
        }
        return -1;
    }

    public String getText(){
        String txt = "";
        try{
            // A null list or an index of -1 raises an exception here; it is caught, so "" is
            // returned instead.
            txt = dataSource.get(index);
        }catch(Exception e){
            e.printStackTrace();
        }
        return txt;
    }

    private class BannerTask extends TimerTask {
        @Override
        public void run() {
            // Checked on each tick so a tick that fires after destroy posts nothing.
            if ( handler != null) {
                handler.post(bannerRunnable);
            }
        }
    }

    private class BannerRunnable implements Runnable{
        @Override
        public void run() {
            index ++;
            int size = dataSource.size();
            // Wraps back to 0 after the last item. An empty list shows nothing.
            if (size == 0) {
                index = -1;
                return;
            }
            if(index > size -1 ){
                // With 3 items, index 2 advances to 3 and becomes 3 - 3 = 0.
                index = index -size;
            }
            updateText(dataSource.get(index));
        }
    }
}
