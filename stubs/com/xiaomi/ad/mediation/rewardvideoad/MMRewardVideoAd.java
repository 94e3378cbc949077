package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;

/** Stand-in for the Xiaomi mediation ad SDK (an ad service): an ad plays through at once, and only once. */
public class MMRewardVideoAd {
    private RewardVideoAdInteractionListener mListener;
    private boolean mShown;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * No video plays here, unlike the SDK: every callback fires together after a fixed delay, and
     * any second show errors.
     */
    public void showAd(Activity activity) {
        final MMAdError error = mShown ? new MMAdError(0) : MMAdError.next();
        mShown = true;
        MMAdError.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    mListener.onAdError(MMRewardVideoAd.this, error);
                    return;
                }
                mListener.onAdShown(MMRewardVideoAd.this);
                mListener.onAdVideoComplete(MMRewardVideoAd.this);
                mListener.onAdReward(MMRewardVideoAd.this, new MMAdReward());
                mListener.onAdClosed(MMRewardVideoAd.this);
            }
        }, MMAdError.LATENCY_MILLIS);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);
        void onAdClicked(MMRewardVideoAd ad);
        void onAdVideoComplete(MMRewardVideoAd ad);
        void onAdClosed(MMRewardVideoAd ad);
        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
        void onAdError(MMRewardVideoAd ad, MMAdError error);
        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
