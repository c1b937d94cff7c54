/*
 * Names a Supplier whose get yields a String.
 */
package ctrip.android.destination.library.utils.boom;

public interface StringSupplier extends Supplier<String> {

}
