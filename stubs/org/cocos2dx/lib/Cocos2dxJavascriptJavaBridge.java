// Stand-in for the Cocos2d-x engine's JS bridge: no JavaScript engine runs here, so the script it
// is given is written to the log under its own tag.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(TAG, "evalString: " + value);
    }
}
