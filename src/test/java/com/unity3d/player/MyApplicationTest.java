/*
 * Tests how MyApplication forwards activity lifecycle events to an
 * IAndroidApplicationLifeCycleListener, and how the manifest's launcher activity starts. Each test
 * first resets the static instance, and afterwards the watchdog threads are stopped.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import example.Looping;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final List<String> events = new ArrayList<>();
    private MyApplication app;

    @Before
    public void setUp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.instance = null; // the class outlives one test in Robolectric's sandbox
    }

    @After
    public void stopWatchdogs() {
        Looping.stopWatchdogs();
    }

    @Test
    public void forwardsEachLifecycleEventByClassNameUntilTheListenerIsCleared() {
        app.setAndroidApplicationLifeCycleListener(new Recorder());
        // instance stays null until an activity is created, and it is the application right after
        // the first create.
        assertNull(MyApplication.getInstance());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        assertSame(app, MyApplication.getInstance());
        controller.start().resume().pause().saveInstanceState(new android.os.Bundle()).stop().destroy();
        String name = Activity.class.getName();
        // Each event carries the activity's class name, in the order the controller drives them.
        // onCreate is absent because the application already exists before the listener is set.
        assertEquals(List.of("created " + name, "started " + name, "resumed " + name, "paused " + name,
                "saved " + name, "stopped " + name, "destroyed " + name), events);

        app.setAndroidApplicationLifeCycleListener(null);
        Robolectric.buildActivity(Activity.class).setup();
        // A second full activity adds nothing once the listener is cleared, so the count stays at
        // the earlier seven.
        assertEquals(7, events.size());
    }

    @Test
    public void launcherActivityStartsFromTheManifestWithItsWatchdog() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launch intent resolves to UnityPlayerActivityWithANRWatchDog, and building
        // that activity from the intent makes it UnityPlayer.currentActivity.
        assertEquals(UnityPlayerActivityWithANRWatchDog.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(UnityPlayerActivityWithANRWatchDog.class, launch).setup().get();
        assertSame(activity, UnityPlayer.currentActivity);
        // Gives the watchdog thread time to start; the scan then looks for a live thread named
        // exactly |ANR-WatchDog|.
        Thread.sleep(100);
        boolean watchdog = false;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            watchdog |= thread.getName().equals("|ANR-WatchDog|") && thread.isAlive();
        }
        assertTrue(watchdog);
    }

    private class Recorder implements IAndroidApplicationLifeCycleListener {
        @Override public void onCreate() { events.add("onCreate"); }
        @Override public void onActivityCreated(String name) { events.add("created " + name); }
        @Override public void onActivityStarted(String name) { events.add("started " + name); }
        @Override public void onActivityResumed(String name) { events.add("resumed " + name); }
        @Override public void onActivityPaused(String name) { events.add("paused " + name); }
        @Override public void onActivityStopped(String name) { events.add("stopped " + name); }
        @Override public void onActivitySaveInstanceState(String name) { events.add("saved " + name); }
        @Override public void onActivityDestroyed(String name) { events.add("destroyed " + name); }
    }
}
