/*
 * Runs the authenticator against a service binder registered with Robolectric, resolving the
 * version once before connecting and once after, then reading the token and sign-in state through
 * a ForwardingAuthenticator.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.welsavel.ignite.authenticator.decorator.ForwardingAuthenticator;
import com.welsavel.ignite.authenticator.decorator.IgniteAuthenticationComponent;
import com.welsavel.ignite.service.IgniteServiceBinder;

/**
 * The authenticator: its version is resolved once before the Ignite service is connected (the
 * empty version) and once after; the token is read through a ForwardingAuthenticator.
 */
public final class AuthenticatorExample {
    private AuthenticatorExample() {
    }

    public static void run(Activity activity) {
        // The Ignite app's service on this device, as Robolectric's package manager offers it.
        Intent intent = new Intent(IgniteAuthenticationComponent.ACTION_AUTHENTICATION)
                .setPackage(IgniteAuthenticationComponent.IGNITE_PACKAGE);
        // Binding this intent now yields this binder, which answers the version JSON and a token.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(IgniteAuthenticationComponent.IGNITE_PACKAGE, "IgniteService"),
                new IgniteServiceBinder("{\"versionName\":\"4.0.2\"}", "example-token"));

        IgniteAuthenticationComponent component = new IgniteAuthenticationComponent(activity);
        ForwardingAuthenticator authenticator = new ForwardingAuthenticator(component, null);
        // The component reports its connection to connectionListener, so this is set before
        // connect is called.
        component.connectionListener = authenticator;
        // A one-element array lets the callbacks set a flag that the waits below can read.
        boolean[] resolved = {false};
        component.resolveVersion(() -> {
            System.out.println("authenticator: version before connecting: " + component.versionInfo);
            resolved[0] = true;
        });
        Looping.idleUntil(() -> resolved[0], 2000);

        System.out.println("authenticator: connect " + component.connect());
        // Waits up to 2 s of looper time for the connection to reach the authenticator.
        Looping.idleUntil(authenticator::isAuthenticated, 2000);
        // The flag is cleared so that the next wait is for the second resolve.
        resolved[0] = false;
        component.resolveVersion(() -> {
            System.out.println("authenticator: version " + component.versionInfo);
            resolved[0] = true;
        });
        Looping.idleUntil(() -> resolved[0], 2000);
        System.out.println("authenticator: token " + authenticator.getToken() + ", version name "
                + authenticator.getVersionName() + ", authenticated " + authenticator.isAuthenticated());
    }
}
