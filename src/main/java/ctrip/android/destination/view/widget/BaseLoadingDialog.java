/*
 * Non-cancelable loading dialog, created once on the first show by createDialog, that puts a
 * subclass-built content view inside a frame and adds a button that dismisses the dialog and then
 * calls onKnown.
 */
package ctrip.android.destination.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import ctrip.android.destination.R;

public abstract class BaseLoadingDialog extends BasePopDialog {

	Dialog dialog;
	final Context context;

	public BaseLoadingDialog(Context context) {
		this.context = context;
	}
	
	/**
	 * Hook for subclasses, run after the button dismisses the dialog; empty by default.
	 */
	public void onKnown(){
		
	}
	
	/** Builds the dialog on the first show, when the subclass's fields that createContentView reads are set. */
	public void show(){
		if (dialog == null) {
			dialog = createDialog(context);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
		}
		dialog.show();
	}

	@Override
	public int getLayoutId() {
		return R.layout.dest_gs_base_loading;
	}

	@Override
	public void initView(View view) {
		FrameLayout content =(FrameLayout)view.findViewById(R.id.loading_content);
		View contentView=createContentView();
		DisplayMetrics dm = view.getResources().getDisplayMetrics();
		// The content is the full display width and half as tall, e.g. 1080 px wide gives 1080 by
		// 540.
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(dm.widthPixels, dm.widthPixels/2);
		contentView.setLayoutParams(flp);
		content.addView(contentView);
		
		Button knownB =(Button)view.findViewById(R.id.loading_known);
		knownB.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// dialog is assigned by show before any click can arrive; dismissal happens before
				// onKnown, so an override runs with the dialog already closing.
				dialog.dismiss();
				onKnown();
			}
		});
	}
	
	public abstract View createContentView();
}
