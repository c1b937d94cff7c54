/*
 * Exposes three strings, named key, string and type, for one data item.
 */
package ctrip.android.destination.sender.destination.core.entity;

public interface IData {
    String getKey();
    String getString();
    String getType();
}
