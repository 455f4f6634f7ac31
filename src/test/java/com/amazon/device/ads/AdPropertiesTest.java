package com.amazon.device.ads;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdPropertiesTest {
	@Test
	public void aBadCreativeTypeIsLoggedAndSkipped() throws Exception {
		AdRegistration.a(true);
		new AdProperties(new JSONArray("[1007, \"banner\", 1008, 1014]"));
		AdRegistration.a(false);
		assertEquals(1, ShadowLog.getLogsForTag("AdProperties").size());
		assertEquals("Unable to parse creative type: Value banner at 1 of type java.lang.String cannot be converted to int",
				ShadowLog.getLogsForTag("AdProperties").get(0).msg);
	}

	@Test
	public void testModeIsLoggedWhileLoggingIsOn() {
		AdRegistration.b(true);
		AdRegistration.a(true);
		AdRegistration.b(false);
		AdRegistration.a(false);
		AdRegistration.b(true);
		assertEquals(1, ShadowLog.getLogsForTag("AdRegistration").size());
		assertEquals("Test mode: false", ShadowLog.getLogsForTag("AdRegistration").get(0).msg);
	}
}
