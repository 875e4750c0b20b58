/*
 * Through the held callback, calls a() and then onResume() on the object it reaches.
 */
package com.unity3d.player;

class N implements Runnable {

    final O a;

    N(O callback) {
        this.a = callback;
    }

    @Override
    public void run() {
        this.a.a.h.a();
        this.a.a.h.a.onResume();
    }
}
