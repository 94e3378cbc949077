/*
 * Sets up the ad wrappers and analytics on create, puts the engine's game view inside mGameLayout
 * so that a splash ad can take over the content and hand it back, and runs the uploader's
 * heartbeat only while the activity is in the foreground. The static show methods reach the live
 * activity through sActivity, so they need onCreate to have run first.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cocos.analytics.CAAgent;
import com.cocos.analytics.eventlog.EventUploader;
import com.ppqdld.miru.mi.R;

import org.cocos2dx.javascript.xiaomi.XiaoMiInterstitialVideoAd;
import org.cocos2dx.javascript.xiaomi.XiaoMiRewardVideoAd;
import org.cocos2dx.javascript.xiaomi.XiaoMiSplashVideo;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game. Its script calls the static methods below on the GL thread; each hands over to the UI thread.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * This is set in onCreate and never cleared, and it stays null until then.
     */
    private static AppActivity sActivity;
    /** Holds the game's view and is the game's content. */
    private RelativeLayout mGameLayout;
    private XiaoMiRewardVideoAd mRewardVideoAd;
    private XiaoMiInterstitialVideoAd mInterstitialAd;
    private EventUploader mEventUploader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        mRewardVideoAd = new XiaoMiRewardVideoAd(this, this);
        mInterstitialAd = new XiaoMiInterstitialVideoAd(this, this);
        // This runs before the uploader is made, so the database is open and the upload URL is set
        // before the uploader's tasks read them.
        CAAgent.init(this, getString(R.string.analytics_upload_url));
        mEventUploader = new EventUploader();
    }

    @Override
    public View onCreateView() {
        mGameLayout = new RelativeLayout(this);
        mGameLayout.addView(super.onCreateView());
        return mGameLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The heartbeat is started on each resume and stopped on each pause, so no heartbeats are
        // recorded in the background.
        mEventUploader.startHeartbeat();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEventUploader.stopHeartbeat();
    }

    @Override
    protected void onDestroy() {
        // This comes before super.onDestroy. The tests show that destroy writes still-pending
        // events to the database and shuts down the uploader's worker.
        mEventUploader.destroy();
        super.onDestroy();
    }

    public static void showRewardVideo(final int rewardType) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reward type passes through unchanged, and the game gets it back in
                // watchVideoCallBack.
                sActivity.mRewardVideoAd.showAd(rewardType);
            }
        });
    }

    public static void showInterstitialAd() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sActivity.mInterstitialAd.showAd();
            }
        });
    }

    /** XiaoMiSplashVideo brings mGameLayout back when the ad ends. */
    public static void showSplashVideo() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replacing the content detaches mGameLayout, and the field keeps it so that it
                // can be shown again.
                sActivity.setContentView(R.layout.activity_splash);
                // The container and the image exist only after the splash layout is set, so the
                // lookups come after that call.
                new XiaoMiSplashVideo(sActivity, (FrameLayout) sActivity.findViewById(R.id.splash_container),
                        (ImageView) sActivity.findViewById(R.id.splash_image), sActivity.mGameLayout).loadAd();
            }
        });
    }
}
