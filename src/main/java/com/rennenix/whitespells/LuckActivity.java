/*
 * Lists five luck spells from string resources and, on a tap, opens ResultActivity with that
 * spell's title, materials and procedure under the keys titulo1, material1 and procedimiento1. Ads
 * come from three SDKs: an AdMob banner and an Amazon banner at the top, a StartApp banner at the
 * bottom only after the Amazon banner fails, and an Amazon interstitial requested after each tap.
 * When that interstitial loads it is shown at once; when it fails, the shared StartAppAd loads and
 * shows one instead. Lifecycle callbacks pass pause and resume to StartAppAd and destroy both top
 * banners.
 */
package com.rennenix.whitespells;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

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

public class LuckActivity extends Activity {

	private ListView listView;

	private AdLayout amazonBanner;

	private AdView adView;

	private InterstitialAd amazonInterstitial;
	
	private RelativeLayout mainLayout;
	
	/**
	 * Built as the activity is constructed, with the activity as context, and reused for every
	 * interstitial fallback and for the pause and resume forwarding.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);


	/**
	 * Bound to the banner from loadAmazonBanner. Only its failure callback changes the screen, by
	 * adding the StartApp banner.
	 */
	class AmazonBannerListener extends DefaultAdListener {
		@Override
		public void onAdExpanded(Ad adLayout) {
		}

		@Override
		public void onAdLoaded(Ad adLayout, AdProperties adProperties) {
			Log.i(getResources().getString(R.string.amazon_success), getResources().getString(R.string.amazon_success_message));
			LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ABOVE, R.id.amazon_banner);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams.bottomMargin =  (int) getResources().getDimension(R.dimen.button_margin_bottom);			
		}

		@Override
		public void onAdFailedToLoad(Ad adLayout, AdError errorInfo) {
			// The error text is logged under the amazon_error tag before the StartApp banner is
			// added at the bottom of mainLayout.
			Log.e(getResources().getString(R.string.amazon_error), errorInfo.getMessage());
			loadStartAppBanner();
		}

