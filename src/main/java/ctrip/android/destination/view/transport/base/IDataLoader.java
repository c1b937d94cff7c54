/*
 * Lets a view take the fetched model to fill itself.
 */
package ctrip.android.destination.view.transport.base;

public interface IDataLoader<T> {

	public void load (T transportModel);
}
