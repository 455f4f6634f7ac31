/*
 * Shows the five protection spell titles as cards. A tap opens ResultActivity with that spell's
 * title, materials and procedure as extras, then starts loading an Amazon interstitial. onCreate
 * builds the list and loads an AdMob banner and an Amazon banner, both pinned to the top of the
 * root layout. Failures chain to StartApp: a failed Amazon banner adds a StartApp banner at the
 * bottom, and a failed interstitial loads and shows the StartApp ad. The root layout must be
 * looked up before any load method runs, because each one adds its view to it.
 */
package com.rennenix.whitespells;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.amazon.device.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class ProtectionActivity extends Activity {
	private ListView listView;
	/**
	 * Root view that every banner is added to; assigned in onCreate before any load call.
	 */
	private RelativeLayout layout;
	/**
	 * Both banner fields are assigned during onCreate and destroyed in onDestroy.
	 */
	private AdLayout amazonBanner;
	private AdView adView;
	/**
	 * Built with the activity at construction. It only receives pause, resume and the fallback
	 * load and show.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Null until the first card tap; each tap replaces it with a new instance.
	 */
	private InterstitialAd amazonInterstitial;

	/**
	 * @param errorCode the error code reported by the AdMob listener
	 * @return a string value that explains the type of error occurred
	 */
	private String errorMessage(int errorCode) {
		// Kept for any code outside the four handled cases. For example, ERROR_CODE_NO_FILL
		// returns "no fill", while any other value returns this text.
		String message = "unknown error";
		switch (errorCode) {
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				message = "internal error";
				break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				message = "invalid request";
				break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				message = "network Error";
				break;
			case AdRequest.ERROR_CODE_NO_FILL:
				message = "no fill";
				break;
		}
		return message;
	}

	/**
	 * Shows the interstitial; the result is not used.
	 */
	private void checkInterstitial() {
		// Reached only from the interstitial listener's onAdLoaded, so the ad has finished loading
		// when showAd is called.
		if (!amazonInterstitial.showAd()) {
		}
	}

	/**
	 * Listener for the AdMob banner; logs load success or failure.
	 */
	class AdMobBannerListener extends AdListener {
		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			Log.i(getResources().getString(R.string.admob_success), getResources()
					.getString(R.string.admob_success_message));
			RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			buttonParams.addRule(RelativeLayout.BELOW, R.id.admob_banner);
			buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
			// The failure is only logged; the banner view stays where loadAdMobBanner placed it.
			Log.e(getResources().getString(R.string.admob_error),
					errorMessage(errorCode));
		}
	}

	/**
	 * Load the AdMob banner ad and set the AdMobBannerListener class
	 */
	public void loadAdMobBanner() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.admob_main_banner));
		// The id lets RelativeLayout rules refer to this banner as admob_banner.
		adView.setId(R.id.admob_banner);
		adView.setAdListener(new AdMobBannerListener());
		adView.loadAd(new AdRequest.Builder().build());

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Centered on the top edge, the same anchor the Amazon banner uses.
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.addView(adView, params);
	}

	/**
	 * Listener for the Amazon banner; loads the StartApp banner if it fails.
	 */
	class AmazonBannerListener extends DefaultAdListener {
		@Override
		public void onAdExpanded(Ad ad) {
		}

		@Override
		public void onAdFailedToLoad(Ad ad, AdError error) {
			// Each failure builds a new StartApp banner and adds it at the bottom of the layout.
			Log.e(getResources().getString(R.string.amazon_error), error.getMessage());
			loadStartAppBanner();
		}

		@Override
		public void onAdLoaded(Ad ad, AdProperties properties) {
			Log.i(getResources().getString(R.string.amazon_success), getResources()
					.getString(R.string.amazon_success_message));
			RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			buttonParams.addRule(RelativeLayout.ABOVE, R.id.amazon_banner);
			buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			buttonParams.bottomMargin = (int) getResources().getDimension(R.dimen.button_margin_bottom);
		}

		@Override
		public void onAdCollapsed(Ad ad) {
		}
	}

	/**
	 * Load the Amazon banner ad and set the AmazonBannerListener class
	 */
	public void loadAmazonBanner() {
		amazonBanner = new AdLayout(this);
		amazonBanner.setId(R.id.amazon_banner);
		// Gives the request 20000 ms, that is 20 seconds, before it times out.
		amazonBanner.setTimeout(20000);
		amazonBanner.setListener(new AmazonBannerListener());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.addView(amazonBanner, params);
		AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
		// Lets the SDK use location for targeting, as the interstitial request also does.
		adTargetingOptions.enableGeoLocation(true);
		amazonBanner.loadAd(adTargetingOptions);
	}

	/**
	 * Listener for the Amazon interstitial; falls back to the StartApp ad if it fails.
	 */
	class AmazonInterstitialListener extends DefaultAdListener {
		@Override
		public void onAdExpanded(Ad ad) {

		}

		@Override
		public void onAdFailedToLoad(Ad ad, AdError error) {
			// Falls back by loading and then showing the same StartApp ad object whose pause and
			// resume this activity forwards.
			startAppAd.loadAd();
			startAppAd.showAd();
		}

		@Override
		public void onAdLoaded(Ad ad, AdProperties properties) {
			checkInterstitial();
		}

		@Override
		public void onAdCollapsed(Ad ad) {

		}
	}

	/**
	 * Load the Amazon interstitial ad and set the AmazonInterstitialListener class
	 */
	public void loadAmazonInterstitial() {
		// A new instance on each tap; the previous one is no longer referenced here.
		amazonInterstitial = new InterstitialAd(this);
		amazonInterstitial.setListener(new AmazonInterstitialListener());
		if (amazonInterstitial.isLoading()) {

		}
		AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
		adTargetingOptions.enableGeoLocation(true);
		amazonInterstitial.loadAd(adTargetingOptions);
	}

	/**
	 * Load StartApp banner and add StartAppBannerListener class
	 */
	public void loadStartAppBanner() {
		// A new StartApp banner is built on each call. Its id is the anchor for the ABOVE rule in
		// its listener.
		Banner startAppBanner = new Banner(this);
		startAppBanner.setId(R.id.startapp_banner);
		startAppBanner.setBannerListener(new StartAppBannerListener());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Pinned to the bottom edge, away from the two top-anchored banners.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(startAppBanner, params);
	}

	/**
	 * Listener for the StartApp banner; logs load success or failure.
	 */
	class StartAppBannerListener implements BannerListener {
		@Override
		public void onClick(View banner) {
		}

		@Override
		public void onFailedToReceiveAd(View banner) {
			// Only logs the banner's toString text under the startapp_error tag.
			Log.e(getResources().getString(R.string.startapp_error), banner.toString());
		}

		@Override
		public void onReceiveAd(View banner) {
			Log.i(getResources().getString(R.string.startapp_success), getResources()
					.getString(R.string.startapp_success_message));
			RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			buttonParams.addRule(RelativeLayout.ABOVE, R.id.startapp_banner);
			buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			buttonParams
					.bottomMargin = (int) getResources().getDimension(R.dimen.button_margin_bottom);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must be found before loadAdMobBanner and loadAmazonBanner, which add views to it.
		layout = findViewById(R.id.linear_layout_main);
		listView = findViewById(R.id.listView1);
		// The empty header takes list position 0, so the cards start at position 1, and the empty
		// footer follows the fifth card at position 6.
		listView.addHeaderView(new View(this));
		listView.addFooterView(new View(this));
		// This order fixes the card order and has to match the position checks in the click
		// listener.
		String[] titles = {getString(R.string.hechizo16), getString(R.string.hechizo17),
				getString(R.string.hechizo18), getString(R.string.hechizo19), getString(R.string.hechizo20)
		};
		CardAdapter adapter = new CardAdapter(getApplicationContext(), R.layout.list_item_card);
		for (int i = 0; i < titles.length; i++) {
			adapter.addItem(new CardItem(titles[i]));
		}
		listView.setAdapter(adapter);
		loadAdMobBanner();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Positions are shifted by the header. Tapping the first card gives position 1 and
				// sends hechizo16, material16 and procedimiento16; the fifth card gives 5 and
				// sends the set for 20. Any other position adds no extras.
				Intent intent = new Intent(ProtectionActivity.this, ResultActivity.class);
				if (position == 1) {
					intent.putExtra("titulo1", getResources().getString(R.string.hechizo16));
					intent.putExtra("material1", getResources().getString(R.string.material16));
					intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento16));
				} else if (position == 2) {
					intent.putExtra("titulo1", getResources().getString(R.string.hechizo17));
					intent.putExtra("material1", getResources().getString(R.string.material17));
					intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento17));
				} else if (position == 3) {
					intent.putExtra("titulo1", getResources().getString(R.string.hechizo18));
					intent.putExtra("material1", getResources().getString(R.string.material18));
					intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento18));
				} else if (position == 4) {
					intent.putExtra("titulo1", getResources().getString(R.string.hechizo19));
					intent.putExtra("material1", getResources().getString(R.string.material19));
					intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento19));
				} else if (position == 5) {
					intent.putExtra("titulo1", getResources().getString(R.string.hechizo20));
					intent.putExtra("material1", getResources().getString(R.string.material20));
					intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento20));
				}
				startActivity(intent);
				// The interstitial load starts after the result screen is launched; its listener
				// then shows it or falls back to StartApp.
				loadAmazonInterstitial();
			}
		});
		loadAmazonBanner();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both fields are assigned in onCreate, which runs before onDestroy.
		amazonBanner.destroy();
		adView.destroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Forwards the lifecycle pause and resume to the StartApp ad.
		startAppAd.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
}
