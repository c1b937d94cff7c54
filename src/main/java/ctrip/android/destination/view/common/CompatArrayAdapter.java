/*
 * ArrayAdapter whose addAll also works below Honeycomb, where the platform adapter has no addAll,
 * by adding the items one at a time. The adapter's notify-on-change flag is mirrored in
 * mNeedNotifyChange so the bulk path can restore the caller's setting afterwards.
 */
package ctrip.android.destination.view.common;

import android.content.Context;
import android.os.Build;
import android.widget.ArrayAdapter;

import java.util.Collection;
import java.util.List;

/**
 * @see android.widget.ArrayAdapter
 */
public class CompatArrayAdapter<T> extends ArrayAdapter<T> {

	/**
	 * Follows the platform flag: set by setNotifyOnChange, and back to true after
	 * notifyDataSetChanged, as ArrayAdapter itself does.
	 */
	private boolean mNeedNotifyChange = true;

	public CompatArrayAdapter(Context context, int resource) {
		super(context, resource);
	}

	public CompatArrayAdapter(Context context, int resource,
			int textViewResourceId) {
		super(context, resource, textViewResourceId);
	}

	public CompatArrayAdapter(Context context, int resource,
			int textViewResourceId, List<T> objects) {
		super(context, resource, textViewResourceId, objects);
	}

	public CompatArrayAdapter(Context context, int resource,
			int textViewResourceId, T[] objects) {
		super(context, resource, textViewResourceId, objects);
	}

	public CompatArrayAdapter(Context context, int resource, List<T> objects) {
		super(context, resource, objects);
	}

	public CompatArrayAdapter(Context context, int resource, T[] objects) {
		super(context, resource, objects);
	}

	/**
	 * @see android.widget.ArrayAdapter#notifyDataSetChanged()
	 */
	@Override
	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
		mNeedNotifyChange = true;
	}

	/**
	 * @see android.widget.ArrayAdapter#setNotifyOnChange(boolean)
	 */
	@Override
	public void setNotifyOnChange(boolean notifyOnChange) {

		super.setNotifyOnChange(mNeedNotifyChange = notifyOnChange);
	}

	/**
	 * 解决没有对版本做处理引发的问题
	 *
	 * @see android.widget.ArrayAdapter#addAll(Collection)
	 */
	@Override
	public void addAll(Collection<? extends T> collection) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			super.addAll(collection);
		}
		else {

			// remember the caller's setting before it is switched off for the bulk add
			boolean needNotifyChange = mNeedNotifyChange;
			// Off during the loop so each add does not notify on its own; five items give one
			// notify at the end instead of five.
			setNotifyOnChange(false);

			for (T t : collection) {
				add(t);
			}

			setNotifyOnChange(needNotifyChange);
			if (needNotifyChange) {
				notifyDataSetChanged();
			}
		}
	}
}
