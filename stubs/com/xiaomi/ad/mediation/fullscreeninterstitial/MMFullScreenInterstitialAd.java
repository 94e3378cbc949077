package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the Xiaomi mediation ad SDK (an ad service): the ad is a purple view over the activity, shown once. */
public class MMFullScreenInterstitialAd {
    private View mAd;

    public void showAd(Activity activity) {
        if (mAd == null) {
            mAd = new View(activity);
            mAd.setBackgroundColor(Color.rgb(123, 31, 162));
            activity.addContentView(mAd, new ViewGroup.LayoutParams(-1, -1));
        }
    }
}
