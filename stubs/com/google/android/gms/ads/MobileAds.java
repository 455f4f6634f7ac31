// Stand-in for the AdMob SDK's MobileAds: no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
	private MobileAds() {
	}

	public static void initialize(Context context, String applicationId) {
		Log.d("MobileAds", "initialized " + applicationId);
	}
}
