/*
 * Declares an empty public class that has no fields or methods of its own.
 */
package ctrip.android.destination.view.gshome.mvp.util;

public class NoneNull {
}
