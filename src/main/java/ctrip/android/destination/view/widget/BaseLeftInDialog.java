package ctrip.android.destination.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ctrip.base.logical.component.controler.CtripAppController;

/**
 * Builds a dialog from a layout and shows it anchored bottom-left, dimming what lies behind, and
 * dismisses it when the user flings left across its content. Subclasses fill the inflated view in
 * initView before the dialog is shown, and can route other views to the same fling detector with
 * bindTouch. The gestureDetector field is created inside createDialog, so touch listeners added by
 * bindTouch only work once createDialog has run.
 */
public abstract class BaseLeftInDialog {
	
	private Context context;
	private int theme;
	private int layoutRes;
	protected Dialog dialog;
	
	GestureDetector gestureDetector;

	public BaseLeftInDialog(Context context, int theme, int layoutRes) {
		this.context=context;
		this.theme=theme;
		this.layoutRes=layoutRes;
	}

	public BaseLeftInDialog(Context context, int layoutRes) {
		this(context, 0, layoutRes);
	}
	
	public Dialog createDialog(){
			
			// A theme of 0 means none was given and falls back to a fixed theme id.
			Dialog dialog = new Dialog(context,theme==0?2131165214:theme);
			
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(layoutRes, null);
			
			initView(view);

			
			// The detector must exist before any touch reaches the listener below or those added
			// by bindTouch.
			gestureDetector=new GestureDetector(context,gestureListener);
			
			// onDown of the simple listener returns false, so the view itself must consume the
			// down event; being long-clickable makes it do so, and the later move and up events a
			// fling needs keep arriving.
			view.setLongClickable(true);
			view.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return gestureDetector.onTouchEvent(event);
				}
			});
			
			// Minimum width is 90% of the window width, e.g. 1080 px gives 972 px.
			view.setMinimumWidth(CtripAppController.getWindowWidth()*9/10);
			
			
			Window window = dialog.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.x =0;
			lp.y=-1000;
			lp.gravity= Gravity.LEFT|Gravity.BOTTOM;
			dialog.onWindowAttributesChanged(lp);
			
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(true);
			
			// Dim, width and height are written after show(); e.g. a 1080 px window gives a dialog
			// 810 px wide and full height.
			dialog.show();
			
			lp.dimAmount=0.7f;
			lp.width = CtripAppController.getWindowWidth()*3/4;
			lp.height = WindowManager.LayoutParams.FILL_PARENT;
			window.setAttributes(lp);
			// Kept in the field so the fling listener can dismiss it.
			this.dialog=dialog;
			return dialog;
		}

	private GestureDetector.OnGestureListener gestureListener=new GestureDetector.SimpleOnGestureListener(){
			@Override
			public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				boolean r=false;
				// Only a fling ending more than 120 px left of its start dismisses: 500 to 350
				// (-150) closes, 500 to 420 (-80) does not.
				if(e2.getX()-e1.getX()<-120){
					if(dialog!=null){
						dialog.dismiss();
					}
					r=true;
				}
				
				return r;
			}
			
		};
		
		protected void bindTouch(View view){
			view.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return gestureDetector.onTouchEvent(event);
				}
			});
		}
	
	public abstract void initView(View view);
}
