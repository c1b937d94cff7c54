/*
 * Empty class with no fields or methods.
 */
package ctrip.android.destination.view.travels.search;

class ItinnerarySuggestAdapter$1 {}
