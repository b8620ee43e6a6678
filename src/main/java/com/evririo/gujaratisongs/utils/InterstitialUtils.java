package com.evririo.gujaratisongs.utils;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialUtils {

    // The least time between two interstitials, in milliseconds.
    public static final long TIME_INTERVAL = 60 * 1000;

    private static final InterstitialUtils sharedInstance = new InterstitialUtils();

    private Context context;
    private InterstitialAd interstitialAd;
    private AdCloseListener adCloseListener;

    public interface AdCloseListener {
        void onAdClosed();
    }

    public static InterstitialUtils getSharedInstance() {
        return sharedInstance;
    }

    /**
     * Creates and loads the interstitial. The placement ID is read from the "mysession" preferences
     * under "facebookinterstitial", as HomeActivity reads the banner's.
     */
    public void init(Context context) {
        this.context = context;
        String placementId = context.getSharedPreferences("mysession", Context.MODE_PRIVATE)
                .getString("facebookinterstitial", "");
        interstitialAd = new InterstitialAd(context, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed() {
                adCloseListener.onAdClosed();
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Shows the loaded ad, saves the time it was shown and calls the listener when it is closed.
     * Without a loaded ad the listener is called at once.
     */
    public void showInterstitialAd(AdCloseListener listener) {
        if (interstitialAd.isAdLoaded()) {
            adCloseListener = listener;
            interstitialAd.show();
            PreferencesUtil.setCurrentTimeStamp(context, System.currentTimeMillis());
        } else {
            listener.onAdClosed();
        }
    }
}
