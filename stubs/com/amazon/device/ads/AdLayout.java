// Stand-in for the Amazon ads SDK's AdLayout: no ad network is reached; a loaded banner is a plain strip.
package com.amazon.device.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import org.json.JSONArray;

public class AdLayout extends TextView implements Ad {
	private int timeout;
	private DefaultAdListener listener = new DefaultAdListener();

	public AdLayout(Context context) {
		super(context);
		AdRegistration.getAdRegistrationExecutor().initializeAds(context);
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setListener(DefaultAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Here the load ends inside this call with a listener callback; the Amazon SDK loads over the
	 * network and reports later.
	 */
	public void loadAd(AdTargetingOptions options) {
		if (!MobileAdsInfoStore.getInstance().getRegistrationInfo().hasAppKey()) {
			listener.onAdFailedToLoad(this, new AdError("No app key has been set"));
			return;
		}
		setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(55, 71, 79));
		setTextColor(Color.WHITE);
		setText("Amazon");
		listener.onAdLoaded(this, new AdProperties(new JSONArray().put(1007)));
	}

	/** Destroys the banner. */
	public void destroy() {
		listener = new DefaultAdListener();
		setVisibility(GONE);
		Log.d("AdLayout", "destroyed");
	}
}
