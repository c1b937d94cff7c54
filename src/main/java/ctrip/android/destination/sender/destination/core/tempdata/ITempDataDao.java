/*
 * Contract for adding, looking up and removing IData entries in a temporary store, each call
 * returning a result.
 */
package ctrip.android.destination.sender.destination.core.tempdata;

import ctrip.android.destination.sender.destination.core.entity.IData;

import java.util.List;

public interface ITempDataDao {
	boolean addItem(IData data);
	List<IData> getData(IData data);
	boolean removeItem(IData data);
}
