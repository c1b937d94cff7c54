/*
 * Static helpers that build the pieces of a tag editor for comments. They provide a styled
 * TextView label, an inflated tag row with an icon, a single-line EditText for typing a new tag,
 * and wrap-content layout params for placing these in a FlowLayout. The dp-to-pixel constants are
 * computed once and shared by all the builders.
 */
package ctrip.android.destination.view.comment.subviews;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.destination.R;

import ctrip.android.destination.view.common.flow.FlowLayout;
import ctrip.business.util.DeviceInfoUtil;

public class ViewUtil {

    /**
     * Computed once when the class is first loaded, using DeviceInfoUtil's dip conversion, and
     * reused by every builder below.
     */
    public static final int _5dp = DeviceInfoUtil.getPixelFromDip(5);
    public static final int _4dp = DeviceInfoUtil.getPixelFromDip(4);
    public static final int _10dp = DeviceInfoUtil.getPixelFromDip(10);
    public static final int _60dp = DeviceInfoUtil.getPixelFromDip(60);



    public static TextView inflateTagTextView(String text, Context context) {
        TextView commentTagLabel = new TextView(context);
        commentTagLabel.setText(text);
        commentTagLabel.setTextColor(Color.parseColor("#666666"));
        // Size is given in dip, not sp, so the user's font scale setting does not enlarge the
        // label.
        commentTagLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        commentTagLabel.setBackgroundResource(R.drawable.search_text_bg);
        // 10dp horizontal and 4dp vertical padding inside the search_text_bg background.
        commentTagLabel.setPadding(_10dp,_4dp,_10dp,_4dp);
        return commentTagLabel;
    }

    public static View inflateTagSegView(String text, boolean isAdd, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with a null root, so the XML root's layout_ attributes are dropped. The caller
        // has to supply layout params, for example from getTagLayoutParams.
        View contentView = inflater.inflate(R.layout.comment_tag_item, null);
        TextView tagNameText = ((TextView) contentView.findViewById(R.id.tag_name));
        tagNameText.setText(text);
        // isAdd=true shows the add icon; otherwise the blue tag icon is used.
        contentView.findViewById(R.id.icon_tag).setBackgroundResource(isAdd?R.drawable.icon_tag_add:R.drawable.icon_tag_blue);
        return contentView;
    }

    public static EditText inflateTagEditText(Context context) {
        EditText commentTagAddEdit = new EditText(context);
        commentTagAddEdit.setMinimumWidth(_60dp);
        commentTagAddEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // No left padding, so the typed text starts flush at the field's edge; the right and
        // vertical padding match the label's.
        commentTagAddEdit.setPadding(0,_4dp,_10dp,_4dp);
        // Removing the background drops the default EditText underline, so the field looks like
        // plain text among the tags.
        commentTagAddEdit.setBackground(null);
        commentTagAddEdit.setTextColor(Color.parseColor("#999999"));
        commentTagAddEdit.setSingleLine();
        return commentTagAddEdit;
    }

    public static FlowLayout.LayoutParams getTagLayoutParams() {
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,FlowLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not converted through getPixelFromDip like the constants
        // above.
        params.setMargins(10,10,10,10);
        return params;
    }
}
