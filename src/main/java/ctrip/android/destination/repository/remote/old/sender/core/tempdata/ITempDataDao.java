/*
 * Contract for adding, looking up and deleting IData records, where each call takes one record as
 * the value or the filter.
 */
package ctrip.android.destination.repository.remote.old.sender.core.tempdata;

import ctrip.android.destination.repository.remote.old.sender.core.entity.IData;

import java.util.List;

public interface ITempDataDao {
    public boolean addItem(IData data);

    public List<IData> getData(IData data);

    public boolean removeItem(IData data);
}
