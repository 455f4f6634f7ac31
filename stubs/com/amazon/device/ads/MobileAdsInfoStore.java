// Stand-in for the Amazon ads SDK's store of the app's context, settings and registration info.
package com.amazon.device.ads;

import android.content.Context;

class MobileAdsInfoStore {
	private static final MobileAdsInfoStore instance = new MobileAdsInfoStore();
	private final RegistrationInfo registrationInfo = new RegistrationInfo();
	private Context context;

	static MobileAdsInfoStore getInstance() {
		return instance;
	}

	void setContext(Context context) {
		this.context = context.getApplicationContext();
	}

	Settings getSettings() {
		return Settings.getInstance();
	}

	RegistrationInfo getRegistrationInfo() {
		return registrationInfo;
	}
}
