/*
 * Shows a list inside a full-screen, focusable PopupWindow whose outer FrameLayout acts as a mask
 * that dismisses the popup when tapped. The constructor builds the content once through
 * initContentView. The adapter, click-listener and anchor setters push their values into the live
 * list when it exists, and otherwise keep them for the next build. calculateMargin places the list
 * container from the anchor's left edge, measured width and height, plus optional offsets. dismiss
 * drops the list and content, so the next show rebuilds them, and show needs a non-null anchor for
 * showAtLocation.
 */
package ctrip.android.destination.view.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import ctrip.android.destination.R;

public class CtripMaskPopupWindow {
	
	private final Context mContext;
	
	/**
	 * Screen width in pixels, read once here; calculateMargin uses it to keep the container's
	 * right edge inside the screen.
	 */
	private final int nScreenWidth;
	
	private ListAdapter mAdapter;
	
	private PopupWindow mPopup;
	
	private ListView mListView;
	
	private Drawable mDropDownListHighlight;
	
	private AdapterView.OnItemClickListener mItemClickListener;

    private View mDropDownAnchorView;

    private int mDropDownHeight = LayoutParams.WRAP_CONTENT;
    
    private int mDropDownWidth = LayoutParams.WRAP_CONTENT;
    
    private int mDropDownHorizontalOffset;
    
    private int mDropDownVerticalOffset;
    
    /**
     * Offsets are added only after their setter has run; an explicit zero counts as set but adds
     * nothing.
     */
    private boolean bHasDropDownHorizontalOffset;
    
    private boolean bHasDropDownVerticalOffset;
    
    public CtripMaskPopupWindow(Context context, int dropDownWidth, int dropDownHeight) {
    	mContext = context;
    	nScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        mDropDownWidth = dropDownWidth;
        mDropDownHeight = dropDownHeight;
        mDropDownListHighlight = null;
        mItemClickListener = null;
        // initContentView runs before mPopup is assigned, so its own setContentView branch is
        // skipped and the layout is passed here instead.
        mPopup = new PopupWindow(initContentView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
    }

	public void setAdapter(ListAdapter adapter) {
		mAdapter = adapter;
		if (null != mListView) {
			mListView.setAdapter(mAdapter);
		}
	}
	
    public void setBackgroundDrawable(Drawable d) {
        mPopup.setBackgroundDrawable(d);
    }
    
    public void setAnchorView(View anchor) {
        mDropDownAnchorView = anchor;
        
        // reposition the list container relative to the new anchor
        if (null != mDropDownAnchorView && null !=mListView) {
        	// The list's parent is the sub FrameLayout from initContentView, so its params are
        	// FrameLayout.LayoutParams and can be recalculated in place.
        	View parent = (View) mListView.getParent();
        	if (null != parent && parent instanceof FrameLayout) {
        		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parent.getLayoutParams();
        		calculateMargin(params);
        		parent.setLayoutParams(params);
        	}
        }
    }
    
    public void setHorizontalOffset(int offset) {
        mDropDownHorizontalOffset = offset;
        bHasDropDownHorizontalOffset = true;
    }


    public void setVerticalOffset(int offset) {
        mDropDownVerticalOffset = offset;
        bHasDropDownVerticalOffset = true;
    }
    
    public void setOnItemClickListener(AdapterView.OnItemClickListener clickListener) {
        mItemClickListener = clickListener;
        if (null != mListView) {
        	mListView.setOnItemClickListener(mItemClickListener);
        }
    }
	
	public void show() {
		// While the popup is already showing, only the window is refreshed and the content is not
		// rebuilt.
		if (mPopup.isShowing()) {
			mPopup.setOutsideTouchable(true);
			mPopup.update();
		} else {	
			// After dismiss, mListView is null; mPopup now exists, so the rebuilt layout becomes
			// the popup content.
			if (null == mListView) {
				initContentView();
			}
			mPopup.setWidth(LayoutParams.MATCH_PARENT);
			mPopup.setHeight(LayoutParams.MATCH_PARENT);
			
			mPopup.setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            mPopup.setOutsideTouchable(true);
			// The window fills the screen, so the list position comes from the container's BOTTOM
			// gravity and margins, not from this gravity.
			mPopup.showAtLocation(mDropDownAnchorView, Gravity.CENTER, 0, 0);
			mListView.setSelection(-1);
		}
	}
	
	public void dismiss() {
        mPopup.dismiss();
        // Clearing the content and list makes the next show build a fresh list with the current
        // adapter, listener and anchor margins.
        mPopup.setContentView(null);
        mListView = null;
    }
	
	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        mPopup.setOnDismissListener(onDismissListener);
    }
	
