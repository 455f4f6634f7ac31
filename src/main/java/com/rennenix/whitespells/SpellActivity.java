/*
 * Presents four level images that each start another activity, with ad banners placed around them.
 * onCreate loads the banners, sizes each image to a square 30% of the screen width, and wires the
 * taps to MainActivity, BeautyActivity, LuckActivity and ProtectionActivity. An AdMob banner sits
 * at the top and, once loaded, moves the image container below it. An Amazon banner sits at the
 * bottom, and if it fails a StartApp banner is added there instead.
 */
package com.rennenix.whitespells;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class SpellActivity extends Activity {
	private ImageButton backButton;
	private RelativeLayout layout;
	/**
	 * Each one is resized to the same square side in onCreate.
	 */
	private ImageView level1Image, level2Image, level3Image, level4Image;
	private AdLayout amazonBanner;
	private AdView adView;
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Container of the level images, moved by the AdMob listener once its banner loads.
	 */
	private LinearLayout linearLayout;

	/**
	 * @param errorCode the error code reported by the AdMob listener
	 * @return a string value that explains the type of error occurred
	 */
	private String errorMessage(int errorCode) {
		// Kept for any code outside the four handled cases. For example, ERROR_CODE_NETWORK_ERROR
		// gives "network Error".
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
	 * Load the AdMob banner ad and set the AdMobBannerListener class
	 */
	public void loadAdMobBanner() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		// Reads the admob_spell_banner unit id, not the admob_main_banner id that
		// ProtectionActivity uses.
		adView.setAdUnitId(getResources().getString(R.string.admob_spell_banner));
		// This id is the anchor for the BELOW rule in AdMobBannerListener.
		adView.setId(R.id.admob_banner);
		adView.setAdListener(new AdMobBannerListener());
		adView.loadAd(new AdRequest.Builder().build());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.addView(adView, params);
	}

	/**
	 * Load the Amazon banner ad and set the AmazonBannerListener class
	 */
	public void loadAmazonBanner() {
		// Configures the Amazon SDK with logging and test mode off and the app key from resources,
		// before this screen's AdLayout is created and loaded.
		AdRegistration.enableLogging(false);
		AdRegistration.enableTesting(false);
		AdRegistration.setAppKey(getResources().getString(R.string.app_key));
		amazonBanner = new AdLayout(this);
		amazonBanner.setId(R.id.amazon_banner);
		amazonBanner.setTimeout(20000);
		amazonBanner.setListener(new AmazonBannerListener());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Anchored to the bottom, opposite the top-aligned AdMob banner.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(amazonBanner, params);
		AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
		adTargetingOptions.enableGeoLocation(true);
		amazonBanner.loadAd(adTargetingOptions);
	}

	/**
	 * Load the StartApp banner ad and set the StartAppBannerListener class
	 */
	public void loadStartAppBanner() {
		Banner startAppBanner = new Banner(this);
		startAppBanner.setId(R.id.startapp_banner);
		startAppBanner.setBannerListener(new StartAppBannerListener());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Takes the bottom position that the failed Amazon banner was given.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(startAppBanner, params);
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
			Log.e(getResources().getString(R.string.amazon_error), error.getMessage());
			// Each failure adds a new StartApp banner at the bottom.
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
			// getDimension yields pixels as a float and the cast truncates them, so 8.5 becomes 8.
			buttonParams
					.bottomMargin = (int) getResources().getDimension(R.dimen.button_margin_bottom);
			// the button is never looked up in this layout
			if (backButton != null) {
				backButton.setLayoutParams(buttonParams);
			}
		}

		@Override
		public void onAdCollapsed(Ad ad) {
		}
	}

	/**
	 * Listener for the AdMob banner; moves the level images below the banner once loaded.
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
			// These params replace the container's params outright. RelativeLayout rules such as
			// BELOW take effect only when the container's parent is a RelativeLayout.
			buttonParams.addRule(RelativeLayout.BELOW, R.id.admob_banner);
			buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			buttonParams
					.topMargin = (int) getResources().getDimension(R.dimen.other_apps_margin_top);
			linearLayout.setLayoutParams(buttonParams);
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
			// The failure is only logged; the image container keeps its current position.
			Log.e(getResources().getString(R.string.admob_error),
					errorMessage(errorCode));
		}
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
		// Gives StartApp its back-press hook before the default back handling.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spell);
		// Both lookups must come before the banner loads below, which add views to layout and move
		// linearLayout.
		layout = findViewById(R.id.spellLayout);
		linearLayout = findViewById(R.id.linearLayoutLevelScratch);
		level1Image = findViewById(R.id.tvLevel1Scratch);
		level2Image = findViewById(R.id.tvLevel2Scratch);
		level3Image = findViewById(R.id.tvLevel3Scratch);
		level4Image = findViewById(R.id.tvLevel4Scratch);
		loadAdMobBanner();
		loadAmazonBanner();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		// The side is 30% of the display width in pixels, rounded. A 1080 px screen gives
		// Math.round(324.0) = 324 px, and a 720 px screen gives 216 px.
		int height = (int) Math.round(width * 0.3);
		// Width and height get the same value, so each image is square.
		level1Image.getLayoutParams().height = height;
		level1Image.getLayoutParams().width = height;
		level2Image.getLayoutParams().height = height;
		level2Image.getLayoutParams().width = height;
		level3Image.getLayoutParams().height = height;
		level3Image.getLayoutParams().width = height;
		level4Image.getLayoutParams().height = height;
		level4Image.getLayoutParams().width = height;
		// Each image starts its activity without finishing this one, so this screen stays on the
		// back stack.
		level1Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SpellActivity.this, MainActivity.class);
				startActivity(intent);
			}
		});
		level2Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SpellActivity.this, BeautyActivity.class);
				startActivity(intent);
			}
		});
		level3Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SpellActivity.this, LuckActivity.class);
				startActivity(intent);
			}
		});
		level4Image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SpellActivity.this, ProtectionActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both banner fields are assigned during onCreate.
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
