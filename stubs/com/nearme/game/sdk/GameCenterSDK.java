// Stand-in for the game center's sign-in SDK, which is not rebuilt here. No game-center account
// exists on this machine, so a login always fails; an exit stands for the player confirming it, but
// its dialog can't show on a destroyed activity.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    public static final String TAG = "GameCenterSDK";
    private static final GameCenterSDK instance = new GameCenterSDK();

    public static void init(String appSecret, Context context) {
        Log.d(TAG, "init: " + context.getPackageName());
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void doLogin(Context context, ApiCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure("no game-center account on this machine", -1));
    }

    public void jumpLeisureSubject() {
        Log.d(TAG, "jumpLeisureSubject: opening the game center's leisure section");
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        if (activity.isDestroyed()) {
            Log.d(TAG, "onExit: no exit dialog on a destroyed activity");
            return;
        }
        Log.d(TAG, "onExit: the player confirms the exit");
        callback.exitGame();
    }
}
