/*
 * A picture slot that inflates its layout into itself and shows a tip text and placeholder image
 * taken from styled attributes. Once setImagePath is called, the tip is hidden and the image is
 * enlarged and loaded from the local file. The path is kept so the owner can read it back with
 * getImagePath.
 */
package ctrip.android.destination.view.merchant.acquirer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.DestinationStyleable;
import ctrip.android.destination.R;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.base.logical.component.controler.CtripAppController;

public class AddNewPicView extends RelativeLayout {
    private LinearLayout picLayout, userLayout;
    private ImageView picView;
    private TextView tipView;
    /**
     * Empty until setImagePath runs, so an empty value means no picture has been picked yet.
     */
    private String imagePath = "";

    public AddNewPicView(Context context) {
        super(context);
        initView(context, null);
    }

    public AddNewPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AddNewPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.dest_gs_merchant_local__add_user_pic_layout, this);
        picLayout = (LinearLayout) view.findViewById(R.id.lt_user_pic);
        userLayout = (LinearLayout) view.findViewById(R.id.lt_user);
        picView = (ImageView) view.findViewById(R.id.iv_pic);
        tipView = (TextView) view.findViewById(R.id.tv_tip);

        // Attributes are read by index: 0 is the tip text, and 1 is the placeholder drawable id,
        // defaulting to 0 when absent; the array is recycled afterwards because TypedArray
        // instances are pooled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, DestinationStyleable.UpdataPicView);
        String tipString = typedArray.getString(0);
        tipView.setText(tipString);
        int imgId = typedArray.getResourceId(1, 0);
        picView.setImageResource(imgId);
        typedArray.recycle();
    }

    /**
     * Hides the tip, resizes the image to three quarters of the window width by half of it (a 1080
     * px window gives 810 by 540), centers the content, records the path and loads it as a file
     * URI.
     */
    public void setImagePath(String path) {
        tipView.setVisibility(GONE);

        // The cast requires iv_pic to sit directly inside a LinearLayout in the inflated layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picView.getLayoutParams();
        params.height = CtripAppController.getWindowWidth() / 2;
        params.width = CtripAppController.getWindowWidth() * 3 / 4;
        picView.setLayoutParams(params);

        userLayout.setGravity(Gravity.CENTER);

        imagePath = path;
        ImageLoaderHelper.displaySmallImage(picView, "file:///" + path);
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Replaces the tip text that came from the attributes.
     */
    public void setTipName(String name) {
        tipView.setText(name);
    }
}
