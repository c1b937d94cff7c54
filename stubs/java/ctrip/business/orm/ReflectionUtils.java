/* Host stand-in: the host ORM's reflection helper. */
package ctrip.business.orm;

public class ReflectionUtils {
    public static boolean isSubclassOf(Class<?> type, Class<?> parent) {
        return type != null && parent.isAssignableFrom(type);
    }
}
