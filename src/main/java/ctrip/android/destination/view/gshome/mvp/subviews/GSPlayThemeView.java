/*
 * Lists theme cards in a vertical container below a "check all" row; each card has an image, two
 * text lines and a sight count. The basic initializeBasic clears the container and inflates one
 * card per model. By default a card opens the model's redirect URL and logs a click code, while
 * the check-all row gets the caller's click listener. The other two overloads build that row
 * listener from a PlayThemeClickListener or an IPlayThemeViewCallback. The listener overload also
 * replaces each card's click handler, so card taps go to the caller instead.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSPlayThemeModel;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

public class GSPlayThemeView extends LinearLayout {
    
    /**
     * This is the same object as this view, because inflate with a non-null root attaches the
     * layout and returns that root.
     */
    private LinearLayout rootView;
    private LinearLayout container;
    /**
     * Kept so that cards can be inflated later in initializeBasic.
     */
    private Context context;

    public GSPlayThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = (LinearLayout) inflater.inflate(
                R.layout.gs_play_theme_layout, this);
        container = (LinearLayout) rootView.findViewById(R.id.container);
       
    }

    public GSPlayThemeView(Context context) {
        this(context, null);
    }
    
    public void initializeBasic(final Activity activity, ArrayList<GSPlayThemeModel> data, int count,
            View.OnClickListener lstner) {
        // Null or empty data returns before anything changes, so earlier cards, visibility and the
        // check-all listener stay as they were.
        if(data==null || data.size()==0)return;
        setVisibility(View.VISIBLE);
        container.removeAllViews();
        // Two or fewer themes hide the check-all row; above that, its label is built around count,
        // e.g. 5 puts 5 into the text. The click listener is attached in both cases.
        if(count<=2)
            rootView.findViewById(R.id.check_all).setVisibility(View.GONE);
        else
            ((TextView)rootView.findViewById(R.id.checkalltext)).setText("查看全部"+count+"个专题");
            
        rootView.findViewById(R.id.check_all).setOnClickListener(lstner);
        
        for (int i = 0; i < data.size(); i++) {
            final int index = i;
            final GSPlayThemeModel model = data.get(i);
            // Inflated with no parent and then added to the container, one card per model in list
            // order.
            View item = LayoutInflater.from(context).inflate(R.layout.gs_play_theme_item,
                    null);
            ImageViewHelper.displaySmallImage((ImageView) item.findViewById(R.id.img),
                    model.getImgUrl());
            ((TextView) item.findViewById(R.id.title)).setText(model
                    .getTitleOne());
            ((TextView) item.findViewById(R.id.intro)).setText(model
                    .getTitleTwo());
            ((TextView) item.findViewById(R.id.sight_no)).setText(String.valueOf(model.getCount())+"个观光点");
            item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    GSH5Util.openUrl(activity, model.getRedirectUrl(), "");
                    // The logged code ends with the 1-based position, so the third card (index 2)
                    // appends 3.
                    TraceUtil.logCode("c_depth_play_ad0"+String.valueOf(index+1));
                }
            });
            container.addView(item);
        }
    }

    /** Told the tapped theme, and that "check all" was tapped (with the count it shows). */
    public interface PlayThemeClickListener {
        void onThemeClicked(GSPlayThemeModel model, int position);

        void onThemeReloaded(int districtId);
    }

    /** Told that "check all" was tapped. */
    public interface IPlayThemeViewCallback {
        void onClickMoreButton();
    }

    /** The themes, each card telling the listener instead of opening the theme itself. */
    public void initializeBasic(Activity activity, final ArrayList<GSPlayThemeModel> data, final int count,
            final PlayThemeClickListener listener) {
        initializeBasic(activity, data, count, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count passed in is what onThemeReloaded receives.
                listener.onThemeReloaded(count);
            }
        });
        // Runs after the basic pass, so each card's URL-opening listener is replaced. The loop
        // stops at the shorter of the child count and the data size, and does nothing when data is
        // null or empty.
        for (int i = 0; data != null && i < container.getChildCount() && i < data.size(); i++) {
            final int position = i;
            container.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onThemeClicked(data.get(position), position);
                }
            });
        }
    }

    public void initializeBasic(Activity activity, ArrayList<GSPlayThemeModel> data, int count,
            final IPlayThemeViewCallback callback) {
        initializeBasic(activity, data, count, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the check-all row becomes onClickMoreButton, while the cards keep
                // their default URL-opening behaviour.
                callback.onClickMoreButton();
            }
        });
    }
}
