/*
 * A LinearLayout button with an icon, a label and an optional subtitle, all read from XML
 * attributes. It toggles between two looks: set() shows the second drawable in blue and may swap
 * in a second label, and reset() restores the first drawable in grey with the original label. The
 * subtitle appears only when it has text.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.DestinationStyleable;
import ctrip.foundation.util.StringUtil;

public class ImageTextViewButton extends LinearLayout {
	/**
	 * The inflated root; since inflate attaches to this view, it is this view itself.
	 */
	View btn = null;
	private Drawable imageId1;
	private Drawable imageId2;
	private String text;
	private String text2;
	private TextView textView;
	private TextView subTextView;
	private String subText;
	private ImageView imageView;
	
	public ImageTextViewButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater factory = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		btn = factory.inflate( R.layout.dest_gs_image_text_view_button, this, true );

		// Indices 0 to 4 must follow the attribute order in DestinationStyleable.ImageTextViewButton. An
		// attribute that is absent yields null.
		TypedArray array = context.obtainStyledAttributes(attrs, DestinationStyleable.ImageTextViewButton);
		
		// 属性顺序：image1, image2, text1, text2, subtext
		imageId1 = array.getDrawable(0);
		// Drawable for the selected look, applied by set().
		imageId2 = array.getDrawable(1);
		text  = array.getString(2);
		// Alternative label used by set(); reset() restores text.
		text2  = array.getString(3);
		subText = array.getString(4);
		
		imageView = (ImageView) findViewById(R.id.imageView);
		imageView.setImageDrawable(imageId1);
		textView = (TextView) findViewById(R.id.textView);
		subTextView = (TextView) findViewById(R.id.subTextView);
		
		textView.setText(text);
		// An empty or null subtitle leaves subTextView with whatever visibility the layout gives
		// it.
		if(!StringUtil.emptyOrNull(subText)){
			subTextView.setText(subText);
			subTextView.setVisibility(VISIBLE);
		}
		
		// The TypedArray is recycled only after all five values have been read.
		array.recycle();
	}

	public void set() {
		ImageView iv = (ImageView) btn.findViewById(R.id.imageView);
		TextView tv = (TextView) btn.findViewById(R.id.textView);
		iv.setImageDrawable(imageId2);
		tv.setTextColor(Color.parseColor("#1491C5"));
		// The label changes only if text2 is non-empty and differs from text ignoring case; text
		// "Map" with text2 "map" keeps "Map".
		if(!StringUtil.emptyOrNull(text2) && !(text2.equalsIgnoreCase(text))){
			tv.setText(text2);
		}
	}

	public void reset() {
		ImageView iv = (ImageView) btn.findViewById(R.id.imageView);
		TextView tv = (TextView) btn.findViewById(R.id.textView);
		iv.setImageDrawable(imageId1);
		tv.setTextColor(Color.parseColor("#a8a8a8"));
		if(!StringUtil.emptyOrNull(text2) && !(text2.equalsIgnoreCase(text))){
			tv.setText(text);
		}
	}
	
	/**
	 * Only the visible label changes; the stored text is kept, so reset() can put the attribute
	 * text back.
	 */
	public void setText(String name){
		textView.setText(name);
	}
	
	/**
	 * An empty or null name leaves both the earlier subtitle and its visibility unchanged.
	 */
	public void setSubText(String name){
		if(!StringUtil.emptyOrNull(name)){
			subTextView.setText(name);
			subTextView.setVisibility(VISIBLE);
		}
	}
}
