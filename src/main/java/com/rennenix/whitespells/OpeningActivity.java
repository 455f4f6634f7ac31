/*
 * Opening screen: shows the StartApp splash, initializes the AdMob and StartApp SDKs, and wires
 * three buttons; start opens SpellActivity, other apps opens the market URI, and share offers a
 * plain-text chooser. It adds an AdMob banner at the top and an Amazon banner at the bottom of
 * openingLayout, and each banner's listener moves the buttons when an ad loads: buttonLayout goes
 * below the AdMob banner, and startButton goes above the Amazon banner. If the Amazon banner
 * fails, a StartApp banner takes the bottom place, and startButton moves above it when it receives
 * an ad. The lifecycle overrides forward back, pause and resume to StartApp and destroy both
 * onCreate banners.
 */
package com.rennenix.whitespells;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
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
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class OpeningActivity extends Activity {
	// declaro el micoatributo button
	private StartAppAd startAppAd = new StartAppAd(this);
	private AdLayout amazonBanner;
	private AdView adBannerMob;
    private ImageButton startButton, otherAppsButton, shareButton;
    private RelativeLayout openingLayout, buttonLayout;
	
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    
		// The splash is requested before setContentView and receives savedInstanceState.
		StartAppAd.showSplash(this, savedInstanceState,
                        new SplashConfig()
                                .setTheme(SplashConfig.Theme.OCEAN)
                                .setAppName(getString(R.string.app_name))
                                .setLogo(R.drawable.ic_360)
                                .setOrientation(SplashConfig.Orientation.PORTRAIT));

        setContentView(R.layout.activity_opening);
        // Both SDKs are initialized before any banner is built; addAdMobBanner and the StartApp
        // objects depend on this.
        MobileAds.initialize(this, getResources().getString(R.string.admob_id));
        StartAppSDK.init(this, getResources().getString(R.string.developer_id), getResources().getString(R.string.app_id), false);
	
		// The views are looked up before the banners are added, because the banner listeners later
		// change the layout params of startButton and buttonLayout.
		startButton = findViewById(R.id.start_button);
		otherAppsButton = findViewById(R.id.other_apps_text_view);
		shareButton = findViewById(R.id.shareOpen);
		buttonLayout = findViewById(R.id.buttonLayout);
		openingLayout = findViewById(R.id.openingLayout);
	
		// AdMob goes at the top first, then Amazon at the bottom, so the two banners never compete
		// for the same edge.
		addAdMobBanner();
		
		addAmazonBanner();
		
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {				
				Intent intent = new Intent(OpeningActivity.this,SpellActivity.class);
				OpeningActivity.this.startActivity(intent);
				
			}
		});
		
		
		otherAppsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {				
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Opens the market_uri resource with whichever app handles ACTION_VIEW for it.
				intent.setData(Uri.parse(getString(R.string.market_uri)));
				startActivity(intent);
				
			}
		});
		
	
		
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {				
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// The two strings are joined with no separator, so any space between the text and
				// the URL must be inside the resources.
				String	shareBody = getResources().getString(R.string.share_download) + getResources().getString(R.string.share_url);
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.sharing));
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_title)));
				
			}
		});
	  
	}

	/**
	 * Maps AdMob error codes to log text exactly as in MainActivity; any unknown code gives
	 * "unknown error".
	 */
	private String describeError(int errorCode) {
		String error;

		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			error = "internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			error = "invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			error = "network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			error = "no fill";
			break;
		default:
			error = "unknown error";
		}

		return error;
	}

	public void addAdMobBanner()
	{
		adBannerMob = new AdView(this);
		adBannerMob.setAdSize(AdSize.BANNER);
		// Uses the opening-screen ad unit, separate from the one used on the main list.
		adBannerMob.setAdUnitId(getResources().getString(R.string.admob_opening_banner));
		adBannerMob.setId(R.id.admob_banner);
		adBannerMob.setAdListener(new OpeningAdMobListener());
		adBannerMob.loadAd(new AdRequest.Builder().build());
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
				
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);		
		
		
		openingLayout.addView(adBannerMob, params);
	}

	public void addAmazonBanner()
	{
		// Sets the global Amazon configuration, logging and testing off and the app key, before
		// the first AdLayout is created and loaded; MainActivity's Amazon ads do not set the key
		// themselves.
		AdRegistration.enableLogging(false);
		AdRegistration.enableTesting(false);
        AdRegistration.setAppKey(getResources().getString(R.string.app_key));

        amazonBanner = new AdLayout(this);
        amazonBanner.setId(R.id.amazon_banner);
        amazonBanner.setTimeout(20000);
        amazonBanner.setListener(new OpeningAmazonBannerListener());
	    
	    
	    	
	    // Full width and aligned to the bottom edge, below the buttons that the listener later
	    // places above it.
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
	    			RelativeLayout.LayoutParams.WRAP_CONTENT);
	    			
	    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);		
	    	
	    openingLayout.addView(amazonBanner, params);

		AdTargetingOptions amazonAdRequest = new AdTargetingOptions();
		
		amazonAdRequest.enableGeoLocation(true);
		amazonBanner.loadAd(amazonAdRequest);

	}

	public void addStartAppBanner()
	{
	    Banner startAppBanner = new Banner(this);
		
		startAppBanner.setId(R.id.startapp_banner);
		startAppBanner.setBannerListener(new OpeningStartAppBannerListener());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
				
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);		
		
		openingLayout.addView(startAppBanner, params);
		
	}

	@Override
	public void onBackPressed() {
	        
		// StartApp is notified first, then the default handling finishes the activity.
		startAppAd.onBackPressed();
        super.onBackPressed();
        
	}    
	    
	@Override
	public void onPause() {
	    super.onPause();
	    startAppAd.onPause();
	}
	    
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    // Destroys only the two banners kept in fields; a StartApp fallback banner is not tracked.
	    amazonBanner.destroy();
	    adBannerMob.destroy();

	}
	    
	@Override
	public void onResume() {
	    super.onResume();
	    startAppAd.onResume();
	}
	
	/**
	 * When an ad loads, buttonLayout gets brand-new params, centered below the AdMob banner with
	 * the other_apps_margin_top dimension on top; these replace any rules it had from the XML
	 * layout.
	 */
	class OpeningAdMobListener extends AdListener {

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();

			Log.i(getResources().getString(R.string.admob_success), getResources().getString(R.string.admob_success_message));
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
					
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.BELOW, R.id.admob_banner);			
			
			params.topMargin = (int) getResources().getDimension(R.dimen.other_apps_margin_top);
			
			buttonLayout.setLayoutParams(params);			

		}

		@Override
		public void onAdFailedToLoad(int error) {
			super.onAdFailedToLoad(error);

			Log.e(getResources().getString(R.string.admob_error),describeError(error));
		}
	}

	/**
	 * Expand and collapse are ignored; a load lifts startButton above the Amazon banner, and a
	 * failure adds the StartApp banner instead.
	 */
	class OpeningAmazonBannerListener extends DefaultAdListener {

		@Override
		public void onAdExpanded(Ad banner) {
		}

		@Override
		public void onAdLoaded(Ad banner, AdProperties adprops) {
			
			Log.i(getResources().getString(R.string.amazon_success), getResources().getString(R.string.amazon_success_message));
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
					
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.ABOVE, R.id.amazon_banner);			
			
			// The bottom margin is the button_margin_bottom dimension, converted to whole pixels
			// by the int cast.
			params.bottomMargin = (int) getResources().getDimension(R.dimen.button_margin_bottom);
			startButton.setLayoutParams(params);

		}

		@Override
		public void onAdFailedToLoad(Ad banner, AdError errorInfo) {
			Log.e(getResources().getString(R.string.amazon_error), errorInfo.getMessage());
			
			// The fallback banner takes the same bottom-center slot that the Amazon banner was
			// meant to use.
			addStartAppBanner();
		}

		@Override
		public void onAdCollapsed(Ad banner) {
		}
	}

	/**
	 * The StartApp listener mirrors the Amazon one: a failure logs the view's toString, and
	 * success moves startButton above the StartApp banner using the same margin.
	 */
	class OpeningStartAppBannerListener implements BannerListener {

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
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
					
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.ABOVE, R.id.startapp_banner);			
			
			params.bottomMargin = (int) getResources().getDimension(R.dimen.button_margin_bottom);
			startButton.setLayoutParams(params);
		}
	}		
	
	
}
