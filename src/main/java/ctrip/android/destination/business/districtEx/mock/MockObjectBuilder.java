/*
 * Builds mock objects by reflection. create runs a class's no-argument constructor and then walks
 * its declared fields. Primitives, wrappers, String and byte[] get values from the ValueProvider.
 * List or ArrayList fields get three recursively built elements, and any other field type is
 * constructed and filled recursively. Checked reflection errors leave create wrapped in
 * RuntimeException.
 */
package ctrip.android.destination.business.districtEx.mock;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MockObjectBuilder {
	
	/**
	 * These types go straight to the value provider instead of being constructed. isSimpleType
	 * also admits any primitive.
	 */
	private static final Set<Class<?>> SIMPLE_TYPES = new HashSet<Class<?>>();
	
	private ValueProvider valueProvider;
	
	static {
		SIMPLE_TYPES.add(Boolean.class);
		SIMPLE_TYPES.add(Boolean.TYPE);
		
		SIMPLE_TYPES.add(Character.class);
		SIMPLE_TYPES.add(Character.TYPE);
		
		SIMPLE_TYPES.add(Byte.class);
		SIMPLE_TYPES.add(Byte.TYPE);
		
		SIMPLE_TYPES.add(Short.class);
		SIMPLE_TYPES.add(Short.TYPE);
		
		SIMPLE_TYPES.add(Integer.class);
		SIMPLE_TYPES.add(Integer.TYPE);
		
		SIMPLE_TYPES.add(Long.class);
		SIMPLE_TYPES.add(Long.TYPE);
		
		SIMPLE_TYPES.add(Float.class);
		SIMPLE_TYPES.add(Float.TYPE);
		
		SIMPLE_TYPES.add(Double.class);
		SIMPLE_TYPES.add(Double.TYPE);
		
		SIMPLE_TYPES.add(String.class);
		SIMPLE_TYPES.add(byte[].class);
	}
	
	public MockObjectBuilder(ValueProvider valueProvider) {
		this.valueProvider = valueProvider;
	}
	
	/**
	 * The class needs an accessible no-argument constructor, and so does every nested field type
	 * reached by the recursion.
	 */
	public <T> T create(Class<T> classType) {	
		T t = null;
		try {
			t = classType.newInstance();
			fillFields(t);
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return t;
	}
	
	private void fillFields(Object owner) 
			throws IllegalAccessException, InstantiationException {	
		// Only fields declared by the owner's own class are visited, not inherited ones.
		Field[] fields = owner.getClass().getDeclaredFields();
		for (Field field: fields) {
			fillField(field, owner);
		}
	}
	
	private void fillField(Field field, Object owner) 
			throws IllegalAccessException, InstantiationException {
		
		Class<?> classType = field.getType();
		if (isSimpleType(classType)) {
			setFieldValue(field, owner);
		}
		else if (classType.equals(ArrayList.class) ||
				 classType.equals(List.class)){
			// The element type is read from the generic declaration, so List<Item> yields Item. A
			// raw List or a wildcard argument fails this cast.
			Class<?> actualTypeClass = 
					(Class<?>)((ParameterizedType)field.getGenericType())
					 .getActualTypeArguments()[0];
			List<Object> list = new ArrayList<Object>();
			// Each list always holds exactly three elements, each built and filled independently.
			for (int i = 0; i < 3; i++) {
				Object instance = actualTypeClass.newInstance();
				fillFields(instance);
				list.add(instance);
			}
			field.set(owner, list);
		} 
		else {
			// Any other type is built with its no-argument constructor and filled by the same
			// recursion.
			Object o = classType.newInstance();
			fillFields(o);
			field.set(owner, o);
		}
	}
	
	private void setFieldValue(Field field,Object owner) 
			throws IllegalAccessException {
		
		field.set(owner, this.valueProvider.provide(field, owner));
	}
	
	private boolean isSimpleType(Class<?> classType) {
		return classType.isPrimitive() || SIMPLE_TYPES.contains(classType);
	}
}
