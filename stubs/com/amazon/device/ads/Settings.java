// Stand-in for the Amazon ads SDK's settings: flags by name, and the listeners told of them.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class Settings {
	private static final Settings instance = new Settings();
	private final Map<String, Boolean> flags = new ConcurrentHashMap<>();
	private final List<el> listeners = new ArrayList<>();

	static Settings getInstance() {
		return instance;
	}

	void putBoolean(String key, boolean value) {
		flags.put(key, value);
	}

	void addListener(el listener) {
		listeners.add(listener);
	}
}
