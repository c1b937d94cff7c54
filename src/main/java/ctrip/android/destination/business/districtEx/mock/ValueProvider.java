/*
 * Strategy that MockObjectBuilder consults for each simple-typed field's mock value.
 */
package ctrip.android.destination.business.districtEx.mock;

import java.lang.reflect.Field;

public interface ValueProvider {

	public Object provide(Field field,  Object owner);
}
