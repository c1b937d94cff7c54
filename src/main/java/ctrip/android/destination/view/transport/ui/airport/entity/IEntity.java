/*
 * Declares no methods; the entity classes implement it with two type arguments.
 */
package ctrip.android.destination.view.transport.ui.airport.entity;

public interface IEntity<T,V> {
	
}
