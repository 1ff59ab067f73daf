// Stand-in for the Google Mobile Ads SDK: plain, no network, no ads shown.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * This stub's BANNER carries no size; the SDK's banner is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
