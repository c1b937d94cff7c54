/*
 * Picks mock values for leaf fields. Name-based guesses from FieldContentGuessing come first, and
 * anything they don't match gets a fixed default for its type.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.mock;

import java.lang.reflect.Field;

public class GenStrategyImpl
implements GenStrategy {
    FieldContentGuessing guesser = new FieldContentGuessing();

    @Override
    public Object create(Field field, Object object) {
        // Order matters here. The image check runs before the plain URL check because every image
        // URL field also passes isUrl and would otherwise get the shop link.
        if (this.guesser.isImageUrl(field)) {
            return "http://pic27.nipic.com/20130131/10689674_110627219116_2.jpg";
        }
        if (this.guesser.isUrl(field)) {
            return "http://mock-shop.example";
        }
        if (this.guesser.isTitle(field)) {
            return "Mock title";
        }
        // Boxed Integers are returned; Field.set unboxes them for int fields.
        if (this.guesser.isTotalCount(field)) {
            return 25;
        }
        if (this.guesser.isFlag(field)) {
            return 0;
        }
        if (this.guesser.isExtension(field)) {
            return "";
        }
        return this.getDefaultValue(field);
    }

    /**
     * Covers each wrapper and primitive pair plus String and byte[], exactly MockDataGenerator's
     * FINAL_TYPE set. So null is reached only when other callers pass fields of other types.
     */
    private Object getDefaultValue(Field field) {
        Class<?> clazz = field.getType();
        if (clazz.equals(Boolean.class) || clazz.equals(Boolean.TYPE)) {
            return false;
        }
        if (clazz.equals(Character.class) || clazz.equals(Character.TYPE)) {
            return Character.valueOf('1');
        }
        if (clazz.equals(Byte.class) || clazz.equals(Byte.TYPE)) {
            return (byte) 50;
        }
        if (clazz.equals(Short.class) || clazz.equals(Short.TYPE)) {
            return (short) 1;
        }
        if (clazz.equals(Integer.class) || clazz.equals(Integer.TYPE)) {
            return 10;
        }
        if (clazz.equals(Long.class) || clazz.equals(Long.TYPE)) {
            return 1000L;
        }
        if (clazz.equals(Float.class) || clazz.equals(Float.TYPE)) {
            return Float.valueOf(15.0f);
        }
        if (clazz.equals(Double.class) || clazz.equals(Double.TYPE)) {
            return 203.323;
        }
        if (clazz.equals(String.class)) {
            return "1";
        }
        if (clazz.equals(byte[].class)) {
            return new byte[]{49, 50, 51};
        }
        return null;
    }
}
