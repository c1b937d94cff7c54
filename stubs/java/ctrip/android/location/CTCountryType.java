/* Host stand-in: where a located place lies, as the host's location service tells it. */
package ctrip.android.location;

public enum CTCountryType {
    UNKNOWN, Domestic, Overseas
}
