// Stand-in for the Amazon ads SDK's logger: writes to android.util.Log only while the SDK's logging is on.
package com.amazon.device.ads;

import android.util.Log;

class cz {
	private static volatile boolean enabled = false;
	private final String tag;

	cz(String tag) {
		this.tag = tag;
	}

	/** Turns the SDK's logging on or off, for every logger. */
	void b(boolean enabled) {
		cz.enabled = enabled;
	}

	void a(String message, Object value) {
		if (enabled) {
			Log.d(tag, message + ": " + value);
		}
	}

	void d(String format, Object[] arguments) {
		if (enabled) {
			Log.w(tag, String.format(format, arguments));
		}
	}
}
