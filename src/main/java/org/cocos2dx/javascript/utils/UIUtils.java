/*
 * Gives the screen width in dp from the app's resource metrics, and the height in pixels either
 * from those same metrics or from the display's real metrics.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes for the ad requests, from the display metrics.
 */
public class UIUtils {

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The width is pixels divided by density: 1080 px at density 3.0 gives 360 dp.
        return metrics.widthPixels / metrics.density;
    }

    /** System bars included. */
    public static int getRealHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static float getHeight(Context context) {
        // This returns pixels, not dp, even though the return type is float.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
