/*
 * Produces a value for one reflected field of the given owning object.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.mock;

import java.lang.reflect.Field;

public interface GenStrategy {
    public Object create(Field field, Object object);
}
