package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/** Stand-in for the Xiaomi mediation ad SDK (an ad service). */
public class MiMoNewSdk {
    /**
     * Unlike the real SDK, this ignores context, appId, appName and config, and MMAdError.failures
     * alone decides success.
     */
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            final IMediationConfigInitListener listener) {
        final MMAdError error = MMAdError.next();
        MMAdError.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onFailed(error.errorCode);
                } else {
                    listener.onSuccess();
                }
            }
        }, MMAdError.LATENCY_MILLIS);
    }
}
