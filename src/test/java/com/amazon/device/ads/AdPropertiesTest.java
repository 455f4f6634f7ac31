/*
 * Checks through Robolectric's captured log that ad SDK messages appear only while AdRegistration
 * logging is on.
 */
package com.amazon.device.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdPropertiesTest {
	@Test
	public void aBadCreativeTypeIsLoggedAndSkipped() throws Exception {
		AdRegistration.enableLogging(true);
		// Only the string entry is expected to fail parsing, so exactly one message is logged.
		new AdProperties(new JSONArray("[1007, \"banner\", 1008, 1014]"));
		AdRegistration.enableLogging(false);
		assertEquals(1, ShadowLog.getLogsForTag("AdProperties").size());
		assertTrue(ShadowLog.getLogsForTag("AdProperties").get(0).msg.startsWith("Unable to parse creative type: "));
	}

	@Test
	public void testModeIsLoggedWhileLoggingIsOn() {
		// Only the third call comes while logging is on, so of the three mode changes just the
		// switch to false is logged.
		AdRegistration.enableTesting(true);
		AdRegistration.enableLogging(true);
		AdRegistration.enableTesting(false);
		AdRegistration.enableLogging(false);
		AdRegistration.enableTesting(true);
		assertEquals(1, ShadowLog.getLogsForTag("AdRegistration").size());
		assertEquals("Test mode: false", ShadowLog.getLogsForTag("AdRegistration").get(0).msg);
	}
}
