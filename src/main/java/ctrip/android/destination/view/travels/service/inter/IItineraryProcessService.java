package ctrip.android.destination.view.travels.service.inter;

/**
 * Marks the itinerary process services (update, delete); they declare no common members.
 */
public interface IItineraryProcessService {
}
