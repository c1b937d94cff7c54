/*
 * Keeps a per-thread FieldCacheKey and a map from class-and-name keys to reflected fields.
 */
package ctrip.android.destination.view.util;

import java.lang.reflect.Field;
import java.util.HashMap;

public class GSReflectionUtil
{
  private static ThreadLocal<FieldCacheKey> keyCache = new GSReflectionUtil$1();

  private static HashMap<FieldCacheKey, Field> fieldCache = new HashMap();
}
