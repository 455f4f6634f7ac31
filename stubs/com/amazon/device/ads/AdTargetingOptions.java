// Stand-in for the Amazon ads SDK's AdTargetingOptions: no ad network is reached.
package com.amazon.device.ads;

public class AdTargetingOptions {
	private boolean geoLocation;

	/** Lets the ad request use the device's location. */
	public void enableGeoLocation(boolean enabled) {
		geoLocation = enabled;
	}
}
