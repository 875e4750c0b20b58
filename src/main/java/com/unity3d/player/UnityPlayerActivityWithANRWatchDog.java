/*
 * Starts an ANR watchdog when the activity is created. When the main thread hangs, it relaunches
 * the app in a fresh task and exits the process.
 */
package com.unity3d.player;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.github.anrwatchdog.ANRWatchDog;
import com.google.firebase.MessagingUnityPlayerActivity;

public class UnityPlayerActivityWithANRWatchDog extends MessagingUnityPlayerActivity {
    private static final String TAG = "ANRWatchDogActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate. -> new ANRWatchDog");
        // Uses a 4500 ms timeout, still reports hangs while a debugger is attached, and reports
        // only main-thread stacks.
        new ANRWatchDog(4500).setIgnoreDebugger(true).setReportMainThreadOnly().setANRListener(error -> {
            Log.i(TAG, "ANR detected");
            System.out.println("ANR detected");
            restartApp();
        }).start();
    }
    public void restartApp() {
        Log.i(TAG, "restartApp");
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // makeRestartActivityTask clears the existing task before launching, and exit(0) then ends
        // the current process.
        startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
        Runtime.getRuntime().exit(0);
    }
}
