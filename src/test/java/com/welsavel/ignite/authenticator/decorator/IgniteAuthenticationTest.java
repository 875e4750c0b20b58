/*
 * Tests IgniteAuthenticationComponent against a service binder that Robolectric returns for the
 * component's bind intent. installService registers that binder and waits for the connection.
 * resolveVersion asks the component for its version and waits for the callback, noting whether the
 * callback ran on the main looper.
 */
package com.welsavel.ignite.authenticator.decorator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.welsavel.ignite.service.IgniteServiceBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import example.Looping;

@RunWith(RobolectricTestRunner.class)
public class IgniteAuthenticationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final IgniteAuthenticationComponent component = new IgniteAuthenticationComponent(app);
    private boolean resolvedOnUiThread;
    private boolean resolved;

    private void installService(String versionJson, String token) {
        Intent intent = new Intent(IgniteAuthenticationComponent.ACTION_AUTHENTICATION)
                .setPackage(IgniteAuthenticationComponent.IGNITE_PACKAGE);
        // Binding an intent with the authentication action and the component's package now yields
        // an IgniteServiceBinder built from the given version JSON and token.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(IgniteAuthenticationComponent.IGNITE_PACKAGE, "Service"),
                new IgniteServiceBinder(versionJson, token));
        assertTrue(component.connect());
        assertTrue(Looping.idleUntil(component::isServiceConnected, 5000));
    }

    private void resolveVersion() {
        component.resolveVersion(() -> {
            // Records the thread before setting resolved, because the waiting test reads both
            // fields once resolved turns true.
            resolvedOnUiThread = Looper.myLooper() == Looper.getMainLooper();
            resolved = true;
        });
        assertTrue(Looping.idleUntil(() -> resolved, 5000));
    }

    @Test
    public void connectedServiceVersionBecomesVersionInfoOnTheUiThread() {
        installService("{\"versionName\":\"3.2.1\"}", "token-1");
        resolveVersion();
        assertEquals("3.2.1", component.versionInfo.versionName);
        assertTrue(component.versionInfo.resolved);
        assertTrue(resolvedOnUiThread);
    }

    @Test
    public void noConnectionOrAFailingServiceGivesTheEmptyVersion() {
        // With no service bound, the version stays empty and unresolved, but the callback still
        // runs.
        resolveVersion();
        assertEquals("", component.versionInfo.versionName);
        assertFalse(component.versionInfo.resolved);

        // Cleared so the next wait ends only when the second callback arrives.
        resolved = false;
        installService("{\"name\":\"3.2.1\"}", "token-1");
        resolveVersion();
        // JSON without versionName leaves the version unresolved. The callback still runs on the
        // UI thread, and an error with its exception is logged under the IgniteEvent tag.
        assertFalse(component.versionInfo.resolved);
        assertTrue(resolvedOnUiThread);
        assertTrue(ShadowLog.getLogsForTag("IgniteEvent").stream()
                .anyMatch(log -> log.type == Log.ERROR && log.throwable != null));
    }

    @Test
    public void forwardingAuthenticatorReturnsWhatTheComponentReturns() {
        ForwardingAuthenticator forwarding = new ForwardingAuthenticator(component, null);
        // Set before the service is installed, so the forwarding authenticator hears the
        // connection and reports itself authenticated.
        component.connectionListener = forwarding;
        installService("{\"versionName\":\"3.2.1\"}", "token-1");
        assertTrue(Looping.idleUntil(forwarding::isAuthenticated, 5000));
        resolveVersion();
        assertEquals("token-1", forwarding.getToken());
        assertEquals("3.2.1", forwarding.getVersionName());
    }
}
