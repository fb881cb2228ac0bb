// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): told when an interstitial closes.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
