/*
 * A single shared instance takes the activity's GL view and life-cycle callbacks, keeps no state,
 * and writes one debug line under TAG per call so tests can read back which calls arrived and in
 * what order.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

/**
 * Receives the game's GL view and every life-cycle call of AppActivity. This game wraps no SDK that
 * needs them, so each call is only logged.
 */
public class SDKWrapper {
    /**
     * GameTest reads lines under this tag to check the start-up order setGLSurfaceView, init,
     * onStart, onResume.
     */
    public static final String TAG = "JSJS SDKWrapper";
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final SDKWrapper instance = new SDKWrapper();

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        Log.d(TAG, "init");
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        // Logs only the view's simple class name, such as Cocos2dxGLSurfaceView; a null view would
        // throw NullPointerException here.
        Log.d(TAG, "setGLSurfaceView: " + view.getClass().getSimpleName());
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d(TAG, "onRestoreInstanceState");
    }

    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }
}
