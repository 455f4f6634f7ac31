// Stand-in for the Amazon ads SDK's store of the app's context, settings and registration info.
package com.amazon.device.ads;

import android.content.Context;

class cy {
	private static final cy instance = new cy();
	private final db registrationInfo = new db();
	private Context context;

	static cy a() {
		return instance;
	}

	void a(Context context) {
		this.context = context.getApplicationContext();
	}

	ef c() {
		return ef.a();
	}

	db d() {
		return registrationInfo;
	}
}