	public boolean isShowing() {
		return mPopup.isShowing();
	}
	
	public ListView getListView() {
		return mListView;
	}
	
	@SuppressLint("InlinedApi")
	private View initContentView() {
		Context context = mContext;
		
		FrameLayout layout = new FrameLayout(context);
		if (mListView == null) {
			mListView = new ListView(context);
			
			if (null != mDropDownListHighlight) {
				mListView.setSelector(mDropDownListHighlight);
			} else {
				// A highlight drawable takes priority, but the constructor sets it to null and
				// nothing else assigns it, so this resource is what gets applied.
				mListView.setSelector(R.drawable.gs_list_item_bg_selector);
			}

			// A zero cache hint and zero fade length keep list scrolling from drawing a tinted
			// edge over the container background.
			mListView.setCacheColorHint(0);
			mListView.setFadingEdgeLength(0);
			
			mListView.setAdapter(mAdapter);
			
			mListView.setDivider(new ColorDrawable(0xffe4e4e4));
			mListView.setDividerHeight(1);
			
			mListView.setOnItemClickListener(mItemClickListener);
			
			mListView.setFocusable(true);
			mListView.setFocusableInTouchMode(true);
			
			FrameLayout subLayout = new FrameLayout(context);
			subLayout.setBackgroundResource(R.drawable.gs_comment_tag_bg);
			
			subLayout.addView(mListView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			FrameLayout.LayoutParams subLayoutParams = new FrameLayout.LayoutParams(mDropDownWidth, mDropDownHeight);
			// BOTTOM gravity makes bottomMargin the distance from the window's bottom edge.
			subLayoutParams.gravity = Gravity.BOTTOM;
			calculateMargin(subLayoutParams);
			
			layout.addView(subLayout, subLayoutParams);
		
			// tapping the mask outside the list closes the popup
			layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			
			// This is null on the constructor's call, because the popup is not yet built.
			if (null != mPopup) {
				mPopup.setFocusable(true);
				mPopup.setContentView(layout);
			}
		}
		
		return layout;
	}
	
	// centers the list horizontally over the anchor, clamped to the screen edge, and places it above the anchor
	private void calculateMargin(FrameLayout.LayoutParams params) {
		if (null != params) {
			if (null != mDropDownAnchorView) {
				// Example: anchor left 600 and width 200 give a centre of 700; with screen 1080
				// and list 500, 380 >= 250, so leftMargin is 450. With a centre of 900, 180 < 250,
				// so leftMargin is 580 and the list ends at 1080.
				int width = mDropDownAnchorView.getLeft() + mDropDownAnchorView.getMeasuredWidth() / 2;
				if (nScreenWidth - width < mDropDownWidth / 2) {
					params.leftMargin = nScreenWidth - mDropDownWidth;
				} else {
					params.leftMargin = width - mDropDownWidth / 2;
				}
			}
			
			if (bHasDropDownHorizontalOffset) {
				params.leftMargin += mDropDownHorizontalOffset;
			}
			
			// Without an anchor, bottomMargin starts at 0 and only the vertical offset applies.
			params.bottomMargin = null != mDropDownAnchorView ? mDropDownAnchorView.getMeasuredHeight() : 0;
			
			if (bHasDropDownVerticalOffset) {
				params.bottomMargin += mDropDownVerticalOffset;
			}
		}
	}
}
