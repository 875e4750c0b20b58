package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds fields of a class: by the search options a script builds (a Target: the field's type, its
 * position among the matches, whether superclasses count, the modifiers it must have and must not
 * have, the types it may have), by type, or by name. Each field found is made accessible.
 */
final class FieldQueryBuilder {

    static Target.Builder newBuilder() {
        return new Target.Builder();
    }

    /** The fields of the class (and its superclasses, when inherited) with all of the modifiers (-1: any) and of the type (a Class, or null: any). */
    static Field[] queryFields(Class type, boolean inherited, int modifiers, Object fieldType) {
        List<Field> fields = new ArrayList<>();
        // With inherited false, the loop stops after the given class; with true, it climbs to
        // Object. A null type gives an empty array.
        for (Class<?> c = type; c != null; c = inherited ? c.getSuperclass() : null) {
            for (Field field : c.getDeclaredFields()) {
                // Every bit of modifiers must be present: 0x18 (static and final) matches only
                // fields that are both.
                if ((modifiers == -1 || (field.getModifiers() & modifiers) == modifiers)
                        && (fieldType == null || ((Class<?>) fieldType).isAssignableFrom(field.getType()))) {
                    // Set on every match, so later get calls work on private fields too.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields.toArray(new Field[0]);
    }

    List<Field> lookupFields(Class owner, Target options) {
        List<Field> matches = new ArrayList<>();
        // A flags value of 0 means no required modifier and is passed on as -1.
        for (Field field : queryFields(owner, options.isFlag(), options.getFlags() != 0 ? options.getFlags() : -1,
                options.getType())) {
            // getOptions holds forbidden modifiers, so any shared bit rejects the field. An empty
            // class list accepts every type; otherwise the exact type must be listed, and subtypes
            // do not match.
            if ((field.getModifiers() & options.getOptions()) == 0
                    && (options.getClasses().isEmpty() || options.getClasses().contains(field.getType()))) {
                matches.add(field);
            }
        }
        return matches;
    }

    /** The match at the options' position, or null. */
    Field lookupField(Class owner, Target options) {
        List<Field> matches = lookupFields(owner, options);
        // getCount is a zero-based index: count 2 with two matches gives null.
        return options.getCount() < matches.size() ? matches.get(options.getCount()) : null;
    }

    /** The first field of that type, superclasses included, or null. */
    Field lookupFieldType(Class owner, Object type) {
        // Fields of the class itself come before those of its superclasses.
        Field[] fields = queryFields(owner, true, -1, type);
        return fields.length > 0 ? fields[0] : null;
    }

    /** The field of that name, superclasses included, or null. */
    Field lookupFieldByName(Class owner, String name) {
        for (Field field : queryFields(owner, true, -1, null)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }
}
