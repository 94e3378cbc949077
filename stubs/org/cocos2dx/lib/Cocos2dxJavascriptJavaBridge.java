package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Cocos2d-x engine's bridge to the game's JavaScript: scripts go to the log. */
public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
