/*
 * Abstract base implementing IItineraryProcessService that declares no members of its own.
 */
package ctrip.android.destination.view.travels.service;

import ctrip.android.destination.view.travels.service.inter.IItineraryProcessService;

abstract public class AbsItineraryProcessService implements
		IItineraryProcessService {
}
