// Stand-in for Play services' failure callback (com.google.android.gms.tasks.OnFailureListener).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
