/*
 * Empty package-private class with no fields or methods.
 */
package ctrip.android.destination.view.common;

class HorizonImageItemAdapter$1 {
}
