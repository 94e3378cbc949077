package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/** Stand-in for the Xiaomi mediation ad SDK (an ad service): the ad is an orange view in the container. */
public class MMAdSplash {
    public static final long SHOW_MILLIS = 3000;
    private final Context mContext;

    public MMAdSplash(Context context, String tagId) {
        mContext = context;
    }

    public void onCreate() {
    }

    /**
     * Unlike the SDK's splash, no ad is fetched: a plain view shows for a fixed 3000 ms, with no
     * click or skip callbacks.
     */
    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        final MMAdError error = MMAdError.next();
        MMAdError.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                final View ad = new View(mContext);
                ad.setBackgroundColor(Color.rgb(255, 152, 0));
                config.splashContainer.addView(ad);
                listener.onAdShow();
                MMAdError.post(new Runnable() {
                    @Override
                    public void run() {
                        config.splashContainer.removeView(ad);
                        listener.onAdDismissed();
                    }
                }, SHOW_MILLIS);
            }
        }, MMAdError.LATENCY_MILLIS);
    }

    public interface SplashAdInteractionListener {
        void onError(MMAdError error);
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
        void onAdSkip();
    }
}
