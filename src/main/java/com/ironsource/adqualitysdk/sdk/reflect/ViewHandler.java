package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

public interface ViewHandler<K, T> {

    void writeValue(JSONObject data, K key, T value);

    void writeTypedValue(JSONObject data, K key, Object value, T extra);

    void readValue(JSONObject data, K key, T value);

    void readTypedValue(JSONObject data, K key, Object value, T extra) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    void removeValue(JSONObject data, K key, T value);

    void appendValue(JSONObject data, K key, T value);

    void appendTypedValue(JSONObject data, K key, Object value, T extra);

    void updateValue(JSONObject data, K key, T value);
}
