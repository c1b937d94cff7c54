/*
 * Lets a fragment receive a key-down event and report a boolean result.
 */
package ctrip.android.destination.view.base;

import android.view.KeyEvent;

public interface OnKeyDownFragmentListener{
	public boolean OnKeyDown(int keyCode, KeyEvent event);
}
