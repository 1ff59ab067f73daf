// Stand-in for the Google Mobile Ads SDK: plain, no network, no ads shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view: loading an ad makes it ready. */
public class AdView extends View {
    private boolean mLoaded;

    public AdView(Context pContext) { super(pContext); }

    public void setAdSize(AdSize pAdSize) { }
    public void setAdUnitId(String pAdUnitId) { }
    /**
     * Loads without the SDK's check that the size and ad unit id were set first.
     */
    public void loadAd(AdRequest pAdRequest) { this.mLoaded = true; }
    public boolean isLoaded() { return this.mLoaded; }
}
