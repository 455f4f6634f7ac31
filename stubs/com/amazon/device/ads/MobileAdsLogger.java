// Stand-in for the Amazon ads SDK's logger: writes to android.util.Log only while the SDK's logging is on.
package com.amazon.device.ads;

import android.util.Log;

class MobileAdsLogger {
	private static volatile boolean enabled = false;
	private final String tag;

	MobileAdsLogger(String tag) {
		this.tag = tag;
	}

	/** Turns the SDK's logging on or off, for every logger. */
	void enableLogging(boolean enabled) {
		MobileAdsLogger.enabled = enabled;
	}

	void debug(String message, Object value) {
		if (enabled) {
			Log.d(tag, message + ": " + value);
		}
	}

	void warn(String format, Object[] arguments) {
		if (enabled) {
			Log.w(tag, String.format(format, arguments));
		}
	}
}
