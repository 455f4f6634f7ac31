// Stand-in for the StartApp SDK's StartAppAd: no ad network is reached and no ad is shown; each call is logged.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.ads.e.b;

public class StartAppAd {
	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	/** Asks for the splash screen; a recreated activity (with saved state) gets none. */
	public static void showSplash(Activity activity, Bundle savedInstanceState, b splashConfig) {
		if (savedInstanceState == null) {
			Log.d(TAG, "splash");
		}
	}

	/** The activity paused. */
	public void p() {
		Log.d(TAG, "pause");
	}

	/** The activity resumed. */
	public void h() {
		Log.d(TAG, "resume");
	}

	/** Back was pressed. */
	public void q() {
		Log.d(TAG, "back");
	}

	/** Loads an ad. */
	public void b() {
		Log.d(TAG, "load");
	}

	/** Shows the loaded ad. */
	public void a() {
		Log.d(TAG, "show");
	}
}
