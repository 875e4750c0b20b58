package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.AsyncTask;

/**
 * Runs one request of the offer controller in the background (arguments: the TaskParams to tell,
 * the OfferHolder that makes the request) and hands the result to the main thread.
 */
final class LoadTask extends AsyncTask<Object, Object, Object> {
    private final OfferController controller;

    LoadTask(OfferController controller) {
        this.controller = controller;
    }

    @Override
    protected Object doInBackground(Object... args) {
        TaskParams params = (TaskParams) args[0];
        // The request runs here, off the main thread; the result is posted to the main thread, and
        // onPostExecute receives only null.
        ConfigResult result = ((OfferController.OfferHolder) args[1]).get();
        ThreadRunner.postToMainThread(new DeliverResultTask(this, params, result));
        return null;
    }
}
