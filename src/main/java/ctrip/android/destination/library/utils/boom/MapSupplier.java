/*
 * Names a Supplier whose get yields a String-keyed map of objects.
 */
package ctrip.android.destination.library.utils.boom;

import java.util.Map;

public interface MapSupplier extends Supplier<Map<String, Object>> {

}
