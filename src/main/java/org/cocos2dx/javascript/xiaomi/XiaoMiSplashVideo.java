package org.cocos2dx.javascript.xiaomi;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.utils.UIUtils;

/**
 * Shows a splash ad inside an already running AppActivity instead of a separate screen. The
 * constructor only stores the views. loadAd creates the splash ad and requests it into the given
 * FrameLayout. The container is made visible when the ad shows. On a load error, dismissal or
 * skip, next clears the container and makes the given RelativeLayout the activity's content view.
 */
public class XiaoMiSplashVideo {

    private String APP_ID="YOUR_APP_ID";
    private String AD_TAG_ID="YOUR_SPLASH_AD_TAG_ID";
    private MMAdSplash mAdSplash;
    private AppActivity mActivity;
    private FrameLayout mSplashContainer;
    private ImageView mImageView;
    private RelativeLayout mRelativeLayout;

    /**
     * The views must belong to the passed activity, since next swaps its content view to
     * relativeLayout.
     */
    public XiaoMiSplashVideo(AppActivity activity,FrameLayout frameLayout,ImageView splash,RelativeLayout relativeLayout){
        mActivity = activity;
        mSplashContainer = frameLayout;
        mImageView = splash;
        mRelativeLayout = relativeLayout;
    }

    public void loadAd(){
        initAd();
    }

    private void initAd(){
                // Each loadAd call builds a new splash object and replaces the previous one.
                mAdSplash = new MMAdSplash(mActivity, AD_TAG_ID);
                mAdSplash.onCreate();
                requestAd();
    }

    private void next(){
        Log.i("next","123");
        // Detaches the ad's views from the container before the content view changes.
        mSplashContainer.removeAllViews();
        mActivity.setContentView(mRelativeLayout);
    }

    private  void requestAd(){
        MMAdConfig config = new MMAdConfig();
        config.imageWidth = (int) UIUtils.getScreenWidthDp(mActivity.getApplication());
        config.imageHeight = (int) UIUtils.getHeight(mActivity);
        config.splashAdTimeOut = 3000;
        config.setSplashActivity(mActivity);
         config.setSplashContainer(mSplashContainer);
        mAdSplash.load(config, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onError(MMAdError mmAdError) {
                next();
                Log.i("xiaomiSp","广告加载失败"+mmAdError);
            }

            @Override
            public void onAdShow() {
                // The container becomes visible only once the ad has shown.
                mSplashContainer.setVisibility(View.VISIBLE);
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
