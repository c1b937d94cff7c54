/*
 * Shows a horizontal strip of destination names, each of which opens that destination's main page
 * when tapped. On the first fill, the strip rises from zero height. initializeBasic rebuilds the
 * items from a map of name to district id; the second form builds that map from the nearby and
 * history lists. The ObjectAnimator changes the height through the _height getter and setter pair.
 * isPlayed keeps the rise to one play for the life of the view.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.Iterator;
import java.util.Map;

public class GSRelativeDestinationsView extends LinearLayout {
    public GSRelativeDestinationsView(Context context) {
        this(context, null);
    }

    public GSRelativeDestinationsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Stored for inflating the items later in initializeBasic.
        this.context = context;

        // This constructor is the only place that sets DeviceInfoUtil and container. The
        // single-argument constructor delegates here.
        DeviceInfoUtil = new GSDeviceUtil(context);

        // Inflated into this view itself; the items are added to the inner container.
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.gs_relative_destination_layout, this);
        container = (LinearLayout) rootView.findViewById(R.id.container);

        // Each name gets a quarter of the screen width minus dip2pix(110). Example: width 1080 and
        // 330 from dip2pix gives (1080 - 330) / 4 = 187.
        item_width = (DeviceInfoUtil.getScreenWidth() - DeviceInfoUtil.dip2pix(110)) / 4;
    }

    private Context context;
    /**
     * The constructor always replaces this with the computed width.
     */
    private int item_width = 100;
    private GSDeviceUtil DeviceInfoUtil;
    private LinearLayout rootView, container;

    /**
     * The height last passed to set_height, returned by get_height so the animator can read the
     * property.
     */
    private int _height;

    public int get_height() {
        return this._height;
    }

    /**
     * ObjectAnimator finds this method by the property name "_height" and calls it on each frame.
     * getLayoutParams() must not be null, so the view needs layout params, usually from a parent,
     * before the height is set or animated.
     */
    public void set_height(int height) {// 用此变量来实现高度变化，并配合属性动画。
        this._height = height;
        ViewGroup.LayoutParams paras = this.getLayoutParams();
        paras.height = height;
        this.setLayoutParams(paras);
    }

    // 目的地页的地理位置扩展View。
    public void initializeBasic(final Map<String, Integer> map) {
        // A null or empty map returns at once, leaving the current items, visibility and height as
        // they are.
        if (map == null || map.keySet().size() == 0) return;
        // Old items are removed first, so each call shows only the current map's names.
        container.removeAllViews();
        // Items follow the map's key order; the LinkedHashMap built by the other overload keeps
        // insertion order.
        final Iterator<String> cityName = map.keySet().iterator();
        int i = 0;
        while (cityName.hasNext()) {
            final String city =  cityName.next();
            View item = LayoutInflater.from(context).inflate(R.layout.gs_center_text_item, null);
            container.addView(item);
            TextView textView = (TextView) item.findViewById(R.id.city_text);
            textView.setText(city);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The text view's width is fixed to item_width, and a long name is cut to one line
            // ending in an ellipsis.
            ViewGroup.LayoutParams linearParas = textView.getLayoutParams();
            linearParas.width = item_width;
            textView.setLayoutParams(linearParas);

            // A copy of the loop counter that the click listener can capture, since i keeps
            // changing.
            final int finalI = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The district id is looked up by name when the item is tapped, not when it is
                    // built.
                    IntentHandlerUtil.isJumpByUrl(String.format("ctrip://wireless/destination/toDestMain?districtId=%d", map.get(city)));
                    // The trace code uses the 1-based position appended after "ad0". For example,
                    // the first item logs c_related_place_ad01 and the tenth logs
                    // c_related_place_ad010.
                    TraceUtil.logCode("c_related_place_ad0" + String.valueOf(finalI + 1));
                }
            });
            i++;
        }
        // 实现升起动画。
        playUpAnimation();
    }


    private boolean isPlayed = false;// 只升起动画一次。

    // Play an animation - text go up.
    public void playUpAnimation() {
        // Visibility is set on every call; only the first call animates.
        setVisibility(VISIBLE);
        if (!isPlayed) {
            // The height is set to zero before the animator starts, so the strip does not show at
            // full height during the 500 ms start delay.
            set_height(0);
            // Need to play animation.
            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "_height", 0, DeviceInfoUtil.dip2pix(50));
            objectAnimator.setStartDelay(500);
            objectAnimator.setDuration(800);
            objectAnimator.start();
            isPlayed = true;
        }
    }

    /**
     * Only stored and read through its getter and setter; this view itself never changes it.
     */
    private boolean displayed = false;

    /** Whether the district home has filled the strip (it refills it on resume). */
    public boolean isDisplayed() {
        return displayed;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    /**
     * The district home's strip: the nearby destinations, then the recently seen ones, each by its
     * name (a name met twice keeps its first place).
     */
    public void initializeBasic(java.util.List<ctrip.android.destination.view.gshome.mvp.submodels.RelativeModel> nearby,
                                java.util.List<ctrip.android.destination.view.gshome.mvp.submodels.RelativeModel> history, int districtId) {
        // Nearby names go in first, so on a duplicate the nearby id wins. For example, nearby
        // [A:1, B:2] and history [B:9, C:3] gives A:1, B:2, C:3.
        Map<String, Integer> map = new java.util.LinkedHashMap<>();
        for (ctrip.android.destination.view.gshome.mvp.submodels.RelativeModel model : nearby) {
            if (!map.containsKey(model.districtName)) map.put(model.districtName, model.districtID);
        }
        for (ctrip.android.destination.view.gshome.mvp.submodels.RelativeModel model : history) {
            if (!map.containsKey(model.districtName)) map.put(model.districtName, model.districtID);
        }
        // An empty result, when both lists are empty, ends the call early without changing the
        // strip.
        initializeBasic(map);
    }
}
