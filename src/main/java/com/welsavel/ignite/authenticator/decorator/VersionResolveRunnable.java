/*
 * Reads the service's version as JSON, stores the parsed VersionInfo on the component, then posts
 * onResolved to the UI handler. Read and parse failures are caught, so onResolved is posted every
 * time run completes.
 */
package com.welsavel.ignite.authenticator.decorator;

import com.welsavel.ignite.authenticator.entities.VersionInfo;
import com.welsavel.ignite.authenticator.events.ErrorEventLogger;
import com.welsavel.ignite.authenticator.events.EventType;
import com.welsavel.ignite.authenticator.logger.IgniteLogger;
import com.welsavel.ignite.authenticator.parsers.VersionParser;
import com.welsavel.ignite.authenticator.utils.concurency.ConcurrencyUtils;

import org.json.JSONObject;

public class VersionResolveRunnable implements Runnable {
    public final IgniteAuthenticationComponent component;
    public final Runnable onResolved;


    public VersionResolveRunnable(IgniteAuthenticationComponent authenticator, Runnable onResolved) {
        this.component = authenticator;
        this.onResolved = onResolved;
    }

    @Override
    public void run() {
        VersionInfo versionInfo;
        // Falls back to an empty version when the service is not connected or the version cannot be read
        resolve: {
            if (component.isServiceConnected()) {
                try {
                    String version = component.igniteService.version();
                    versionInfo = VersionParser.parse(new JSONObject(version));
                    // Leaves the labeled block, so the empty fallback below does not overwrite the
                    // parsed version.
                    break resolve;
                } catch (Exception e) {
                    // The failure is recorded as an error event and in the log, and then control
                    // falls through to the empty fallback.
                    ErrorEventLogger.log(EventType.ONE_DT_GENERAL_ERROR, e);
                    IgniteLogger.error("%s: resolveIgniteServiceVersion : unable to resolve version : %s",
                            "IgniteAuthenticationComponent", e.toString());
                }
            }
            versionInfo = new VersionInfo("", false);
        }
        // The version is stored before the callback is posted, so onResolved sees the new value.
        component.versionInfo = versionInfo;
        ConcurrencyUtils.UI_HANDLER.post(onResolved);
    }
}
