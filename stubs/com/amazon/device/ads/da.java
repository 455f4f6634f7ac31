// Stand-in for the Amazon ads SDK's logger factory.
package com.amazon.device.ads;

class da {
	cz a(String tag) {
		return new cz(tag);
	}
}
