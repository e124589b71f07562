package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.net.szddkj.op.cc1081cxx.nearme.gamecenter.R;

/**
 * Shown once the game center answers the login. It finishes after a short pause, giving the
 * screen back to the game.
 */
public class SplashActivity extends Activity {
    public static final String TAG = "JSJS SplashActivity";
    static final long SPLASH_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Log.d(TAG, "onCreate: splash shown");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.d(TAG, "finish: back to the game");
            finish();
        }, SPLASH_MILLIS);
    }
}
