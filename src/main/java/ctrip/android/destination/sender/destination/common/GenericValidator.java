/*
 * Validator that never reports an error, because doValidated always returns null.
 */
package ctrip.android.destination.sender.destination.common;

public class GenericValidator implements Validator {

	@Override
	public StringBuilder doValidated(Object[] args) {
		return null;
	}

}
