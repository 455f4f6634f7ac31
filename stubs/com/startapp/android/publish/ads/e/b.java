// Stand-in for the StartApp SDK's splash configuration.
package com.startapp.android.publish.ads.e;

public class b {
	private d theme;
	private String appName;
	private int logo;
	private c orientation;

	public b a(d theme) {
		this.theme = theme;
		return this;
	}

	public b a(String appName) {
		this.appName = appName;
		return this;
	}

	public b a(int logo) {
		this.logo = logo;
		return this;
	}

	public b a(c orientation) {
		this.orientation = orientation;
		return this;
	}

	public enum d {
		OCEAN
	}

	public enum c {
		PORTRAIT
	}
}
