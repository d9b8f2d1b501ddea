/*
 * Holds one process-wide ironSource interstitial manager and uses the ad as a gate in front of
 * screen navigation. On the first getInstance call it starts an ad load and registers the only
 * listener. ShowIntertestial stores the target activity and intent in static fields, then either
 * shows a ready ad or starts the intent at once. The listener completes the navigation when the ad
 * closes or fails to show, and after a close it requests the next ad.
 */
package com.mirenia.nameappinternet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IntertestialAdManager {
    /**
     * Pending navigation shared across calls: each ShowIntertestial overwrites both, the close or
     * show-failed callback reads them, and the activity is let go once its intent has started.
     */
    static Intent intent;
    static Activity activity;
    Context context;
    /**
     * Created lazily by getInstance, so the ad load and listener registration happen only on the
     * first call.
     */
    private static IntertestialAdManager instance;
    private String TAG = "IntertestialAdManager";

    private IntertestialAdManager() {

    }

    /**
     * Callers get an instance only through this method, so the listener is always registered
     * before ShowIntertestial can run.
     */
    public static IntertestialAdManager getInstance() {
        if (instance == null) {
            instance = new IntertestialAdManager();
            IronSource.loadInterstitial();

            IronSource.setInterstitialListener(new InterstitialListener() {
                public String TAG;

                @Override
                public void onInterstitialAdReady() {
                    Log.e(TAG, "onInterstitialAdReady: ");
                }

                // A failed load is only logged, so isInterstitialReady stays false and later
                // ShowIntertestial calls start their intent directly.
                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    Log.e(TAG, "onInterstitialAdLoadFailed: " + ironSourceError.getErrorMessage());
                    Log.e(TAG, "onInterstitialAdLoadFailed: " + ironSourceError.toString());
                    Log.e(TAG, "onInterstitialAdLoadFailed: " + ironSourceError.getErrorCode());
                }

                @Override
                public void onInterstitialAdOpened() {
                    Log.e(TAG, "onInterstitialAdOpened: ");

                }

                @Override
                public void onInterstitialAdClosed() {
                    // Requests a fresh ad after each close, so the next ShowIntertestial call can
                    // find one ready.
                    IronSource.loadInterstitial();

                    Log.e(TAG, "onInterstitialAdClosed: ");
                    IronSource.loadInterstitial();
                    // Uses the activity and intent that ShowIntertestial stored just before it
                    // called showInterstitial.
                    activity.startActivity(intent);
                    activity = null;

                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                    Log.e(TAG, "onInterstitialAdShowSucceeded: ");

                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    Log.e(TAG, "onInterstitialAdShowFailed: " + ironSourceError.getErrorMessage());
                    Log.e(TAG, "onInterstitialAdShowFailed: " + ironSourceError.getErrorCode());
                    Log.e(TAG, "onInterstitialAdShowFailed: " + ironSourceError.toString());
                    // When the ad cannot be shown, navigation still goes ahead, only without an
                    // ad.
                    activity.startActivity(intent);
                    activity = null;
                }

                @Override
                public void onInterstitialAdClicked() {
                    Log.e(TAG, "onInterstitialAdClicked: ");

                }
            });
        }
        return instance;
    }

    /**
     * When an ad is ready, the intent is started from the close callback, or the show-failed one if
     * the ad can't be shown; otherwise it starts at once, with no ad shown.
     */
    public void ShowIntertestial(Activity activity1, Intent intent1) {
        intent=intent1;
        activity=activity1;
        // Only a loaded ad is shown; otherwise the else branch navigates without waiting for one.
        if (IronSource.isInterstitialReady()) {

            IronSource.showInterstitial();
        } else {
            activity1.startActivity(intent1);
            activity = null;
        }
    }






}
