/*
 * Abstract itinerary process service extending AbsItineraryProcessService, adding no members.
 */
package ctrip.android.destination.view.travels.service;

abstract public class ItineraryUpdateService extends
		AbsItineraryProcessService
{
}
