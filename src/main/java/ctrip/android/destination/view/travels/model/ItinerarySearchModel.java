/*
 * Carries the settings of an itinerary search screen and serializes them with the hint reduced to
 * plain text.
 */
package ctrip.android.destination.view.travels.model;

import ctrip.android.destination.view.poi.PoiType;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ItinerarySearchModel implements Serializable {
	private static final long serialVersionUID = 1L;
	public PoiType		joyType;
	public int			districtId;
	public CharSequence hint;
	public String		searchButtonText;
	public String		traceCode;

	/**
	 * A CharSequence implementation need not be Serializable, so the hint is swapped for its
	 * String form during the default write. The finally block restores the original, possibly
	 * styled, hint even if writing throws, so the live object keeps its styling.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		CharSequence styled = hint;
		if (hint != null) {
			hint = hint.toString();
		}
		try {
			out.defaultWriteObject();
		} finally {
			hint = styled;
		}
	}
}
