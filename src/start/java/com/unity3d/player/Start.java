package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import example.GameScripts;
import example.Looping;
import example.MediationHost;

/**
 * The program's start (mvn -Pstart test): Android has created MyApplication from the manifest;
 * this launches the manifest's launcher activity, lets the main looper run as a device would,
 * then runs the examples of the game's scripts and of the ad mediation host.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which fails on the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, as a real launch would.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + activity.getClass().getName());
        // Lets work posted during startup run before the scripts call in.
        Looping.idleFor(3000);
        GameScripts.run(activity);
        MediationHost.run(activity);
        Looping.idleFor(1000);
        Looping.stopWatchdogs();
    }
}
