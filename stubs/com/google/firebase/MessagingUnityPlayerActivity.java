// Stand-in for the engine's activity as the push SDK ships it (com.google.firebase.MessagingUnityPlayerActivity).
package com.google.firebase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Creates the engine's player as its content view and makes itself the current activity; a new
 * intent replaces the one that getIntent returns.
 */
public class MessagingUnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        UnityPlayer.currentActivity = this;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent's message isn't forwarded to messaging here, unlike the plugin's activity.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.onResume();
    }
}
