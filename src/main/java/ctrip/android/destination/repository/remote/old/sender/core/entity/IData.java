/*
 * Exposes an item's key, its string form and its type string.
 */
package ctrip.android.destination.repository.remote.old.sender.core.entity;

public interface IData {
    String getKey();

    String getString();

    String getType();
}
