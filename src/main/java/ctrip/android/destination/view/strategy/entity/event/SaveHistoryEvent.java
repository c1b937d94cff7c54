/*
 * Empty marker event that carries no data, only its type.
 */
package ctrip.android.destination.view.strategy.entity.event;

public class SaveHistoryEvent {
}
