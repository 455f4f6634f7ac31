// Stand-in for the AdMob SDK's AdListener: no ad network is reached.
package com.google.android.gms.ads;

public abstract class AdListener {
	/** Called when the ad has loaded. */
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
