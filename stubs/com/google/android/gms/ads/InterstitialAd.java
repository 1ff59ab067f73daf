// Stand-in for the Google Mobile Ads SDK: plain, no network, no ads shown.
package com.google.android.gms.ads;

import android.content.Context;

/** Loading makes the ad ready; showing counts, across all interstitials, and uses it up. */
public class InterstitialAd {
    public static int shown;
    private boolean mLoaded;

    public InterstitialAd(Context pContext) { }

    public void setAdUnitId(String pAdUnitId) { }
    public void loadAd(AdRequest pAdRequest) { this.mLoaded = true; }
    public boolean isLoaded() { return this.mLoaded; }

    /**
     * Counts even when nothing is loaded; the SDK shows nothing then.
     */
    public void show() {
        shown++;
        this.mLoaded = false;
    }
}
