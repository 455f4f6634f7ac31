// Stand-in for the AdMob SDK's AdSize: no ad network is reached.
package com.google.android.gms.ads;

public final class AdSize {
	/** The standard banner, 320 x 50 dp. */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
