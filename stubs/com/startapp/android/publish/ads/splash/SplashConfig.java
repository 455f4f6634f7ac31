// Stand-in for the StartApp SDK's splash configuration.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
	private Theme theme;
	private String appName;
	private int logo;
	private Orientation orientation;

	public SplashConfig setTheme(Theme theme) {
		this.theme = theme;
		return this;
	}

	public SplashConfig setAppName(String appName) {
		this.appName = appName;
		return this;
	}

	public SplashConfig setLogo(int logo) {
		this.logo = logo;
		return this;
	}

	public SplashConfig setOrientation(Orientation orientation) {
		this.orientation = orientation;
		return this;
	}

	/**
	 * Only OCEAN exists here; the StartApp SDK's Theme has more.
	 */
	public enum Theme {
		OCEAN
	}

	public enum Orientation {
		PORTRAIT
	}
}
