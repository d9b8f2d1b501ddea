/*
 * Puts an ironSource banner ad of the standard banner size into a given LinearLayout as soon as
 * the manager is built. The constructor keeps the context and calls LoadIronSourceBanner, which
 * creates the banner, starts its load, attaches a listener that only logs load success or failure,
 * and makes the banner the layout's only child. destroyIronSource later releases that same banner.
 */
package com.mirenia.nameappinternet;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class BannerAdManager {
    IronSourceBannerLayout banner;
    Context context;
    private static final String TAG = "BannerAdManager";


    /**
     * The context must be an Activity, because LoadIronSourceBanner casts it when it creates the
     * banner.
     */
    public BannerAdManager(Context context,   LinearLayout llBottombanner) {
        this.context = context;
        LoadIronSourceBanner(llBottombanner);
    }




    public void LoadIronSourceBanner(LinearLayout llAdView) {
        // The cast throws ClassCastException if the stored context is not an Activity.
        banner = IronSource.createBanner((Activity) context, ISBannerSize.BANNER);
        IronSource.loadBanner(banner);

        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                Log.e(TAG, "onBannerAdLoaded: ");
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                Log.e(TAG, "onBannerAdLoadFailed: " + ironSourceError.getErrorMessage());
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        // Clearing the layout first leaves the new banner as its only child, even if an earlier
        // banner or placeholder was there.
        llAdView.removeAllViews();

        llAdView.addView(banner);
    }
    /**
     * Works on the banner field that LoadIronSourceBanner assigned, so it belongs after
     * construction, typically when the host screen goes away.
     */
    public void destroyIronSource(){
        IronSource.destroyBanner(banner);
    }
}
