package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the Xiaomi mediation ad SDK (an ad service): the ad is a purple view over the activity. */
public class MMFullScreenInterstitialAd {

    public void showAd(Activity activity) {
        View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(123, 31, 162));
        activity.addContentView(ad, new ViewGroup.LayoutParams(-1, -1));
    }
}
