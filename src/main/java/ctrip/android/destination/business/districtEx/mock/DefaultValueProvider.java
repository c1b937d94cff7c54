/*
 * Supplies mock values for reflected fields. provide asks FieldChecker whether a field's type and
 * name mark it as an image, link, title, total, flag or extension field, and returns a fixed value
 * for the first match. Any other field falls back to a default chosen only by its declared class.
 */
package ctrip.android.destination.business.districtEx.mock;

import java.lang.reflect.Field;

public class DefaultValueProvider implements ValueProvider {

	FieldChecker checker = new FieldChecker();

	@Override
	public Object provide(Field field, Object owner) {
		
		// The order matters because isImage only passes for fields that already pass isUrl. If
		// isUrl were checked first, no field would ever get the image value. Example: a String
		// field coverImgUrl lower-cases to coverimgurl, which ends with url and contains img, so
		// it gets the image value.
		return checker.isImage(field)? "http://pic27.nipic.com/20130131/10689674_110627219116_2.jpg" : 
			   checker.isUrl(field) ? "http://fans-do.taobao.com" :
				   checker.isTitle(field) ? "Mock title" : 
					   checker.isTotal(field) ? 25 :
						   checker.isFlag(field) ? 0 :
							   checker.isExtension(field) ? "" :
			  defaultValue(field);
	}
	
	/**
	 * Boxed and primitive forms map to the same value. Any class not listed here, such as an
	 * arbitrary object type, yields null.
	 */
	private Object defaultValue(Field field) {
		Object obj = null;
		Class<?> classType = field.getType();
		
		if (classType.equals(Boolean.class) || classType.equals(Boolean.TYPE)) {
			obj = false;
		}
		else if (classType.equals(Character.class)
			  || classType.equals(Character.TYPE)) {
			obj = '1';
		}
		else if (classType.equals(Byte.class)
				|| classType.equals(Byte.TYPE)) {
			obj = (byte) 50;
		}
		else if (classType.equals(Short.class) 
				|| classType.equals(Short.TYPE)) {
			obj = (short) 1;
		}
		else if (classType.equals(Integer.class)
				|| classType.equals(Integer.TYPE)) {
			obj = 10;
		}
		else if (classType.equals(Long.class)
				|| classType.equals(Long.TYPE)) {
			obj = 1000L;
		}
		else if (classType.equals(Float.class)
				|| classType.equals(Float.TYPE)) {
			obj = 15F;
		}
		else if (classType.equals(Double.class)
				|| classType.equals(Double.TYPE)) {
			obj = 203.323D;
		}
		else if (classType.equals(String.class)) {
			obj = "1";
		}
		else if (classType.equals(byte[].class)) {
			obj = new byte[]{49, 50, 51};
		}
		return obj;
	}
	
	
}
