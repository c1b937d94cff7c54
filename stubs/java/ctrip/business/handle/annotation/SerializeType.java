/* Host stand-in: the wire types of the host's bean serializer. */
package ctrip.business.handle.annotation;

public enum SerializeType {
    Default, Dynamic, List, Decimal, NullableClass, Int10, Int20, Boolean, ByteArray
}
