/*
 * Adapts ViewHandler's callbacks, which pass the view and activity as Object, to notify methods
 * typed with View and Activity, so a subclass overrides only the events it needs. Each on method
 * casts its arguments and hands them straight to the notify method of the same event, passing
 * configuration and pageName through unchanged.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

/**
 * Forwards untyped callbacks to typed hooks that do nothing by default.
 */
public class DefaultViewActionListener implements ViewHandler {

    /**
     * Empty hook reached from onAttach; the other notify methods follow the same pattern for their
     * own events.
     */
    public void notifyAttach(JSONObject configuration, View view, Activity activity) {
    }

    public void notifyUpdate(JSONObject configuration, View view, Activity activity) {
    }

    public void notifyDetach(
            JSONObject configuration, View view, Activity activity) {
    }

    public void notifyBind(
            JSONObject configuration, View view, Activity activity) {
    }

    @Override
    public void onAttach(JSONObject configuration, Object view, Object activity) {
        // A null view or activity casts to null and reaches the hook; an object of another type
        // throws ClassCastException before any hook code runs.
        notifyAttach(configuration, (View) view, (Activity) activity);
    }

    @Override
    public void onUpdate(JSONObject configuration, Object view, Object activity) {
        notifyUpdate(configuration, (View) view, (Activity) activity);
    }

    @Override
    public void onDetach(JSONObject configuration, Object view, Object activity) {
        notifyDetach(configuration, (View) view, (Activity) activity);
    }

    @Override
    public void onBind(JSONObject configuration, Object view, Object activity) {
        notifyBind(configuration, (View) view, (Activity) activity);
    }

    @Override
    public void onAttachExtra(JSONObject configuration, Object view, Object pageName, Object activity) {
        // pageName is never cast, so the Extra hooks get whatever object the caller supplied.
        notifyAttachExtra(configuration, (View) view, pageName, (Activity) activity);
    }

    public void notifyAttachExtra(JSONObject configuration, View view, Object pageName, Activity activity) {

    }

    /**
     * This body never throws the declared reflective exceptions, because notifyDetachExtra
     * declares none and an override cannot throw them as checked exceptions.
     */
    @Override
    public void onDetachExtra(JSONObject configuration, Object view, Object pageName, Object activity)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        notifyDetachExtra(configuration, (View) view, pageName, (Activity) activity);
    }

    public void notifyDetachExtra(JSONObject configuration, View view, Object pageName, Activity activity) {

    }

    @Override
    public void onRemove(JSONObject configuration, Object view, Object activity) {
        notifyRemove(configuration, (View) view, (Activity) activity);
    }

    public void notifyRemove(JSONObject configuration, View view, Activity activity) {

    }

    @Override
    public void onRemoveExtra(JSONObject configuration, Object view, Object pageName, Object activity) {
        notifyRemoveExtra(configuration, (View) view, pageName, (Activity) activity);
    }

    public void notifyRemoveExtra(JSONObject configuration, View view, Object pageName, Activity activity) {

    }
}
