/* Host stand-in: the host ORM's column-to-field table of a bean class (its public fields by name). */
package ctrip.business.orm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ClassInfo {
    final Map<String, Field> fields = new HashMap<>();

    public ClassInfo(Class<?> type) {
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                fields.put(field.getName().toLowerCase(), field);
            }
        }
    }
}
