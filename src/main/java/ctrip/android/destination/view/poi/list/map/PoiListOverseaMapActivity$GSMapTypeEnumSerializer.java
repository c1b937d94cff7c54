/*
 * Lets Gson write a GSMapType as its ordinal number and read such a number back into the enum.
 */
package ctrip.android.destination.view.poi.list.map;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import ctrip.android.destination.view.poi.list.map.helper.GSMapType;

import java.lang.reflect.Type;

public class PoiListOverseaMapActivity$GSMapTypeEnumSerializer implements JsonDeserializer, JsonSerializer {
    @Override // com.google.gson.JsonDeserializer
    public Object deserialize(JsonElement gsMapType, Type type, JsonDeserializationContext context) {
        return deserializeMapType(gsMapType, type, context);
    }

    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
        return serializeMapType((GSMapType) value, type, context);
    }

    public JsonElement serializeMapType(GSMapType info, Type type, JsonSerializationContext context) {
        // Using the ordinal ties the JSON to the enum's declaration order, so reordering GSMapType
        // constants changes what the page receives.
        return new JsonPrimitive(Integer.valueOf(info.ordinal()));
    }

    public GSMapType deserializeMapType(JsonElement element, Type type, JsonDeserializationContext context) {
        // An ordinal at or past the number of enum values yields null, while a negative one throws
        // ArrayIndexOutOfBoundsException when values() is indexed.
        if (element.getAsInt() < GSMapType.values().length) {
            return GSMapType.values()[element.getAsInt()];
        }
        return null;
    }
}
