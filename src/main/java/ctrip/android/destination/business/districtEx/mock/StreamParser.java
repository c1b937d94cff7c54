/*
 * Exposes a parse entry from a character stream to a requested class.
 */
package ctrip.android.destination.business.districtEx.mock;

import java.io.InputStreamReader;

public class StreamParser {

	public <T> T parse(InputStreamReader streamReader, Class<T> classType) {
		return null;
	}
}