		@Override
		public void onAdCollapsed(Ad adLayout) {
		}
	}

	class AmazonInterstitialListener extends DefaultAdListener {
		@Override
		public void onAdLoaded(Ad ad, AdProperties adProperties) {
			checkInterstitialReady();
		}

		@Override
		public void onAdCollapsed(Ad ad) {
		}

		@Override
		public void onAdExpanded(Ad ad) {
		}

		@Override
		public void onAdFailedToLoad(Ad ad, AdError errorInfo) {
			startAppAd.loadAd();
			startAppAd.showAd();
		}
	}
	
	/**
	 * Turns an AdRequest error code into a short text for the log. The four known codes have their
	 * own text, and every other value returns "unknown error".
	 */
	private String getErrorMessage(int errorCode) {
	    String errorMessage;
	    switch(errorCode) {
	        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
	            errorMessage = "internal error";
	            break;
	        case AdRequest.ERROR_CODE_INVALID_REQUEST:
	            errorMessage = "invalid request";
	            break;
	        case AdRequest.ERROR_CODE_NETWORK_ERROR:
	            errorMessage = "network Error";
	            break;
	        case AdRequest.ERROR_CODE_NO_FILL:
	            errorMessage = "no fill";
	            break;
	        default:
	            errorMessage = "unknown error";
	    }
	    return errorMessage;
	}

	/**
	 * A load failure here is only logged, with the code turned into text by getErrorMessage; no
	 * other banner is added.
	 */
	class AdMobListener extends AdListener {
		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			Log.i(getResources().getString(R.string.admob_success), getResources().getString(R.string.admob_success_message));
			LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.BELOW, R.id.admob_banner);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
			Log.e(getResources().getString(R.string.admob_error), getErrorMessage(errorCode));
		}
	}
	
	/**
	 * Receives events from the StartApp banner added in loadStartAppBanner. Failures are logged
	 * with the view's toString, and clicks are ignored.
	 */
	class StartAppBannerListener implements BannerListener {

		@Override
		public void onClick(View view) {			
		}

		@Override
		public void onFailedToReceiveAd(View view) {
			Log.e(getResources().getString(R.string.startapp_error), view.toString());
		}

		@Override
		public void onReceiveAd(View view) {
			Log.i(getResources().getString(R.string.startapp_success), getResources().getString(R.string.startapp_success_message));
			LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ABOVE, R.id.startapp_banner);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.button_margin_bottom);
		}
		
	}
	
	/**
	 * The only caller is the interstitial listener's onAdLoaded, and that listener is attached
	 * only after loadAmazonInterstitial assigns amazonInterstitial.
	 */
	private void checkInterstitialReady() {
		// Shows the interstitial but does nothing with the result. amazonInterstitial has to
		// be set first, or this throws.
		if (!amazonInterstitial.showAd()) {
		}
	}

	/**
	 * Creates the banner in code with the standard BANNER size, an ad unit id from resources and a
	 * request with no extras, then anchors it to the top center of mainLayout.
	 */
	public void loadAdMobBanner() {
		adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(getResources().getString(R.string.admob_main_banner));
	    adView.setId(R.id.admob_banner); // allows for relative positioning
	    adView.setAdListener(new AdMobListener());
	    adView.loadAd(new AdRequest.Builder().build());
	    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	    mainLayout.addView(adView, layoutParams);
	}

	/**
	 * Uses full width and top alignment, the same edge as the AdMob banner. The timeout is 20000
	 * ms, and the request enables geolocation targeting.
	 */
	public void loadAmazonBanner() {
		amazonBanner = new AdLayout(this);
		amazonBanner.setId(R.id.amazon_banner);
		amazonBanner.setTimeout(20000);
		amazonBanner.setListener(new AmazonBannerListener());
		LayoutParams layoutParams = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mainLayout.addView(amazonBanner, layoutParams);
		AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
		adTargetingOptions.enableGeoLocation(true);
		amazonBanner.loadAd(adTargetingOptions);
	}
	
	/**
	 * Called on every list tap. Each call replaces amazonInterstitial with a fresh instance, so
	 * only the latest one is reachable from the activity.
	 */
	public void loadAmazonInterstitial() {
		amazonInterstitial = new InterstitialAd(this);
		amazonInterstitial.setListener(new AmazonInterstitialListener());
		if (amazonInterstitial.isLoading()) {
		}
		AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
		adTargetingOptions.enableGeoLocation(true);
		amazonInterstitial.loadAd(adTargetingOptions);
	}
	
	/**
	 * Runs only when the Amazon banner fails, and places the StartApp banner at the bottom center
	 * of mainLayout.
	 */
	public void loadStartAppBanner() {
		Banner banner = new Banner(this);
		banner.setId(R.id.startapp_banner);
	    banner.setBannerListener(new StartAppBannerListener());
	    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    mainLayout.addView(banner, layoutParams);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.activity_main);
		// Has to be set before the load methods, since loadAdMobBanner, loadAmazonBanner and
		// loadStartAppBanner all add views to it.
		mainLayout = findViewById(R.id.linear_layout_main);	

		listView = findViewById(R.id.listView1);
		// The blank header takes position 0, so the five spells occupy positions 1 to 5 and the
		// blank footer takes position 6.
		listView.addHeaderView(new View(this));
		listView.addFooterView(new View(this));
		String[] items = new String[] {
			getString(R.string.hechizo11),
			getString(R.string.hechizo12),
			getString(R.string.hechizo13),
			getString(R.string.hechizo14),
			getString(R.string.hechizo15)};
		// Items go in array order: hechizo11 is adapter index 0 and list position 1, and hechizo15
		// is index 4 and position 5.
		CardAdapter adapter = new CardAdapter(getApplicationContext(), R.layout.list_item_card);
		for (int i = 0 ; i < items.length; i++) {
			adapter.addItem(new CardItem(items[i]));
		}
		listView.setAdapter(adapter);
		loadAdMobBanner();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(LuckActivity.this, ResultActivity.class);
				// Example: tapping the last card gives position 5 and sends hechizo15, material15
				// and procedimiento15. Position 0 or 6 falls through every branch, and
				// ResultActivity still starts, with no extras.
				if (position == 1) {
					intent.putExtra("titulo1", getResources().getString(R.string.hechizo11));
					intent.putExtra("material1", getResources().getString(R.string.material11));
					intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento11));
				} else if (position == 2) {
					intent.putExtra("titulo1", getResources().getString(R.string.hechizo12));
					intent.putExtra("material1", getResources().getString(R.string.material12));
					intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento12));
				} else if (position == 3) {
					intent.putExtra("titulo1", getResources().getString(R.string.hechizo13));
					intent.putExtra("material1", getResources().getString(R.string.material13));
					intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento13));
				} else if (position == 4) {
					intent.putExtra("titulo1", getResources().getString(R.string.hechizo14));
					intent.putExtra("material1", getResources().getString(R.string.material14));
					intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento14));
				} else if (position == 5) {	
					intent.putExtra("titulo1", getResources().getString(R.string.hechizo15));
					intent.putExtra("material1", getResources().getString(R.string.material15));
					intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento15));
				}	
				startActivity(intent);
				// Requests a new interstitial after ResultActivity has been started, once per tap.
				loadAmazonInterstitial();
			}
		});
		// Requested after the AdMob banner and the click listener, so it is the last view added to
		// mainLayout during onCreate.
		loadAmazonBanner();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Relies on onCreate having assigned both amazonBanner and adView.
		amazonBanner.destroy();
		adView.destroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Keeps the shared StartAppAd in step with the activity lifecycle, as onResume below does.
		startAppAd.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();	
	}
}
