/*
 * Removes the video view and resumes the UnityPlayer; U.a posts it on failure or in state 3.
 */
package com.unity3d.player;

class T implements Runnable {
    final U a;

    T(U controller) {
        this.a = controller;
    }

    @Override
    public void run() {
        this.a.a();
        this.a.a.onResume();
    }
}
