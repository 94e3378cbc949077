/*
 * Wraps a mediation full-screen interstitial. The constructor creates the ad object and starts a
 * load, and the load listener keeps the most recently loaded ad for showAd to display. A failed
 * load starts another load at once, with no delay and no count of attempts.
 */
package org.cocos2dx.javascript.xiaomi;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.cocos2dx.javascript.AppActivity;

public class XiaoMiInterstitialVideoAd {

    private MMAdFullScreenInterstitial mAdVideo;
    private AppActivity mActivity;
    private Context mContext;
    private static String AD_TAG_ID="YOUR_INTERSTITIAL_AD_TAG_ID";
    private MMFullScreenInterstitialAd mFullScreenInterstitialAd;
    public XiaoMiInterstitialVideoAd(AppActivity  activity, Context context) {
        mActivity = activity;
        mContext = context;
        createAd();
    }

    private void createAd(){
        mAdVideo = new MMAdFullScreenInterstitial(mContext, AD_TAG_ID);
        // onCreate runs before the first load is requested.
        mAdVideo.onCreate();
        loadAd();
    }

    private void loadAd() {
        MMAdConfig config = new MMAdConfig();
        // Deep links are turned off, and the activity passed in is set as the one the interstitial
        // is shown over.
        config.supportDeeplink = false;
        config.setInsertActivity(mActivity);
        mAdVideo.load(config, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(final MMFullScreenInterstitialAd ad) {
                // Replaces any earlier ad and is never set back to null, so after the first
                // successful load showAd always takes the show branch.
                mFullScreenInterstitialAd = ad;
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Log.i("xiaomiInter","广告加载失败"+mmAdError);
                loadAd();
            }
        });
    }

    public void showAd(){
        // Each show starts the next load. Before the first load finishes, a call only starts a
        // load and shows nothing.
        if (mFullScreenInterstitialAd!=null){
            mFullScreenInterstitialAd.showAd(mActivity);
            loadAd();
        }else{
            loadAd();
        }
    }

}
