package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Whether the app's code is shrunk: then class names are not what the detectors name, and a
 * detector checks for its SDK by class literal instead of by name.
 */
final class Prode {
    private Prode() {
    }

    static boolean isEnabled() {
        // A renamed class no longer has the simple name "Prode", and that is what marks the code
        // as shrunk.
        return !"Prode".equals(Prode.class.getSimpleName());
    }
}
