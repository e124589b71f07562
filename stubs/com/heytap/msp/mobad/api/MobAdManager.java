// Stand-in for the ad SDK's manager: ad services are not rebuilt here. The other stand-ins of this
// SDK log under its tag.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {
    public static final String TAG = "MobAd";
    private static final MobAdManager instance = new MobAdManager();

    public static MobAdManager getInstance() {
        return instance;
    }

    public void exit(Context context) {
        Log.d(TAG, "exit: " + context.getPackageName());
    }
}
