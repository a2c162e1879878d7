// Stand-in for the mobile ads SDK's ad listener (the SDK is served by no registry here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
