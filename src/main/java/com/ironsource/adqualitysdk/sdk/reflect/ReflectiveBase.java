/*
 * Holds the shared state of reflective helper objects: ready, level, flags and options. Subclasses
 * fill these in, and reset() returns them to false and zero.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public abstract class ReflectiveBase extends BridgeBase {
    protected boolean ready;
    protected int level;
    protected int flags;
    protected int options;

    /**
     * Target's override calls this first, so these four fields clear together with its own fields.
     */
    protected void reset() {
        flags = 0;
        options = 0;
        ready = false;
        level = 0;
    }

    public final int getFlags() {
        return flags;
    }

    public final int getOptions() {
        return options;
    }

    public final boolean isReady() {
        return ready;
    }

    public final int getLevel() {
        return level;
    }

    /**
     * Its static block sets buffer to an empty array when the class loads.
     */
    public static abstract class StateHelper extends BridgeBase {
        private static int seed = 1;
        private static char[] buffer;
        private static int index;

        static {
            initBuffer();
        }

        static void initBuffer() {
            buffer = new char[]{};
        }
    }
}
