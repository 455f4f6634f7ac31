// Stand-in for the StartApp SDK's StartAppAd: no ad network is reached and no ad is shown; each call is logged.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {
	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	/** Asks for the splash screen; a recreated activity (with saved state) gets none. */
	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
		if (savedInstanceState == null) {
			Log.d(TAG, "splash");
		}
	}

	/** The activity paused. */
	public void onPause() {
		Log.d(TAG, "pause");
	}

	/** The activity resumed. */
	public void onResume() {
		Log.d(TAG, "resume");
	}

	/** Back was pressed. */
	public void onBackPressed() {
		Log.d(TAG, "back");
	}

	/** Loads an ad. */
	public void loadAd() {
		Log.d(TAG, "load");
	}

	/** Shows the loaded ad. */
	public void showAd() {
		Log.d(TAG, "show");
	}
}
