/*
 * Adapts the untyped ViewHandler callbacks into typed hooks. Each callback casts its view
 * arguments to WebView and View and forwards them to one empty method that subclasses override. A
 * cast throws ClassCastException when a caller passes another type, while null passes through.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

public class ViewArgs implements ViewHandler {

	@Override
	public void onAttach(JSONObject obj, Object viewData, Object view) {
		// onAttach maps to handleViewCreated; the callback and hook names do not pair by wording,
		// so check this mapping before overriding.
		handleViewCreated(obj, (WebView) viewData, (View) view);
	}

	@Override
	public void onAttachExtra(JSONObject obj, Object intArgs, Object viewData, Object view) {
		// The first extra argument becomes the WebView, and the second passes on untyped as
		// intArg.
		handleViewUpdated(obj, (WebView) intArgs, viewData, (View) view);
	}

	@Override
	public void onBind(JSONObject obj, Object viewData, Object view) {
		handleViewShown(obj, (WebView) viewData, (View) view);
	}

	@Override
	public void onDetachExtra(JSONObject obj, Object intArgs, Object viewData, Object view)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The checked exceptions come from the interface signature; handleViewReady itself
		// declares none.
		handleViewReady(obj, (WebView) intArgs, viewData, (View) view);
	}

	@Override
	public void onDetach(JSONObject obj, Object viewData, Object view) {
		handleViewDestroyed(obj, (WebView) viewData, (View) view);
	}

	@Override
	public void onUpdate(JSONObject obj, Object viewData, Object view) {
		handleViewHidden(obj, (WebView) viewData, (View) view);
	}

	@Override
	public void onRemoveExtra(JSONObject obj, Object viewData, Object cond, Object view) {
		// Here the second argument is the WebView and the third is the untyped value, the reverse
		// of onAttachExtra's order.
		handleViewChanged(obj, (WebView) viewData, cond, (View) view);
	}

	@Override
	public void onRemove(JSONObject obj, Object viewData, Object view) {
		handleViewClosed(obj, (WebView) viewData, (View) view);
	}

	// Typed no-op hooks for subclasses to override.

	public void handleViewShown(JSONObject obj, WebView viewData, View view) {
	}

	public void handleViewHidden(JSONObject obj, WebView viewData, View view) {
	}

	public void handleViewChanged(JSONObject obj, WebView viewData, Object intArg, View view) {
	}

	public void handleViewUpdated(JSONObject obj, WebView viewData, Object intArg, View view) {
	}

	public void handleViewClosed(JSONObject obj, WebView viewData, View view) {
	}

	public void handleViewCreated(JSONObject obj, WebView viewData, View view) {
	}

	public void handleViewReady(JSONObject obj, WebView viewData, Object intArg, View view) {
	}

	public void handleViewDestroyed(JSONObject obj, WebView viewData, View view) {
	}

}
