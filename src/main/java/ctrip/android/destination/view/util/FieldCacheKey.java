/*
 * Value key pairing a class with a name: two keys are equal when both parts are equal, with a null
 * part matching only null. The hash is 31 × hash(clazz) + hash(name), and a null part counts as 0.
 */
package ctrip.android.destination.view.util;

class FieldCacheKey
{
  Class<?> clazz;
  String name;

  public boolean equals(Object paramObject)
  {
    if (this != paramObject) {
      if (!(paramObject instanceof FieldCacheKey)) {
        return false;
      }
      FieldCacheKey localFieldCacheKey = (FieldCacheKey)paramObject;
      if ((!objectsEqual(this.clazz, localFieldCacheKey.clazz))
        || (!objectsEqual(this.name, localFieldCacheKey.name))) {
        return false;
      }
    }
    return true;
  }

  public static boolean objectsEqual(Object paramObject1, Object paramObject2)
  {
    return paramObject1 == null ? paramObject2 == null : paramObject1.equals(paramObject2);
  }

  public int hashCode()
  {
    // The fields are mutable and the hash is built from them, so a key must not change after it
    // goes into a hash map, or lookups will miss it.
    return hashOf(this.clazz) * 31 + hashOf(this.name);
  }

  public static int hashOf(Object paramObject)
  {
    return paramObject == null ? 0 : paramObject.hashCode();
  }
}
