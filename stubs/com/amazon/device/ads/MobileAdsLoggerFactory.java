// Stand-in for the Amazon ads SDK's logger factory.
package com.amazon.device.ads;

class MobileAdsLoggerFactory {
	MobileAdsLogger createLogger(String tag) {
		return new MobileAdsLogger(tag);
	}
}
