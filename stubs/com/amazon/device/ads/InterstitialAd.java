// Stand-in for the Amazon ads SDK's InterstitialAd: no ad network is reached and no ad is shown.
package com.amazon.device.ads;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;

public class InterstitialAd implements Ad {
	private DefaultAdListener listener = new DefaultAdListener();
	private boolean loaded;

	public InterstitialAd(Context context) {
		AdRegistration.getAdRegistrationExecutor().initializeAds(context);
	}

	public void setListener(DefaultAdListener listener) {
		this.listener = listener;
	}

	/** Whether a load is under way; loads here end as they start. */
	public boolean isLoading() {
		// Always false, because loadAd here finishes at once, unlike the SDK's asynchronous load.
		return false;
	}

	public void loadAd(AdTargetingOptions options) {
		if (!MobileAdsInfoStore.getInstance().getRegistrationInfo().hasAppKey()) {
			listener.onAdFailedToLoad(this, new AdError("No app key has been set"));
			return;
		}
		loaded = true;
		listener.onAdLoaded(this, new AdProperties(new JSONArray().put(1008)));
	}

	/** Shows the loaded ad; false when there is none. */
	public boolean showAd() {
		if (loaded) {
			Log.d("InterstitialAd", "shown");
		}
		return loaded;
	}
}
