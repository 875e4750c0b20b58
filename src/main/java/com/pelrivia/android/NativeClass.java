package com.pelrivia.android;

/**
 * A plug-in object that the game's scripts know by their listener id.
 */
public class NativeClass {
    /**
     * Fixed for the object's life, matching the id the scripts know it by.
     */
    private final int listenerId;

    public NativeClass(int listenerId) {
        this.listenerId = listenerId;
    }

    public int getListenerId() {
        return listenerId;
    }
}
