/*
 * Serializable base bean that makes Object's shallow field-by-field clone public.
 */
package ctrip.android.destination.repository.remote.models;

import java.io.Serializable;

public class GSBeanModel implements Serializable, Cloneable {
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
