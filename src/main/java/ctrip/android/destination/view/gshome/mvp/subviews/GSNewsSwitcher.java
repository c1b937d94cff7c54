/*
 * Rotates a list of headline texts in a TextSwitcher and opens the matching link when the switcher
 * is tapped. setNews turns the map into text/link pairs. startWorks starts a JobDriver whose ticks
 * advance currentIndex and swap the shown text, and onClick opens the link at currentIndex through
 * GSH5Util. The accepting flag ties the calls together: setNews and startWorks act only while it
 * is true, a successful startWorks clears it, and cancelJobs stops the job and sets it again, so
 * new data needs cancelJobs first.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.util.JobDriver;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class GSNewsSwitcher extends TextSwitcher implements View.OnClickListener {
    /**
     * Each pair holds a map key as the text shown and that key's value as the link opened on tap.
     */
    private ArrayList<Pair<String, String>> news = new ArrayList<>();
    private int count = 0;
    private JobDriver jobDriver;
    private Animation inAnimation;
    private Animation outAnimation;
    private int currentIndex = -1;
    private Activity activity;
    private boolean accepting = true;

    public GSNewsSwitcher(Context context) {
        this(context, null);
    }

    public GSNewsSwitcher(Context context, AttributeSet attr) {
        super(context, attr);
        // The in and out animations play on every text change the job makes.
        inAnimation = AnimationUtils.loadAnimation(
                context, R.anim.gs_switcher_effect_in);
        outAnimation = AnimationUtils.loadAnimation(
                context, R.anim.gs_switcher_effect_out);
        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);

        // TextSwitcher asks this factory for the views it alternates between; each is a
        // single-line, end-ellipsized 14dp gray label.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
                return textView;
            }
        });
        setOnClickListener(this);
    }

    public GSNewsSwitcher cancelJobs() {
        if (jobDriver != null)
            jobDriver.stopJob();
        accepting = true;
        // Only the index is reset here; the stored news and count stay until the next setNews.
        currentIndex = 0;
        return this;
    }


    public GSNewsSwitcher setNews(Map<String, String> data) {
        if (accepting) {
            // A new list replaces the old one, and the map's key iteration order becomes the
            // display order.
            news = new ArrayList<>();
            Set<String> keySet = data.keySet();
            for (String key : keySet)
                news.add(new Pair<>(key, data.get(key)));
            count = data.size();
        }
        return this;
    }

    public void startWorks(Activity activity) {
        this.activity = activity;
        // With no news nothing starts and accepting stays true, so a later setNews still applies.
        if (count == 0)
            return;
        if (accepting) {
            jobDriver = new JobDriver().setJob(new JobDriver.JobInterface() {
                @Override
                public void nextTick(long markTick) {
                    // Advances and wraps at count; with three items the index runs -1, 0, 1, 2, 0
                    // across ticks.
                    currentIndex += 1;
                    if (currentIndex == count)
                        currentIndex = 0;
                    setText(news.get(currentIndex).first);
                }
            }, 2000).startJobNow();
        }
        accepting = false;
    }

    @Override
    public void onClick(View v) {
        if (count > 0) {
            // The link opens against the activity stored by startWorks, and a trace event is
            // written after navigation.
            GSH5Util.goByUrl(activity, news.get(currentIndex).second, "");
            TraceUtil.write("c_travel_headlines");
        }
    }
}
