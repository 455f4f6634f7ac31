// Stand-in for the StartApp SDK's StartAppSDK: no ad network is reached.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public final class StartAppSDK {
	private StartAppSDK() {
	}

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		Log.d("StartAppSDK", "initialized " + developerId + " " + appId);
	}
}
