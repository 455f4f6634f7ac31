// Stand-in for the StartApp SDK's banner listener.
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {
	/** The banner was clicked. */
	void onClick(View banner);

	/** The banner failed to load. */
	void onFailedToReceiveAd(View banner);

	/** The banner received an ad. */
	void onReceiveAd(View banner);
}
