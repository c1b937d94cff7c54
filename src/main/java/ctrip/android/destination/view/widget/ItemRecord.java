/*
 * Plain holder pairing an item's view with its position and id.
 */
package ctrip.android.destination.view.widget;

import android.view.View;

class ItemRecord {
	public long itemId;
	public int position;
	public View view;
}
