// Stand-in for the game engine's logger (com.unity3d.player.u).
package com.unity3d.player;

final class u {
    private u() {
    }

    /** Writes to Android's log at the given priority (android.util.Log's levels). */
    static void Log(int priority, String message) {
        android.util.Log.println(priority, "Unity", message);
    }
}
