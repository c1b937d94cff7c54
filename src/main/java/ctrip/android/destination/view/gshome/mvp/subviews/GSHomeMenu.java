/*
 * A floating menu in which a main button folds and spreads four item views; while spread, a mask
 * shown behind them folds the menu when tapped. The state flag holds true while folded. toggle and
 * toggleFast flip it, tell the listener, then run the fold or spread animation through
 * GSAnimationUtil. Tapping an item folds the menu and reports the item through its own callback
 * and onTitleClick, and pressing and releasing an item plays a touch animation. to and jumpTo move
 * the button, its shadow and all items together by changing bottom margins, either animated or at
 * once.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.mvp.util.ClickChecker;
import ctrip.android.destination.view.gshome.mvp.util.GSAnimationUtil;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;

public class GSHomeMenu extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {


	private MenuListener listener;
	private RelativeLayout rootView;
	private View mask;
	private RelativeLayout mainButton;

	private RelativeLayout shadow;
	private RelativeLayout one;
	private RelativeLayout two;
	private RelativeLayout three;
	private RelativeLayout four;

	//mutable state i.e. not multi-thread safe
	private volatile boolean state = true;
	/**
	 * The list order fixes each item's index, from one at 0 to four at 3, which is used by
	 * notifyItem and by the animation order.
	 */
	private ArrayList<RelativeLayout> views;

	/** The menu folded (MINI) or spread out (MAX). */
	public enum State {
		MINI, MAX
	}

	/**
	 * Told of the menu's clicks: an item's index (onTitleClick), its icon (onIconClick), and each
	 * change between folded and spread out.
	 */
	public interface MenuListener {
		/**
		 * Default no-op methods let a listener override only the clicks it needs.
		 */
		default void mainClicked() {
		}

		default void oneClicked() {
		}

		default void twoClicked() {
		}

		default void threeClicked() {
		}

		default void fourClicked() {
		}

		void onTitleClick(int index);

		void onIconClick(int index);

		void onChange(State src, State dst);
	}

	/** Tells the listener of a change between folded (state true) and spread out. */
	private void notifyChange() {
		if (listener != null) {
			listener.onChange(state ? State.MAX : State.MINI, state ? State.MINI : State.MAX);
		}
	}

	/** Tells the listener which item (0 to 3) was clicked. */
	private void notifyItem(View v) {
		if (listener != null) {
			listener.onTitleClick(views.indexOf(v));
		}
	}

	public GSHomeMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this as the root puts layout_menu's views inside this menu, so findViews
		// can look them up.
		rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_menu, this);
		findViews();
	}

	public boolean isState() {
		return state;
	}

	private void findViews(){
		mask = rootView.findViewById(R.id.mask);
		mainButton = (RelativeLayout) rootView.findViewById(R.id.main_button);
		shadow = (RelativeLayout) rootView.findViewById(R.id.main_buttom_shadow);
		one = (RelativeLayout) rootView.findViewById(R.id.one);
		two = (RelativeLayout) rootView.findViewById(R.id.two);
		three = (RelativeLayout) rootView.findViewById(R.id.three);
		four = (RelativeLayout) rootView.findViewById(R.id.four);

		mainButton.setOnClickListener(this);

		views = new ArrayList<RelativeLayout>();
		views.add(one);
		views.add(two);
		views.add(three);
		views.add(four);

		for (RelativeLayout v : views) {
			v.setOnClickListener(this);
			v.setOnTouchListener(this);
			v.setVisibility(View.GONE);
		}

		mask.setOnClickListener(this);

	}

	public GSHomeMenu setMenuListener(MenuListener listener) {
		this.listener = listener;
		return this;
	}

	private void expands(){
		mask.setVisibility(View.VISIBLE);
		GSAnimationUtil.startRotateAnimation(mainButton, 0);

		for (int i = 0; i < views.size(); i++) {
			// Items spread with indices 0 to 3 in list order.
			GSAnimationUtil.playBlinkIn(views.get(i), i, 0.8f, 0.5f, mainButton);
		}
	}

	private void shrinks(){
		mask.setVisibility(View.GONE);
		GSAnimationUtil.startRotateAnimation(mainButton, 10);

		for (int i = 0; i < views.size(); i++) {
			// Indices are reversed when folding, so item one gets 3 and item four gets 0. The
			// expression 3 - i fits exactly four items.
			GSAnimationUtil.playBlinkOut(views.get(i), 3 - i, 0.8f, 0.5f, mainButton);
		}
	}

	private void shrinkFast(){
		mask.setVisibility(View.GONE);
		GSAnimationUtil.startRotateAnimation(mainButton, 10);

		for (int i = 0; i < views.size(); i++) {
			GSAnimationUtil.playBlinkOutFast(views.get(i), 3 - i, 0.8f, 0.5f, mainButton);
		}
	}

	/**
	 * The flag flips and the listener is told before the animation starts, so onChange sees the
	 * new state. From spread, the listener gets MAX to MINI and then the fold runs.
	 */
	public void toggle(){

		state = !state;
		notifyChange();
		if(state == true){
			shrinks();
		}else{
			expands();
		}
	}

	/**
	 * Works like toggle, except that folding uses the fast blink-out; spreading is the same.
	 */
	public void toggleFast(){
		state = !state;
		notifyChange();
		if(state == true){
			shrinkFast();
		}else{
			expands();
		}
	}

	/**
	 * Moves everything by the gap between bottom and the main button's current bottom margin, so
	 * the shadow and items keep their offsets from the button. For example, a margin of 60 and a
	 * bottom of 100 move everything up by 40, and equal values move nothing.
	 */
	public void to(int bottom){

		int currentBottom = ((ViewGroup.MarginLayoutParams) mainButton.getLayoutParams()).bottomMargin;
		if(bottom > currentBottom){
			GSAnimationUtil.moveViewUp(bottom - currentBottom, mainButton);
			GSAnimationUtil.moveViewUp(bottom - currentBottom, shadow);
			for (RelativeLayout v : views) {
				GSAnimationUtil.moveViewUp(bottom - currentBottom, v);
			}
		}else if(bottom < currentBottom){
			GSAnimationUtil.moveViewDown(currentBottom - bottom, mainButton);
			GSAnimationUtil.moveViewDown(currentBottom - bottom, shadow);
			for (RelativeLayout v : views) {
				GSAnimationUtil.moveViewDown(currentBottom - bottom, v);
			}
		}
	}

	/**
	 * Uses the same arithmetic as to, but writes the change straight into the margins with no
	 * animation. Each view's layout params must be MarginLayoutParams, or the cast throws.
	 */
	public void jumpTo(int bottom){
		int currentBottom = ((ViewGroup.MarginLayoutParams) mainButton.getLayoutParams()).bottomMargin;
		if(bottom > currentBottom){
			moveViewUp(bottom - currentBottom, mainButton);
			moveViewUp(bottom - currentBottom, shadow);
			for (RelativeLayout v : views) {
				moveViewUp(bottom - currentBottom, v);
			}
		}else if(bottom < currentBottom){
			moveViewDown(currentBottom - bottom, mainButton);
			moveViewDown(currentBottom - bottom, shadow);
			for (RelativeLayout v : views) {
				moveViewDown(currentBottom - bottom, v);
			}
		}
	}

	/**
	 * requestLayout is needed so the changed margin gets laid out.
	 */
	public static void moveViewDown(final int distance, final View view) {
		((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin -= distance;
		view.requestLayout();
	}

	public static void moveViewUp(final int distance, final View view) {
		((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin += distance;
		view.requestLayout();
	}

	public void resumeState(){
		// Puts the button back at a 20 dp bottom margin at once.
		jumpTo(DeviceInfoUtil.getPixelFromDip(20));
		invalidate();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.main_button){
			// Main-button taps are skipped while ClickChecker.isFastDoubleClick(500) reports a
			// repeat; item and mask taps have no such guard.
			if(!ClickChecker.isFastDoubleClick(500)) {
				toggleFast();
				
				if (listener != null) {
					listener.mainClicked();
				}
			}
			
		} else if(id == R.id.one){
			//single click
			toggle();
			
			// The item callback and notifyItem run after toggle, so the fold has already started
			// by the time the listener hears of the item.
			if (listener != null) {
				listener.oneClicked();
				notifyItem(v);
			}
		} else if(id == R.id.two){
			toggle();

			if (listener != null) {
				listener.twoClicked();
				notifyItem(v);
			}
		} else if(id == R.id.three){
			toggle();
			if (listener != null) {
				listener.threeClicked();
				notifyItem(v);
			}
		} else if(id == R.id.four){
			toggle();
			if (listener != null) {
				listener.fourClicked();
				notifyItem(v);
			}
		} else if(id == R.id.mask){
			// The mask is VISIBLE only while the menu is spread, so this path folds the menu.
			toggleFast();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int id = v.getId();
		// A press plays playMagicIn and a release plays playMagicOut on the touched item; other
		// actions do nothing.
		if(id == R.id.one){
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				GSAnimationUtil.playMagicIn(v, 0, 0.8f, 0.5f);
				break;
			case MotionEvent.ACTION_UP:

				GSAnimationUtil.playMagicOut(v, 0, 0.8f, 0.5f);

				break;
			default:
				break;
			}

		} else if(id == R.id.two){
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				GSAnimationUtil.playMagicIn(v, 0, 0.8f, 0.5f);
				break;
			case MotionEvent.ACTION_UP:

				GSAnimationUtil.playMagicOut(v, 0, 0.8f, 0.5f);

				break;
			default:
				break;
			}
		} else if(id == R.id.three){
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				GSAnimationUtil.playMagicIn(v, 0, 0.8f, 0.5f);
				break;
			case MotionEvent.ACTION_UP:

				GSAnimationUtil.playMagicOut(v, 0, 0.8f, 0.5f);

				break;
			default:
				break;
			}
		} else if(id == R.id.four){
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				GSAnimationUtil.playMagicIn(v, 0, 0.8f, 0.5f);
				break;
			case MotionEvent.ACTION_UP:

				GSAnimationUtil.playMagicOut(v, 0, 0.8f, 0.5f);

				break;
			default:
				break;
			}
		}

		// Returning false leaves the event unconsumed, so the view's own handling still delivers
		// onClick.
		return false;
	}

}
