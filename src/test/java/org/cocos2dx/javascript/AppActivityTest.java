/*
 * Drives AppActivity under Robolectric. Here the ad SDK answers on the main looper after a fixed
 * latency, and the game's scripts are written to the log under the bridge's tag. later() moves the
 * looper past pending answers, scripts() reads the scripts back in order, and MMAdError.failures
 * makes that many upcoming SDK requests fail.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cocos.analytics.CAAgent;
import com.ppqdld.miru.mi.R;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.cocos2dx.javascript.xiaomi.LaunchTest;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;
    private ViewGroup content;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    private static void later() {
        // Two latencies, 1000 ms with LATENCY_MILLIS at 500, let every answer posted up to then
        // run.
        LaunchTest.later(2 * MMAdError.LATENCY_MILLIS);
    }

    private static String scripts() {
        String scripts = "";
        // Joins the logged scripts in log order, so the asserts check both which scripts ran and
        // in what order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts += item.msg;
        }
        return scripts;
    }

    @Test
    public void game() {
        assertTrue(content.getChildAt(0) instanceof RelativeLayout);
        // The content holds mGameLayout, whose only child is the engine's view.
        assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());
        assertEquals(activity.getString(R.string.analytics_upload_url), CAAgent.sharedInstance().getUploadUrl());
    }

    @Test
    public void rewardedVideo() {
        AppActivity.showRewardVideo(1);
        later();
        // No looper time had passed for a load to answer before type 1 was requested, and no
        // reward script followed.
        assertEquals("", scripts());
        AppActivity.showRewardVideo(2);
        later();
        // The next request fails, so type 4 gets no callback, while type 3 afterwards is rewarded.
        MMAdError.failures = 1;
        AppActivity.showRewardVideo(4);
        later();
        AppActivity.showRewardVideo(3);
        later();
        assertEquals("window.GameJava.watchVideoCallBack(2);window.GameJava.watchVideoCallBack(3);", scripts());
    }

    @Test
    public void interstitial() {
        AppActivity.showInterstitialAd();
        later();
        // The first call found no loaded ad, so only the game is in the content.
        assertEquals(1, content.getChildCount());
        AppActivity.showInterstitialAd();
        later();
        AppActivity.showInterstitialAd();
        // Each shown ad adds one view, giving the game plus two ads.
        assertEquals(3, content.getChildCount());
    }

    @Test
    public void loadErrorsReload() {
        // The new activity's first two requests fail, yet both shows below work after a single
        // later().
        MMAdError.failures = 2;
        startGame();
        later();
        AppActivity.showRewardVideo(6);
        AppActivity.showInterstitialAd();
        later();
        assertEquals("window.GameJava.watchVideoCallBack(6);", scripts());
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void inGameSplash() {
        View game = content.getChildAt(0);
        AppActivity.showSplashVideo();
        later();
        ViewGroup container = activity.findViewById(R.id.splash_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // After the 3000 ms display, the ad is removed and the same game layout object comes back.
        LaunchTest.later(MMAdSplash.SHOW_MILLIS);
        assertEquals(0, container.getChildCount());
        assertEquals(game, content.getChildAt(0));
    }

    @Test
    public void inGameSplashErrorBringsTheGameBack() {
        View game = content.getChildAt(0);
        // The splash load fails, and that path must also restore the game.
        MMAdError.failures = 1;
        AppActivity.showSplashVideo();
        later();
        assertEquals(game, content.getChildAt(0));
        assertNull(activity.findViewById(R.id.splash_container));
    }
}
