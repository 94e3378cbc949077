/*
 * Checks that the launch activity XiaoMiSplash shows a splash ad, then starts AppActivity and
 * finishes itself, including when the SDK init or the splash load fails. later() advances the main
 * looper by a given time and is shared with AppActivityTest.
 */
package org.cocos2dx.javascript.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.ppqdld.miru.mi.R;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import java.time.Duration;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    public static void later(long millis) {
        // Delayed posts, such as the SDK's answers, run only as this moves the looper's clock
        // forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertGameStarted(XiaoMiSplash splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds the game from the recorded intent, then lets its own ad requests answer.
        Robolectric.buildActivity(AppActivity.class, next).setup();
        later(2 * MMAdError.LATENCY_MILLIS);
    }

    @Test
    public void launch() {
        XiaoMiSplash splash = Robolectric.buildActivity(XiaoMiSplash.class).setup().get();
        // One latency covers the init and one covers the splash load, after which the ad view is
        // in the container.
        later(2 * MMAdError.LATENCY_MILLIS);
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        // The game must not start while the ad is still showing.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        later(MMAdSplash.SHOW_MILLIS);
        assertGameStarted(splash);
    }

    @Test
    public void initFailureStartsTheGame() {
        // The init request fails, and one latency later the game starts anyway.
        MMAdError.failures = 1;
        XiaoMiSplash splash = Robolectric.buildActivity(XiaoMiSplash.class).setup().get();
        later(MMAdError.LATENCY_MILLIS);
        assertGameStarted(splash);
    }

    @Test
    public void splashErrorStartsTheGame() {
        XiaoMiSplash splash = Robolectric.buildActivity(XiaoMiSplash.class).setup().get();
        // This is set after setup, once the init has already drawn its outcome, so the splash load
        // is the request that fails.
        MMAdError.failures = 1;
        later(2 * MMAdError.LATENCY_MILLIS);
        // The failed load leaves the container empty.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertGameStarted(splash);
    }
}
