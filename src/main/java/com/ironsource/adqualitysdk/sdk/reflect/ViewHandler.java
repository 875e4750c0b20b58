/*
 * Callback contract for attach, detach, bind, update and remove events on a key and value, each
 * call carrying a JSONObject of data.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

public interface ViewHandler<K, T> {

    void onAttach(JSONObject data, K key, T value);

    void onAttachExtra(JSONObject data, K key, Object value, T extra);

    void onDetach(JSONObject data, K key, T value);

    /**
     * The only callback that declares reflective checked exceptions, which its callers must
     * handle.
     */
    void onDetachExtra(JSONObject data, K key, Object value, T extra) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    void onRemove(JSONObject data, K key, T value);

    void onBind(JSONObject data, K key, T value);

    void onRemoveExtra(JSONObject data, K key, Object value, T extra);

    void onUpdate(JSONObject data, K key, T value);
}
