/*
 * Classifies reflected fields for a value provider. Each check needs a declared-type match
 * together with a pattern on the field's lower-cased name.
 */
package ctrip.android.destination.business.districtEx.mock;

import java.lang.reflect.Field;

public class FieldChecker {

	/**
	 * Lower-casing makes every name check case-insensitive, so imageUrl and IMAGEURL are treated
	 * alike.
	 */
	private String lowerFieldName(Field field) {
		return field.getName().toLowerCase();
	}
	
	public boolean isUrl(Field field) {
		return field.getType().equals(String.class) && 
				lowerFieldName(field).endsWith("url");
	}
	
	/**
	 * Narrower than isUrl. Example: picUrl gives picurl, which ends with url and contains pic.
	 */
	public boolean isImage(Field field) {
		return isUrl(field) && 
			   (lowerFieldName(field).contains("image") 
			   || lowerFieldName(field).contains("img")
			   || lowerFieldName(field).contains("cover")
			   || lowerFieldName(field).contains("pic"));
	}
	
	public boolean isTitle(Field field) {
		return field.getType().equals(String.class)
				&& lowerFieldName(field).endsWith("title");
	}
	
	/**
	 * This is a substring test, so both totalCount and subtotal qualify. isFlag instead requires
	 * the whole name to equal flag.
	 */
	public boolean isTotal(Field field) {
		return (field.getType().equals(Integer.class) 
				|| field.getType().equals(Integer.TYPE)) 
				&& lowerFieldName(field).contains("total");
	}
	
	public boolean isFlag(Field field) {
		return (field.getType().equals(Integer.class)
				|| field.getType().equals(Integer.TYPE))
				&& lowerFieldName(field).equals("flag");
	}
	
	public boolean isExtension(Field field) {
		return field.getType().equals(String.class)
				&& lowerFieldName(field).equals("extension");
	}
}
