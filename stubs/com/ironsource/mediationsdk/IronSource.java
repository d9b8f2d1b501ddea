// A plain stand-in for the IronSource ad SDK, which no registry here serves: no network, no real ads.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    /** A loaded stand-in ad can be shown for an hour; after that showing it fails. */
    private static final long INTERSTITIAL_EXPIRY_MILLIS = 60 * 60 * 1000;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;
    private static long interstitialLoadedAt;

    private IronSource() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        post(() -> {
            if (!banner.destroyed && banner.listener != null) banner.listener.onBannerAdLoaded();
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroyed = true;
        if (banner.getParent() != null) ((ViewGroup) banner.getParent()).removeView(banner);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * A load here always succeeds on the next main-looper pass with no network, so
     * onInterstitialAdLoadFailed is never called; in the real SDK a load can fail and is reported
     * through that callback.
     */
    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = true;
            interstitialLoadedAt = SystemClock.uptimeMillis();
            if (interstitialListener != null) interstitialListener.onInterstitialAdReady();
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** The stand-in's ad closes as soon as it opens. */
    public static void showInterstitial() {
        if (interstitialListener == null) return;
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial ad is ready"));
            return;
        }
        interstitialReady = false;
        if (SystemClock.uptimeMillis() - interstitialLoadedAt > INTERSTITIAL_EXPIRY_MILLIS) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(510, "The interstitial ad has expired"));
            return;
        }
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }
}
