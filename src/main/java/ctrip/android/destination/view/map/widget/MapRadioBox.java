/*
 * Checkbox-like view that inflates its own layout; each tap on the image flips checked, swaps the
 * drawable and then tells the listener. setChecked sets the state and drawable from code without
 * calling the listener.
 */
package ctrip.android.destination.view.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ctrip.android.destination.R;

public class MapRadioBox extends RelativeLayout {
    private ImageView radioImage;
    /**
     * The click handler and setChecked both update this flag together with the image drawable, so
     * the two stay in step.
     */
    private boolean checked;
    private OnBoxClickListener boxClickListener;

    public MapRadioBox(Context context){
        super(context);
        init(context);
    }

    public MapRadioBox(Context context,AttributeSet attributeSet){
        super(context, attributeSet);
        init(context);
    }

    public MapRadioBox(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call init, so the layout and click handler exist however the view is
     * created; radio_iv must be in the layout, or setting the listener throws
     * NullPointerException.
     */
    protected void init(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.gs_map_radio_box, this, true);
        radioImage = (ImageView) findViewById(R.id.radio_iv);
        radioImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drawable and flag change before the listener runs, so getChecked called inside
                // onChecked or onUnchecked already returns the new state.
                if (checked){
                    radioImage.setImageResource(R.drawable.sheme_grey_box);
                    checked = false;
                    if (boxClickListener != null){
                        boxClickListener.onUnchecked();
                    }
                }else {
                    radioImage.setImageResource(R.drawable.sheme_radio_box_checked);
                    checked = true;
                    if (boxClickListener != null){
                        boxClickListener.onChecked();
                    }
                }
            }
        });
    }

    public boolean getChecked(){
        return checked;
    }

    /**
     * Unlike a tap, this never calls the listener, so callers can restore state without triggering
     * it; passing the current value again just reapplies the drawable.
     */
    public void setChecked(boolean checked){
        this.checked = checked;
        if (!this.checked){
            radioImage.setImageResource(R.drawable.sheme_grey_box);
            this.checked = false;
        }else {
            radioImage.setImageResource(R.drawable.sheme_radio_box_checked);
            this.checked = true;
        }
    }

    public void setOnBoxClickListener(OnBoxClickListener listener){
        this.boxClickListener = listener;
    }

    public interface OnBoxClickListener{
        void onChecked();
        void onUnchecked();
    }
}
