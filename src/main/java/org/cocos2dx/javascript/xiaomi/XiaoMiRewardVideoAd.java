/*
 * Loads and shows a mediation reward video and reports a finished view to the game's JavaScript.
 * The constructor creates the loader and starts a load, and each loaded ad gets an interaction
 * listener. showAd records a reward type, then shows the current ad, or only starts a load when
 * none has loaded yet. On video completion the stored type is sent to the game and a new load
 * begins; load errors, play errors and skips also start a new load.
 */
package org.cocos2dx.javascript.xiaomi;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.utils.UIUtils;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class XiaoMiRewardVideoAd {
    private AppActivity mActivity;
    private Context mContext;
    private static String AD_TAG_ID="YOUR_REWARD_AD_TAG_ID";
    /**
     * Static, so creating a second instance replaces the loader that every instance's loadAd uses.
     */
    private static MMAdRewardVideo mAdRewardVideo;
    private MMRewardVideoAd mRewardVideoAd;
    /**
     * Written by showAd and read only when completion fires, so a showAd call in between changes
     * the type that gets reported.
     */
    private int mRewardType;

    public XiaoMiRewardVideoAd(AppActivity activity, Context context){
        mActivity = activity;
        mContext = context;
        createAd();
    }
    private void createAd(){
        mAdRewardVideo = new MMAdRewardVideo(mContext, AD_TAG_ID);
        mAdRewardVideo.onCreate();
        loadAd();
    }

    public void sendReward(){
        // The script is evaluated on the GL thread; with mRewardType 2 the string is
        // window.GameJava.watchVideoCallBack(2);
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.GameJava.watchVideoCallBack("+mRewardType+");");
            }
        });
    }

    private void loadAd() {
        MMAdConfig config = new MMAdConfig();
        // The dp width is truncated to an int.
        config.imageWidth = (int) UIUtils.getScreenWidthDp(mContext);
        config.imageHeight = UIUtils.getRealHeight(mContext);
        config.setRewardVideoActivity(mActivity);
        // One reward is requested per view.
        config.rewardCount = 1;
        mAdRewardVideo.load(config, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                // The listener is attached to each newly loaded ad, because every load yields a
                // new ad object.
                mRewardVideoAd=ad;
                setInteractionListener();
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                loadAd();
                Log.i("xiaomiRe","视频加载失败"+mmAdError);
            }
        });
    }
    private void setInteractionListener(){
        mRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                Log.i("xiaomi","视频播显示成功");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {

            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                Log.i("xiaomi","视频播放完成");
                // The reward is sent only here; onAdReward is empty, and closing before completion
                // sends nothing.
                sendReward();
                loadAd();
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                Log.i("xiaomi","视频被关闭");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {

            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                loadAd();
                Log.i("xiaomi","视频播放出错");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                // A skipped video reloads without sending a reward.
                loadAd();

            }
        });
    }
    public void showAd(int rewardType) {
        mRewardType = rewardType;
        if (mRewardVideoAd!=null){
            mRewardVideoAd.showAd(mActivity);
        }else{
            loadAd();
        }
    }

}
