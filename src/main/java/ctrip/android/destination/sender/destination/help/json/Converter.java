/*
 * Declares two-way conversion between a model type and an org.json JSONObject.
 */
package ctrip.android.destination.sender.destination.help.json;

import org.json.JSONObject;

public interface Converter<T> {
    T toObject(JSONObject json);
    JSONObject toJson(T model);
}
