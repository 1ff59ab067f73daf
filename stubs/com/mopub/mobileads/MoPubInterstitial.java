// Stand-in for the MoPub SDK: plain, no network, no ads shown.
package com.mopub.mobileads;

import android.app.Activity;

/** Loading makes the ad ready and tells the listener; showing counts, across all interstitials, and uses it up. */
public class MoPubInterstitial {
    public static int shown;
    private MoPubInterstitialListener mListener;
    private boolean mReady;

    public MoPubInterstitial(Activity pActivity, String pAdUnitId) { }

    public void setListener(MoPubInterstitialListener pListener) { this.mListener = pListener; }
    public boolean isReady() { return this.mReady; }

    /**
     * Calls the listener at once, inside load; MoPub reports later, after a network fetch.
     */
    public void load() {
        this.mReady = true;
        if (this.mListener != null) {
            this.mListener.OnInterstitialLoaded();
        }
    }

    public void show() {
        shown++;
        this.mReady = false;
    }

    public interface MoPubInterstitialListener {
        void OnInterstitialLoaded();

        void OnInterstitialFailed();
    }
}
