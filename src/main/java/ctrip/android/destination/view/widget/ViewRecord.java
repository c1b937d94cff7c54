/*
 * Plain holder pairing a view with its position.
 */
package ctrip.android.destination.view.widget;

import android.view.View;

class ViewRecord {
	public int position;
	public View view;
}
