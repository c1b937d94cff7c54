/*
 * Guesses what a reflected field is meant to hold from its declared type and its lower-cased name,
 * so that mock values can suit the field. Each check tests the type first, then matches the name
 * by suffix, by substring or by the whole name.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.mock;

import java.lang.reflect.Field;

public class FieldContentGuessing {
    /**
     * Lower-casing makes every match below case-insensitive: imageURL and imageUrl both become
     * imageurl.
     */
    private String getFormatedName(Field field) {
        return field.getName().toLowerCase();
    }

    public boolean isUrl(Field field) {
        if (!field.getType().equals(String.class)) {
            return false;
        }
        if (this.getFormatedName(field).endsWith("url")) {
            return true;
        }
        return false;
    }

    public boolean isImageUrl(Field field) {
        if (!this.isUrl(field)) {
            return false;
        }
        // Image URLs are a subset of URLs. coverUrl passes isUrl by its suffix and then matches
        // cover, while shopUrl fails here.
        return this.getFormatedName(field).contains("image") || this.getFormatedName(field).contains("img") || this.getFormatedName(field).contains("cover") || this.getFormatedName(field).contains("pic");
    }

    public boolean isTitle(Field field) {
        if (!field.getType().equals(String.class)) {
            return false;
        }
        if (this.getFormatedName(field).endsWith("title")) {
            return true;
        }
        return false;
    }

    public boolean isTotalCount(Field field) {
        if (!(field.getType().equals(Integer.class) || field.getType().equals(Integer.TYPE))) {
            return false;
        }
        // Matches total anywhere in the name, so totalCount and subtotalNum both qualify, but only
        // on int or Integer fields.
        if (this.getFormatedName(field).contains("total")) {
            return true;
        }
        return false;
    }

    public boolean isFlag(Field field) {
        if (!(field.getType().equals(Integer.class) || field.getType().equals(Integer.TYPE))) {
            return false;
        }
        if (this.getFormatedName(field).equals("flag")) {
            return true;
        }
        return false;
    }

    public boolean isExtension(Field field) {
        if (!field.getType().equals(String.class)) {
            return false;
        }
        if (this.getFormatedName(field).equals("extension")) {
            return true;
        }
        return false;
    }
}
