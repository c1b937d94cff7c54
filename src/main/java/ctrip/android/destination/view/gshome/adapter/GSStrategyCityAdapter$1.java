/*
 * Declares no fields, methods or supertypes, so it has no behavior of its own.
 */
package ctrip.android.destination.view.gshome.adapter;

class GSStrategyCityAdapter$1 {
}
