package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Reads fields for the scripts: walks the object graph from a target (its instance fields, and the
 * elements of arrays, collections and maps) breadth first, and reads single fields and static strings.
 */
final class FieldTracer {

    /** The selectors (opcode flag + nonce): 4 gives every result of a search (tracer, target, config). */
    static Object collectAll(Object[] args, int flag, int nonce, int checksum) {
        if (flag + nonce != 4) {
            throw new IllegalArgumentException("no selector " + (flag + nonce));
        }
        // With firstOnly false, the walk collects every accepted result instead of stopping at the
        // first.
        return ((FieldTracer) args[0]).walk(args[1], (SearchConfig) args[2], false);
    }

    /** The first result the search's filter passes, or null. */
    SearchResult search(Object target, SearchConfig config) {
        List<SearchResult> found = walk(target, config, true);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Breadth first, so shallower matches come first. An identity map visits each object once,
     * which also stops reference cycles.
     */
    private List<SearchResult> walk(Object target, SearchConfig config, boolean firstOnly) {
        List<SearchResult> found = new ArrayList<>();
        Map<Object, Boolean> seen = new IdentityHashMap<>();
        Deque<SearchResult> queue = new ArrayDeque<>();
        queue.add(new SearchResult<>(target, Collections.<String>emptyList()));
        while (!queue.isEmpty()) {
            SearchResult<?> current = queue.poll();
            Object value = current.getValue();
            // Identity, not equals: two equal but distinct objects are both visited. Null values
            // are skipped.
            if (value == null || seen.put(value, Boolean.TRUE) != null) {
                continue;
            }
            // The root has an empty path and is never a result, so filters can read the last path
            // name.
            if (!current.getPath().isEmpty() && config.accepts(current)) {
                found.add(current);
                if (firstOnly) {
                    break;
                }
            }
            // With depth 2, objects at path lengths 0 and 1 are expanded, so results carry at most
            // two names.
            if (current.getPath().size() < config.getDepth()) {
                for (Map.Entry<String, Object> child : children(value).entrySet()) {
                    List<String> path = new ArrayList<>(current.getPath());
                    path.add(child.getKey());
                    queue.add(new SearchResult<>(child.getValue(), path));
                }
            }
        }
        return found;
    }

    private static Map<String, Object> children(Object value) {
        Map<String, Object> children = new java.util.LinkedHashMap<>();
        // Text, numbers, booleans and classes are leaves and are not opened.
        if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Class) {
            return children;
        }
        if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                children.put(String.valueOf(i), Array.get(value, i));
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object element : (Collection<?>) value) {
                children.put(String.valueOf(i++), element);
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys become text through String.valueOf. Two keys with the same text keep only
                // the later value.
                children.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            // Subclass fields come first, so a superclass field with the same name overwrites the
            // subclass's entry.
            for (Field field : FieldQueryBuilder.queryFields(value.getClass(), true, -1, null)) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        children.put(field.getName(), field.get(value));
                    } catch (IllegalAccessException | RuntimeException e) {
                        // a field the runtime keeps closed is left out of the walk
                    }
                }
            }
        }
        return children;
    }

    /** The first text found under the field name, or null. */
    String findStringIn(Object target, String name) {
        // Unlimited depth; the nearest text whose last path name equals name wins.
        SearchResult result = search(target, new SearchConfig(Integer.MAX_VALUE, new ResultFilter() {
            @Override
            public boolean test(SearchResult candidate) {
                List<String> path = candidate.getPath();
                return candidate.getValue() instanceof String && path.get(path.size() - 1).equals(name);
            }
        }));
        return result != null ? (String) result.getValue() : null;
    }

    /** The text at the end of the path of field names, or null. */
    String findStringByKeys(Object target, JSONArray keys) {
        Object value = target;
        // Stops at a null value. A key that is absent also yields null. Array and collection
        // elements are addressed by index text such as "0".
        for (int i = 0; i < keys.length() && value != null; i++) {
            value = children(value).get(keys.optString(i));
        }
        return value instanceof String ? (String) value : null;
    }

    /** The value of the class's static text field of that name, or null. */
    String findStringField(Class type, String name) {
        Field field = ServiceLocator.getInstance().getReflection().lookupFieldByName(type, name);
        try {
            Object value = field != null ? field.get(null) : null;
            // A value that is not text gives null, as an absent field does.
            return value instanceof String ? (String) value : null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /** The value of the field the options find in the target (or, with no target, the static field); fallback when none. */
    static Object reflect(Class type, Object target, Target options, Object fallback) {
        // A null type or null options return the fallback without any lookup.
        Field field = type != null && options != null ? ServiceLocator.getInstance().getReflection().lookupField(type, options) : null;
        return field != null ? read(field, target) : fallback;
    }

    /** The values of every field the options find. */
    static List<Object> collectFieldValues(Class type, Object target, Target options) {
        List<Object> values = new ArrayList<>();
        for (Field field : ServiceLocator.getInstance().getReflection().lookupFields(type, options)) {
            values.add(read(field, target));
        }
        return values;
    }

    /** The field's value; the fields found are made accessible. */
    private static Object read(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
