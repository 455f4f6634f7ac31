/*
 * Drives the app's activities under Robolectric on a 360 x 640 dp xhdpi screen, 720 x 1280 px,
 * checking navigation, started intents, layout rules tying controls to whichever ad banner showed,
 * and what the ad SDK classes log. Helpers open an activity fully set up, click a view and take
 * the next started intent, read one layout rule, gather log messages by tag and fetch strings by
 * name. Tests relying on Amazon ads set the AdRegistration app key first.
 */
package com.rennenix.whitespells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.device.ads.AdRegistration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * setup() runs create, start, post-create, resume and visible, so views and listeners set in
	 * any of those are ready.
	 */
	private static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/**
	 * Gives null if the click started no activity; getNextStartedActivity also takes the intent
	 * off the queue, so a later call sees only newer starts.
	 */
	private static Intent clickAndNext(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Throws ClassCastException unless the parent is a RelativeLayout; an unset verb reads 0, and
	 * an anchored one gives the anchor view's id, which the tests compare.
	 */
	private static int rule(Activity activity, int id, int verb) {
		View view = activity.findViewById(id);
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules()[verb];
	}

	/**
	 * Messages in logging order, empty when the tag has none; ShadowLog keeps all since its last
	 * clear, which is why several tests clear it before acting.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Lookup by name lets loops build names such as hechizo7; an unknown name gives id 0, and
	 * getString then throws Resources.NotFoundException.
	 */
	private String string(String name) {
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}

	/**
	 * Opens the result screen with the three extras the list screens send, using one-letter values
	 * the test can match.
	 */
	private static Activity openResult() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
				.putExtra("titulo1", "T").putExtra("material1", "M").putExtra("procedimiento1", "P");
		return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
	}

	@Test
	public void launchOpensOpeningWhoseAmazonBannerLoadsWithTheAppKey() throws Exception {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(OpeningActivity.class.getName(), launch.getComponent().getClassName());
		AdRegistration.setAppKey(null);
		OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class, launch).setup().get();
		// Even with no key, the start button must sit above the Amazon banner and no StartApp
		// banner may be added.
		assertEquals(R.id.amazon_banner, rule(opening, R.id.start_button, RelativeLayout.ABOVE));
		assertNull(opening.findViewById(R.id.startapp_banner));
		assertEquals(R.id.admob_banner, rule(opening, R.id.buttonLayout, RelativeLayout.BELOW));
		assertEquals("splash", logs("StartAppAd").get(0));
	}

	@Test
	public void startButtonOpensSpell() {
		Intent next = clickAndNext(open(OpeningActivity.class), R.id.start_button);
		assertEquals(SpellActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void otherAppsOpensTheMarketFromOpeningAndResult() {
		Activity result = openResult();
		for (Intent next : new Intent[] {clickAndNext(open(OpeningActivity.class), R.id.other_apps_text_view),
				clickAndNext(result, R.id.btOtherApps)}) {
			assertEquals(Intent.ACTION_VIEW, next.getAction());
			assertEquals(string("market_uri"), next.getDataString());
		}
	}

	@Test
	public void shareSendsTheDownloadLinkThroughAChooser() {
		Intent chooser = clickAndNext(open(OpeningActivity.class), R.id.shareOpen);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(string("share_title"), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(string("sharing"), send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is the download phrase followed directly by the link, with no separator between
		// them.
		assertEquals(string("share_download") + string("share_url"), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void spellImagesAreSquareAndOpenTheirLists() {
		SpellActivity spell = open(SpellActivity.class);
		int[] images = {R.id.tvLevel1Scratch, R.id.tvLevel2Scratch, R.id.tvLevel3Scratch, R.id.tvLevel4Scratch};
		Class<?>[] lists = {MainActivity.class, BeautyActivity.class, LuckActivity.class, ProtectionActivity.class};
		// Index i pairs an image with the list class at the same index, so both arrays must keep
		// the same order.
		for (int i = 0; i < images.length; i++) {
			View image = spell.findViewById(images[i]);
			// 30% of the 720 px wide screen.
			assertEquals(216, image.getLayoutParams().width);
			assertEquals(216, image.getLayoutParams().height);
			assertEquals(lists[i].getName(), clickAndNext(spell, images[i]).getComponent().getClassName());
		}
		assertEquals(R.id.admob_banner, rule(spell, R.id.linearLayoutLevelScratch, RelativeLayout.BELOW));
	}

	@Test
	public void eachListShowsItsSpellsAndACardTapOpensItsPageThenTheStartAppInterstitial() {
		// With no key the tests expect each card tap to fall back to StartApp, logging load then
		// show.
		AdRegistration.setAppKey(null);
		Class<?>[] lists = {MainActivity.class, BeautyActivity.class, LuckActivity.class, ProtectionActivity.class};
		for (int list = 0; list < lists.length; list++) {
			Activity activity = open(lists[list].asSubclass(Activity.class));
			ListView listView = activity.findViewById(R.id.listView1);
			// Positions 1 to 5 are checked; list L, counted from 0, holds spells 5L+1 to 5L+5, so
			// the third list (L = 2) at position 4 shows hechizo14.
			for (int position = 1; position <= 5; position++) {
				int spell = list * 5 + position;
				View card = listView.getAdapter().getView(position, null, listView);
				assertEquals(string("hechizo" + spell), ((TextView) card.findViewById(R.id.line1)).getText().toString());
				ShadowLog.clear();
				listView.performItemClick(card, position, position);
				Intent next = shadowOf(activity).getNextStartedActivity();
				assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
				assertEquals(string("hechizo" + spell), next.getStringExtra("titulo1"));
				assertEquals(string("material" + spell), next.getStringExtra("material1"));
				assertEquals(string("procedimiento" + spell), next.getStringExtra("procedimiento1"));
				assertEquals(List.of("load", "show"), logs("StartAppAd"));
			}
		}
	}

	@Test
	public void aLoadedAmazonInterstitialIsShownInsteadOfStartApp() {
		// With a key set, a tap must show the Amazon interstitial and make no StartApp call at
		// all.
		AdRegistration.setAppKey("key");
		MainActivity main = open(MainActivity.class);
		ListView listView = main.findViewById(R.id.listView1);
		ShadowLog.clear();
		listView.performItemClick(null, 1, 1);
		assertEquals(List.of("shown"), logs("InterstitialAd"));
		assertTrue(logs("StartAppAd").isEmpty());
	}

	@Test
	public void resultShowsTheSpellItWasGiven() {
		Activity result = openResult();
		assertEquals("T", ((TextView) result.findViewById(R.id.tvTituloHechizo)).getText().toString());
		assertEquals("M", ((TextView) result.findViewById(R.id.tvMaterial)).getText().toString());
		assertEquals("P", ((TextView) result.findViewById(R.id.tvProcedimiento)).getText().toString());
	}

	@Test
	public void amazonBannerPlacesTheButtonOrFallsBackToStartApp() {
		AdRegistration.setAppKey("key");
		Activity loaded = openResult();
		assertEquals(R.id.amazon_banner, rule(loaded, R.id.btOtherApps, RelativeLayout.BELOW));
		assertNull(loaded.findViewById(R.id.startapp_banner));

		// The key is read as each result screen opens, so changing it between openings swaps the
		// banner that btOtherApps sits below.
		AdRegistration.setAppKey(null);
		Activity failed = openResult();
		assertNotNull(failed.findViewById(R.id.startapp_banner));
		assertEquals(R.id.startapp_banner, rule(failed, R.id.btOtherApps, RelativeLayout.BELOW));
	}

	@Test
	public void lifeCycleIsPassedToStartAppAndDestroyEndsTheAmazonBanner() {
		ActivityController<SpellActivity> controller = Robolectric.buildActivity(SpellActivity.class).setup();
		ShadowLog.clear();
		controller.pause().resume();
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		// The second pause is logged, but stop and destroy add nothing to StartApp, while destroy
		// must end the Amazon banner exactly once.
		assertEquals(List.of("pause", "resume", "back", "pause"), logs("StartAppAd"));
		assertEquals(List.of("destroyed"), logs("AdLayout"));
	}

	@Test
	public void adMobErrorCodesAreDescribed() {
		OpeningActivity opening = open(OpeningActivity.class);
		SpellActivity spell = open(SpellActivity.class);
		BeautyActivity beauty = open(BeautyActivity.class);
		// Codes 0 to 3 have their own texts, matched exactly including case; 7 must fall to
		// unknown error.
		String[] texts = {"internal error", "invalid request", "network Error", "no fill", "unknown error"};
		// Each listener is an inner class built on its activity instance; the log is cleared per
		// listener.
		for (com.google.android.gms.ads.AdListener listener : new com.google.android.gms.ads.AdListener[] {
				opening.new OpeningAdMobListener(), spell.new AdMobBannerListener(), beauty.new AdMobListener()}) {
			ShadowLog.clear();
			for (int code : new int[] {0, 1, 2, 3, 7}) {
				listener.onAdFailedToLoad(code);
			}
			assertEquals(List.of(texts), logs(string("admob_error")));
		}
	}

	@Test
	public void recycledCardKeepsItsHolderAndAddCountsOnce() {
		CardAdapter adapter = new CardAdapter(context, R.layout.list_item_card);
		adapter.add(new CardItem("uno"));
		adapter.addItem(new CardItem("dos"));
		assertEquals(2, adapter.getCount());
		FrameLayout parent = new FrameLayout(context);
		View card = adapter.getView(0, null, parent);
		// Passing the first card back as convertView must reuse that view and rebind its text to
		// the second item.
		assertSame(card, adapter.getView(1, card, parent));
		assertEquals("dos", ((TextView) card.findViewById(R.id.line1)).getText().toString());
	}
}
