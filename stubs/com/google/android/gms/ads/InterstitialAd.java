// Stand-in for the Google Mobile Ads SDK: a blank ad loads when online.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Calls onAdClosed at once; the real SDK waits until the user dismisses the ad.
     */
    public void show() {
        listener.onAdClosed();
    }
}
