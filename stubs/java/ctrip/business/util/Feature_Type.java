/* Host stand-in: the host's optional features. */
package ctrip.business.util;

public enum Feature_Type {
    TYPE_ST_FILTER
}
