// Stand-in for the AdMob SDK's AdView: no ad network is reached; a loaded banner is a plain strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private AdSize adSize = AdSize.BANNER;
	private String adUnitId;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		// AdMob throws without an ad unit ID. Here it reports an invalid request.
		if (adUnitId == null || adUnitId.isEmpty()) {
			adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		setMinWidth((int) (adSize.width * density));
		setMinHeight((int) (adSize.height * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(21, 101, 192));
		setTextColor(Color.WHITE);
		setText("AdMob");
		adListener.onAdLoaded();
	}

	/** Destroys the banner: it stops reporting to its listener and is hidden. */
	public void destroy() {
		adListener = null;
		setVisibility(GONE);
	}
}
