/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package ctrip.android.destination.view.story.entity;

public class GSTravelRecordDrawRewardResponse {
}
