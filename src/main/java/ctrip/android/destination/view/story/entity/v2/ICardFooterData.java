/*
 * Marker interface for card footer data; it adds nothing beyond the shared trace getters.
 */
package ctrip.android.destination.view.story.entity.v2;

public interface ICardFooterData extends ICardTraceData {
}
