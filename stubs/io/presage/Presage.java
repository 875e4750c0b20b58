// Stand-in for Ogury (Presage)'s SDK type io.presage.Presage (an ad network's SDK, not on Maven Central); called members only.
package io.presage;

/** The SDK, through its one instance. */
public class Presage {
    private static final Presage instance = new Presage();

    public static Presage getInstance() {
        return instance;
    }
}
