/*
 * Builds a sub-view of type T from an inflater and the owning DetailFragment, which adds it to a
 * parent container.
 */
package ctrip.android.destination.view.transport.base;

import android.view.LayoutInflater;
import android.view.View;

import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.transport.factory.DetailFragment;

public interface IViewInterface<T extends View,V extends GSBaseFragment> {
	public T createView(LayoutInflater inflater, DetailFragment fragment);

}
