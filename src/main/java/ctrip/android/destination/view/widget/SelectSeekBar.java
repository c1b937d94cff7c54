/*
 * Builds a slider with nine equal-width labels, from 不限 through 1 to 4 and ranges up to 10+, under
 * a SeekBar inflated from gs_selectprogressbar. Each progress change maps the value to a 0-based
 * index, highlights only that label, and passes the index and the label list to the callback.
 * Releasing the thumb snaps it to a fixed progress inside the same band. init sets no initial
 * progress, so index 0 with the first label highlighted is the starting state.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ctrip.android.destination.R;

import java.util.ArrayList;

public class SelectSeekBar extends LinearLayout {
    SeekBar seekBar;
    ArrayList<String> list = new ArrayList<>();
    ArrayList<TextView> TextViews = new ArrayList<>();
    LinearLayout content_layout;
    String selectStr;
    /**
     * Holds a 0-based position into list and TextViews, from 0 to 8. It starts at 0, matching the
     * first label's highlight set in init.
     */
    int index = 0;
    Context mContext;
    SelectCallBack callBack;

    public void setCallBack(SelectCallBack callBack) {
        this.callBack = callBack;
    }

    public interface SelectCallBack {
        /**
         * index is the label's position in days; for example, 5 gives 5-6.
         */
        void selected(int index, ArrayList<String> days);
    }

    public SelectSeekBar(Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    public SelectSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, null);
    }

    public SelectSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    /**
     * Requires views with the ids seekBar and content_layout in the inflated layout; attributeSet
     * is not read.
     */
    void init(Context context, AttributeSet attributeSet) {

        list.add("不限");
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5-6");
        list.add("7-8");
        list.add("9-10");
        list.add("10+");
        LayoutInflater.from(context).inflate(R.layout.gs_selectprogressbar, this);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        content_layout = (LinearLayout) findViewById(R.id.content_layout);
        TextViews = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String string = list.get(i);
            TextView textView = new TextView(context);
            textView.setText(string);
            textView.setGravity(Gravity.CENTER);
            // Zero width with weight 1 gives each of the nine labels an equal share of the row.
            textView.setWidth(0);
            textView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            if (i == 0) {
                // API 23 added setTextAppearance(int); earlier releases take the overload that
                // takes a Context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(R.style.seekSelectTextStyle);
                } else {
                    textView.setTextAppearance(mContext, R.style.seekSelectTextStyle);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(R.style.seekNormalTextStyle);
                } else {
                    textView.setTextAppearance(mContext, R.style.seekNormalTextStyle);
                }
            }
            TextViews.add(textView);
            content_layout.addView(textView);

        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress maps to a 0-based index in steps of about ten, e.g. 35 gives 3 (label
                // "3"). Ranges are tested in order and the first match wins.
                if (0 <= i && i <= 10) {
                    // A negative value matches no band and leaves index unchanged.
                    index = 0;
                } else if (11 <= i && i <= 20) {
                    index = 1;
                } else if (21 <= i && i <= 30) {
                    index = 2;
                } else if (31 <= i && i <= 40) {
                    index = 3;
                } else if (41 <= i && i <= 50) {
                    index = 4;
                } else if (51 <= i && i <= 60) {
                    index = 5;
                } else if (61 <= i && i <= 70) {
                    index = 6;
                } else if (71 <= i && i <= 85) {
                    index = 7;
                } else if (81 <= i) {
                    // Reached only from 86 up, because the previous band already takes 81..85 (83
                    // gives 7). There is no upper limit, so any larger progress also gives 8.
                    index = 8;
                }
                Log.i("seek", "" + i);
                // Clearing every label first leaves only the chosen one highlighted.
                for (TextView t :
                        TextViews) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        t.setTextAppearance(R.style.seekNormalTextStyle);
                    } else {
                        t.setTextAppearance(mContext, R.style.seekNormalTextStyle);
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // index is already 0-based, so it is used directly as the label position.
                    TextViews.get(index).setTextAppearance(R.style.seekSelectTextStyle);
                } else {
                    TextViews.get(index).setTextAppearance(mContext, R.style.seekSelectTextStyle);
                }
                // Fires for user drags and also for the snap in onStopTrackingTouch, so the
                // callback may see the same index twice.
                if(callBack!=null){
                    callBack.selected(index,list);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The snap targets 0, 12, 23, 34, 45, 56, 67, 78 and 90 each sit inside their
                // index's band (for example, 78 in 71..85 for 7), so snapping never changes the
                // selection.
                switch (index){
                    case 0:
                        seekBar.setProgress(0);
                        break;
                    case 1:
                        seekBar.setProgress(12);
                        break;
                    case 2:
                        seekBar.setProgress(23);
                        break;
                    case 3:
                        seekBar.setProgress(34);
                        break;
                    case 4:
                        seekBar.setProgress(45);
                        break;
                    case 5:
                        seekBar.setProgress(56);
                        break;
                    case 6:
                        seekBar.setProgress(67);
                        break;
                    case 7:
                        seekBar.setProgress(78);
                        break;
                    case 8:
                        seekBar.setProgress(90);
                        break;
                    // index only ever holds 0 to 8 here, so this branch just repeats case 0.
                    default:
                        seekBar.setProgress(0);
                        break;
                }
            }
        });

    }
}
