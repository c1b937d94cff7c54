/*
 * A TextView that, when needMeasure is true and a text layout exists, replaces its measured height
 * with an estimate from the number of wrapped lines. The width from the normal pass is kept.
 * measureTextHeight divides the painted text width by an available width, taken as the screen
 * width minus three times each of the parent's side paddings. It rounds that line count up,
 * multiplies by the font line height and adds 20 pixels.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.business.controller.BusinessController;

public class ExTextView extends TextView {

    Context context;
    boolean needMeasure=true;

    public ExTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ExTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setNeedMeasure(boolean needMeasure){
        this.needMeasure=needMeasure;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (needMeasure) {
            if(getLayout()!=null) {
                // Compound padding is added on top so padding and drawables above and below the
                // text still fit.
                int measuredHeight = (int) Math.ceil(measureTextHeight(((TextView) this).getText().toString())) + getCompoundPaddingTop() + getCompoundPaddingBottom();
                setMeasuredDimension(getMeasuredWidth(), measuredHeight);
            }
        }
    }

    float measureTextHeight(String text){
        TextPaint paint=getPaint();
        WindowManager wm= (WindowManager) BusinessController.getApplication().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm=new DisplayMetrics();
        float screenWidth=wm.getDefaultDisplay().getWidth();
        // The parent is cast to RelativeLayout, so this view must sit directly inside one or the
        // cast throws.
        float layoutPaddingLeft=((RelativeLayout) this.getParent()).getPaddingLeft();
        float layoutPaddingRight=((RelativeLayout) this.getParent()).getPaddingRight();
        // Example: a 1080-pixel screen with 16-pixel side padding gives 1080 - 48 - 48 = 984. Text
        // 2000 pixels long then needs ceil(2000 / 984) = 3 lines.
        float maxWidth=screenWidth-layoutPaddingLeft*3-layoutPaddingRight*3;
        float length=paint.measureText(text);
        TextPaint.FontMetrics fm=paint.getFontMetrics();
        return ((int) Math.ceil(length/maxWidth))*(fm.descent-fm.ascent)+ 20;
    }
}
