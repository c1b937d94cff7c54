/*
 * Title bar for the image viewer, inflated into itself, with a title, a back button and a
 * right-hand container holding an image and text. Every constructor runs initViews, so the child
 * references are set before any setter can be called. The setters forward to those children, and
 * setting the right image or text also makes the right container visible.
 */
package ctrip.android.destination.view.common.pic.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;

public class ImageHeadView extends FrameLayout {

    private TextView titleText;
    private ImageView backButton;
    private LinearLayout rightContainer;
    private ImageView rightImage;
    private TextView rightText;

    public ImageHeadView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as the root attaches the layout's views as children of this frame, so the
        // lookups below find them.
        View view = LayoutInflater.from(context).inflate(
                R.layout.dest_gs_imageviewlist_head, this);
       
        titleText = (TextView) view.findViewById(R.id.tv_title);
        backButton = (ImageView) view.findViewById(R.id.dest_common_head_back);
        rightContainer = (LinearLayout) view.findViewById(R.id.lt_title_right);
        rightImage = (ImageView) view.findViewById(R.id.right_iv);
        rightText = (TextView) view.findViewById(R.id.right_tv);
    }

    public ImageHeadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    public ImageHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
    
    public void setTitle(String title){
        titleText.setText(title);
    }
    
    public void setOnBackClickListener(View.OnClickListener listener){
        backButton.setOnClickListener(listener);
    }
    
    public void setRightBtnListener(View.OnClickListener listener){
        rightContainer.setOnClickListener(listener);
    }
    
    public void setRightImage(int resId){
        // isShown is false while this view or any ancestor is not visible, so the container may be
        // set visible again even when its own visibility already is.
        if(!rightContainer.isShown()){
            rightContainer.setVisibility(View.VISIBLE);
        }
        rightImage.setImageResource(resId);
    }
    
    public void setRightText(String text){
        if(!rightContainer.isShown()){
            rightContainer.setVisibility(View.VISIBLE);
        }
        rightText.setText(text);
    }
}
