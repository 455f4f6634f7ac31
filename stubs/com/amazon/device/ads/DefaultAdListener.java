// Stand-in for the Amazon ads SDK's DefaultAdListener: no ad network is reached.
package com.amazon.device.ads;

public class DefaultAdListener {
	/** The ad was expanded. */
	public void onAdExpanded(Ad ad) {
	}

	/** The ad was collapsed or dismissed. */
	public void onAdCollapsed(Ad ad) {
	}

	public void onAdLoaded(Ad ad, AdProperties adProperties) {
	}

	public void onAdFailedToLoad(Ad ad, AdError error) {
	}
}
