/*
 * Builds a mock instance of a class by reflection. gen creates it with the no-arg constructor, and
 * fillBean walks its declared fields. Leaf fields (primitives, their wrappers, String, byte[]) get
 * a value from the GenStrategy. List or ArrayList fields get three new filled elements, and any
 * other field type is instantiated and filled recursively. Reflection failures surface from gen as
 * RuntimeException.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.mock;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MockDataGenerator {
    private static final Set<Class<?>> FINAL_TYPE = new HashSet();
    private static final int LIST_SIZE = 3;
    private GenStrategy genStrategy;

    static {
        FINAL_TYPE.add(Boolean.class);
        FINAL_TYPE.add(Boolean.TYPE);
        FINAL_TYPE.add(Character.class);
        FINAL_TYPE.add(Character.TYPE);
        FINAL_TYPE.add(Byte.class);
        FINAL_TYPE.add(Byte.TYPE);
        FINAL_TYPE.add(Short.class);
        FINAL_TYPE.add(Short.TYPE);
        FINAL_TYPE.add(Integer.class);
        FINAL_TYPE.add(Integer.TYPE);
        FINAL_TYPE.add(Long.class);
        FINAL_TYPE.add(Long.TYPE);
        FINAL_TYPE.add(Float.class);
        FINAL_TYPE.add(Float.TYPE);
        FINAL_TYPE.add(Double.class);
        FINAL_TYPE.add(Double.TYPE);
        FINAL_TYPE.add(String.class);
        FINAL_TYPE.add(byte[].class);
    }

    public MockDataGenerator(GenStrategy genStrategy) {
        this.genStrategy = genStrategy;
    }

    private void doFillFieldWithFinal(Field field, Object object) throws IllegalAccessException {
        field.set(object, this.genStrategy.create(field, object));
    }

    private void fillBean(Object object) throws InstantiationException, IllegalAccessException {
        // getDeclaredFields skips inherited fields, so superclass fields keep their constructed
        // values. setAccessible is never called, so each field must be settable from this class,
        // or field.set throws IllegalAccessException.
        Field[] fields = object.getClass().getDeclaredFields();
        int count = fields.length;
        int i = 0;
        while (i < count) {
            Field field = fields[i];
            this.fillField(field, object);
            ++i;
        }
    }

    private void fillField(Field field, Object object) throws IllegalAccessException, InstantiationException {
        Class type = field.getType();
        if (this.isFinalType(type)) {
            this.doFillFieldWithFinal(field, object);
            return;
        }
        Object value;
        if (type.equals(ArrayList.class) || type.equals(List.class)) {
            // Lists are filled with freshly generated instances of their element type
            Class elementType = (Class)((ParameterizedType)field.getGenericType()).getActualTypeArguments()[0];
            ArrayList<Object> arrayList = new ArrayList<Object>();
            int n = 0;
            // Each list gets three elements; for XTravelSearchPoiResponse.placeList this gives
            // three separately filled models.
            while (n < 3) {
                Object element = elementType.newInstance();
                this.fillBean(element);
                arrayList.add(element);
                ++n;
            }
            value = arrayList;
        } else {
            // Other types, including other collections, need a no-arg constructor and are filled
            // field by field.
            value = type.newInstance();
            this.fillBean(value);
        }
        field.set(object, value);
    }

    private boolean isFinalType(Class<?> type) {
        if (type.isPrimitive()) {
            return true;
        }
        if (FINAL_TYPE.contains(type)) {
            return true;
        }
        return false;
    }

    public <T> T gen(Class<T> type) {
        try {
            T t = type.newInstance();
            this.fillBean(t);
            return t;
        }
        catch (InstantiationException exception) {
            throw new RuntimeException(exception);
        }
        catch (IllegalAccessException exception) {
            throw new RuntimeException(exception);
        }
    }
}
