// Stand-in for the Amazon ads SDK's registration info: holds the app key that the ads read.
package com.amazon.device.ads;

class RegistrationInfo {
	private volatile String appKey;

	void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/** Whether an app key has been set. */
	boolean hasAppKey() {
		return appKey != null && !appKey.isEmpty();
	}
}
