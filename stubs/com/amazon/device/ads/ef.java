// Stand-in for the Amazon ads SDK's settings: flags by name, and the listeners told of them.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ef {
	private static final ef instance = new ef();
	private final Map<String, Boolean> flags = new ConcurrentHashMap<>();
	private final List<el> listeners = new ArrayList<>();

	static ef a() {
		return instance;
	}

	void d(String key, boolean value) {
		flags.put(key, value);
	}

	void a(el listener) {
		listeners.add(listener);
	}
}
