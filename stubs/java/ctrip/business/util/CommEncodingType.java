/* Host stand-in: how the host encodes a SOTP request; here every bean travels as JSON. */
package ctrip.business.util;

public enum CommEncodingType {
    None, JsonPB
}
