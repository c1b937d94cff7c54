/*
 * Declares an empty class with no fields or methods.
 */
package ctrip.android.destination.view.story.entity;

public class GsTsCardPoi {
}
