package com.calneto.whatsappmediarestore.managers;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Plain stand-in for the ad service, over the ads stand-in in stubs/: there is no ad network, so
 * no ad is ever loaded or shown and the views passed in are left as the layout made them.
 */
public class AdsManager {
    private static AdsManager instance;

    /**
     * Would hear when a banner has loaded; callers pass null and no banner ever loads.
     */
    public interface BannerListener {
        void onBannerLoaded();
    }

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void showInterstitialAd() {
    }

    public void loadNativeAd(UnifiedNativeAdView adView) {
    }

    public void loadNativeAdInto(FrameLayout container) {
    }

    public void loadBannerAd(AdView adView, BannerListener listener) {
    }
}
