/*
 * Wraps a JSON object as a string extra on an Intent whose action is the given string, then hands
 * that intent to the LocalBroadcaster returned by its dispatch call for the given context. The
 * static initializer sets the decode fields and creates three empty maps before any send can run.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BroadcastSender {
    private static int flowState;
    private static boolean primaryFlag;
    private static boolean secondaryFlag;
    private static char[] decodeTable;
    private static int decodeKey;
    private static Map<String, Object> objectValues;
    private static Map<String, Integer> intValues;
    private static Map<String, Integer> otherIntValues;
    private static int flowCounter;

    static {
        flowCounter = 1;
        initDecodeData();
        KeyEvent.keyCodeFromString("");
        objectValues = new HashMap<>();
        intValues = new HashMap<>();
        otherIntValues = new HashMap<>();
        int i = flowState + 3;
        flowCounter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            try {
                int i2 = 85 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static void sendBroadcast(Context context, String str, JSONObject jSONObject, Object... objArr) {
        // jSONObject must be non-null. Its toString() text is stored under
        // SdkConstants.EXTRA_DATA, so receivers read the extra back as a string and must parse it
        // themselves.
        Intent putExtra = new Intent(str).putExtra(SdkConstants.EXTRA_DATA, jSONObject.toString());
        int length = objArr.length;
        ((LocalBroadcaster) LocalBroadcaster.dispatch(new Object[]{context}, 1836101044, -1836101044, (int) System.currentTimeMillis())).sendBroadcast(putExtra);
        int i = flowState + 29;
        flowCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Runs from the static initializer before the maps are created, and assigns fixed values to
     * both flags, the table and the key.
     */
    static void initDecodeData() {
        primaryFlag = true;
        decodeTable = new char[]{};
        secondaryFlag = true;
        decodeKey = 343349716;
    }
}
