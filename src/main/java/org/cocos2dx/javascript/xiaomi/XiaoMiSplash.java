/*
 * Launch activity that initialises the mediation SDK, shows a splash ad inside the layout's
 * container, and then hands off to AppActivity. If init succeeds, it creates the splash loader and
 * requests an ad. An init failure, a load error, a dismissal or a skip each call next, which opens
 * AppActivity and finishes this activity.
 */
package org.cocos2dx.javascript.xiaomi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.ppqdld.miru.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.utils.UIUtils;

public class XiaoMiSplash extends Activity {

    private String APP_ID="YOUR_APP_ID";
    private String AD_TAG_ID="YOUR_SPLASH_AD_TAG_ID";
    private MMAdSplash mAdSplash;
    private Activity mActivity;
    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
         mSplashContainer = findViewById(R.id.splash_container);
        // Kept in a field so the anonymous init listener can pass this activity to MMAdSplash.
        mActivity=this;
        initAd();
    }

    private void initAd(){
        // Debug and staging modes are both turned off.
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build();
        MiMoNewSdk.init(this, APP_ID, "碰碰球大乱斗", config,new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                mAdSplash = new MMAdSplash(mActivity, AD_TAG_ID);
                // The splash object exists only after init succeeds, so requestAd must not run
                // before onSuccess.
                mAdSplash.onCreate();
                requestAd();
            }

            @Override
            public void onFailed(int i) {
                Log.i("xiaomiSdk","error"+i);
                next();
            }
        });


    }

    /**
     * finish() takes the splash off the back stack, so pressing Back in the game does not return
     * here.
     */
    private void next(){
        Intent intent = new Intent(this,AppActivity.class);
        startActivity(intent);
        finish();
    }

    private  void requestAd(){
        MMAdConfig config = new MMAdConfig();
        config.imageWidth = (int) UIUtils.getScreenWidthDp(getApplication());
        config.imageHeight = (int) UIUtils.getHeight(this);
        config.splashAdTimeOut = 3000;
        config.setSplashActivity(this);
        // The ad is drawn into the FrameLayout found in onCreate, so setContentView must run
        // before initAd.
        config.setSplashContainer(mSplashContainer);
        mAdSplash.load(config, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onError(MMAdError mmAdError) {
                next();
                Log.i("xiaomiSp","广告加载失败"+mmAdError);
            }

            @Override
            public void onAdShow() {
                // Showing only logs; leaving the splash waits for onAdDismissed, onAdSkip or
                // onError.
                Log.i("xiaomiSp","广告加载完成");
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {
                next();
            }

            @Override
            public void onAdSkip() {
            next();
            }
        });
    }
}
