// Stand-in for the Amazon ads SDK's AdError: no ad network is reached.
package com.amazon.device.ads;

public class AdError {
	private final String message;

	AdError(String message) {
		this.message = message;
	}

	/** The error's message. */
	public String getMessage() {
		return message;
	}
}
