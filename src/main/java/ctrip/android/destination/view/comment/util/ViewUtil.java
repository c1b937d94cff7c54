/*
 * Static helpers for the comment screens: builders for tag views and a single-line tag input,
 * FlowLayout parameters for placing tags, text truncation, a check whether an EditText can still
 * scroll vertically, and a lookup of the system navigation bar height. The dp constants below
 * supply the builders' padding and minimum width.
 */
package ctrip.android.destination.view.comment.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.flow.FlowLayout;
import ctrip.android.destination.view.widget.DetectDelEventEditText;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;

public class ViewUtil {
    /**
     * Converted once when the class loads, using the display density at that moment.
     */
    public static final int _5dp = DeviceInfoUtil.getPixelFromDip(5);
    public static final int _4dp = DeviceInfoUtil.getPixelFromDip(4);
    public static final int _10dp = DeviceInfoUtil.getPixelFromDip(10);
    public static final int _60dp = DeviceInfoUtil.getPixelFromDip(60);

    /**
     * 生成普通标签
     *
     * @param text    标签名字
     * @param context 需传入上下文（一般可取View的Context）
     * @return TextView
     */
    public static TextView inflateTagTextView(String text, Context context) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setBackgroundResource(R.drawable.gs_comment_tag_bg);
        textView.setPadding(_10dp, _4dp, _10dp, _4dp);
        return textView;
    }

    /**
     * 生成蒙版标签
     *
     * @param text       标签名字
     * @param isSelected 是否选中
     * @param context    需传入上下文（一般可取View的Context）
     * @return View
     */
    public static View inflateTagSegView(String text, boolean isSelected, Context context) {
        // Inflating with a null parent means the root's layout attributes are not applied; the
        // caller supplies params when adding the view.
        View convertView = LayoutInflater.from(context).inflate(R.layout.gs_grid_cell_segment, null);
        TextView textView = convertView.findViewById(R.id.text_view);
        textView.setText(text);
        convertView.findViewById(R.id.background_view).setBackgroundResource(isSelected ?
                R.drawable.gs_house_intl_detail_button_selected :
                R.drawable.gs_house_intl_detail_button_normal);
        return convertView;
    }


    /**
     * 生成输入框
     * 如果需要设置限制输入的长度字符类型，直接用CtripEditText或其他组件内部已集成的输入框设置即可
     * 或者自行用InputFilter内部静态类去实现
     *
     * @param context 需传入上下文（一般可取View的Context）
     * @return DetectDelEventEditText
     */
    public static DetectDelEventEditText inflateTagEditText(Context context) {
        DetectDelEventEditText editText = new DetectDelEventEditText(context);
        editText.setMinimumWidth(_60dp);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        editText.setPadding(0, _4dp, _10dp, _4dp);
        // Removing the background also drops the default underline, so the field blends into the
        // tag row.
        editText.setBackground(null);
        editText.setTextColor(Color.parseColor("#999999"));
        editText.setSingleLine();
        return editText;
    }

    /**
     * 获取标签布局的布局参数
     *
     * @return LayoutParams
     */
    public static FlowLayout.LayoutParams getTagLayoutParams() {
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, unlike getSpaceTagLayoutParams, which converts its dp
        // arguments.
        layoutParams.setMargins(10, 10, 10, 10);
        return layoutParams;
    }

    /**
     * 获取有间距标签布局的布局参数
     *
     * @return LayoutParams
     */
    public static FlowLayout.LayoutParams getSpaceTagLayoutParams(int _right_dp, int _bottom_dp) {
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        // Only right and bottom margins are set, so tags get spacing between each other and
        // between lines without a leading gap.
        layoutParams.setMargins(0, 0, DeviceUtil.getPixelFromDip(_right_dp), DeviceUtil.getPixelFromDip(_bottom_dp));
        return layoutParams;
    }

    /**
     * 对文字进行截取，超出部分省略号代替
     *
     * @param originText 原字符串
     * @param startIndex
     */
    public static void setLimitText(TextView textView, String originText, int startIndex) {
        if (textView == null) {
            return;
        }
        String newStr = originText;
        // startIndex is the number of characters kept: ("abcdef", 3) shows "abc...", while null or
        // a text of three or fewer characters is set unchanged.
        if (originText != null && originText.length() > startIndex) {
            newStr = originText.substring(0, startIndex) + "...";
        }
        textView.setText(newStr);
    }

    /**
     * EditText竖直方向是否可以滚动
     * @param editText  需要判断的EditText
     * @return  true：可以滚动   false：不可以滚动
     */
    public static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //文字高度
        int scrollRange = editText.getLayout().getHeight();
        //控件高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() -editText.getCompoundPaddingBottom();
        //滚动的最大距离
        int scrollDifference = scrollRange - scrollExtent;
        // Example: text 300px tall in a 200px view with 10px compound padding on top and bottom
        // gives an extent of 180 and a difference of 120, so at scrollY 0 the check 0 < 119
        // returns true. Text shorter than the box gives a negative difference, so at scrollY 0 the
        // result is false. getLayout() is null before the first layout pass, so call this only
        // after the view is laid out.
        if(scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    public static int getNavigatorBarHeight(Context context) {
        // Fallback in pixels, returned when the lookup fails.
        int navigationBarHeight = 100;
        try {
            // If the platform has no such dimen, getIdentifier returns 0 and getDimensionPixelSize
            // throws Resources.NotFoundException, which the empty catch swallows so the fallback
            // is returned.
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
        }
        return navigationBarHeight;
    }
}
