/*
 * Pauses the UnityPlayer held by U; U.a posts it after its wait ends.
 */
package com.unity3d.player;

class Q implements Runnable {
    final U a;

    Q(U controller) {
        this.a = controller;
    }

    @Override
    public void run() {
        this.a.a.onPause();
    }
}
