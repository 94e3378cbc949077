package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Xiaomi mediation ad SDK (an ad service): an error, and when requests fail. */
public class MMAdError {
    public static final long LATENCY_MILLIS = 500;
    /** Requests still to fail: while above 0, each init, load or show uses one up and fails. */
    public static int failures;
    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public static MMAdError next() {
        return failures > 0 ? new MMAdError(-failures--) : null;
    }

    /** Answers come later on the main thread, as the SDK's do. */
    public static void post(Runnable callback, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMillis);
    }
}
