/*
 * Builds a slider with six equal-width labels, 1 to 5 and 5+, under a SeekBar inflated from
 * gs_selectprogressbar. Each progress change maps the value to a 1-based index, highlights only
 * that label, and passes the index and the label list to the registered callback. Releasing the
 * thumb snaps it to a fixed progress inside the same band. Every constructor runs init, which ends
 * by setting progress 3 so the first label starts selected.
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

public class ScheduleSelectSeekBar extends LinearLayout {
    SeekBar seekBar;
    ArrayList<String> list = new ArrayList<>();
    ArrayList<TextView> TextViews = new ArrayList<>();
    LinearLayout content_layout;
    String selectStr;
    /**
     * Holds the 1-based selection, 1 to 6, once the listener has run; it is 0 only before the
     * first progress change.
     */
    int index = 0;
    Context mContext;
    SelectCallBack callBack;

    public void setCallBack(SelectCallBack callBack) {
        this.callBack = callBack;
    }

    public interface SelectCallBack {
        /**
         * index is 1-based, so the chosen label is days.get(index - 1); for example, 6 gives 5+.
         */
        void selected(int index, ArrayList<String> days);
    }

    public ScheduleSelectSeekBar(Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    public ScheduleSelectSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, null);
    }

    public ScheduleSelectSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    /**
     * The inflated layout must contain views with the ids seekBar and content_layout, or the calls
     * below throw a NullPointerException. attributeSet is not read here.
     */
    void init(Context context, AttributeSet attributeSet) {

        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        list.add("5+");
        LayoutInflater.from(context).inflate(R.layout.gs_selectprogressbar, this);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        content_layout = (LinearLayout) findViewById(R.id.content_layout);
        TextViews = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String string = list.get(i);
            TextView textView = new TextView(context);
            textView.setText(string);
            textView.setGravity(Gravity.CENTER);
            // Zero width with weight 1 splits the row evenly, so each label sits above one sixth
            // of the bar.
            textView.setWidth(0);
            textView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            if (i == 0) {
                // setTextAppearance(int) exists only from API 23; older releases need the overload
                // that takes a Context.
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
                Log.d("seek", "" + i);
                // Assumes progress runs from 0 to 100; for example, 50 falls in 45..60 and gives
                // 4. A value outside every band keeps the previous index.
                if (0 <= i && i <= 11) {
                    index = 1;
                } else if (12 <= i && i <= 27) {
                    index = 2;
                } else if (28 <= i && i <= 44) {
                    index = 3;
                } else if (45 <= i && i <= 60) {
                    index = 4;
                } else if (61 <= i && i <= 79) {
                    index = 5;
                } else if (80 <= i && i <= 100) {
                    index = 6;
                }
                Log.i("seek", "" + i);
                // Resetting every label before highlighting one keeps exactly one label in the
                // selected style.
                for (TextView t :
                        TextViews) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        t.setTextAppearance(R.style.seekNormalTextStyle);
                    } else {
                        t.setTextAppearance(mContext, R.style.seekNormalTextStyle);
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Subtracting 1 turns the 1-based index into the label's position in
                    // TextViews.
                    TextViews.get(index - 1).setTextAppearance(R.style.seekSelectTextStyle);
                } else {
                    TextViews.get(index - 1).setTextAppearance(mContext, R.style.seekSelectTextStyle);
                }
                // This also fires for the programmatic setProgress calls in onStopTrackingTouch
                // and init. The call in init, however, runs inside the constructor, before any
                // callback can be set.
                if(callBack!=null){
                    callBack.selected(index,list);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Each snap target lies inside its own band (3 in 0..11, 20 in 12..27, 87 in
                // 80..100), so the resulting progress change keeps the same index. index 0, seen
                // only before any change, falls to default and snaps to the first band.
                switch (index){
                    case 1:
                        seekBar.setProgress(3);
                        break;
                    case 2:
                        seekBar.setProgress(20);
                        break;
                    case 3:
                        seekBar.setProgress(37);
                        break;
                    case 4:
                        seekBar.setProgress(53);
                        break;
                    case 5:
                        seekBar.setProgress(70);
                        break;
                    case 6:
                        seekBar.setProgress(87);
                        break;
                    default:
                        seekBar.setProgress(3);
                        break;
                }
            }
        });
        // When this changes the progress, onProgressChanged runs, sets index to 1 and highlights
        // the first label.
        seekBar.setProgress(3);

    }
}
