/*
 * Displays one spell: the title, materials and procedure arrive as intent extras and are set into
 * text views, and two fonts from the app assets style the headings. An Amazon banner is requested
 * at the top of the root layout, and if it fails a StartApp banner takes that same top position.
 * Whichever banner loads moves the other-apps button below it. Tapping the button opens the market
 * URI with ACTION_VIEW.
 */
package com.rennenix.whitespells;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class ResultActivity extends Activity {
	/**
	 * Assigned in onCreate before the banner load, since both banner listeners move it.
	 */
	private ImageButton otherAppsButton;
	private TextView procedureText, materialText, titleText, procedureTitleText, materialTitleText;
	private RelativeLayout rootLayout;
	private ScrollView scrollView;
	private AdLayout amazonBanner;
	/**
	 * Only receives pause and resume; no StartApp ad is loaded or shown in this screen.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	/**
	 * Listener for the Amazon banner; loads the StartApp banner if it fails.
	 */
	class AmazonBannerListener extends DefaultAdListener {
		@Override
		public void onAdExpanded(Ad ad) {
		}

		@Override
		public void onAdFailedToLoad(Ad ad, AdError error) {
			// Falls back to a StartApp banner placed at the top, where the Amazon banner was
			// anchored.
			Log.e(getResources().getString(R.string.amazon_error), error.getMessage());
			loadStartAppBanner();
		}

		@Override
		public void onAdLoaded(Ad ad, AdProperties properties) {
			Log.i(getResources().getString(R.string.amazon_success), getResources().
					getString(R.string.amazon_success_message));
			RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Setting these params replaces the button's params outright, so any rules it had from
			// the layout file are dropped and it sits centered below the banner.
			buttonParams.addRule(RelativeLayout.BELOW, R.id.amazon_banner);
			buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			// getDimension returns pixels as a float and the cast truncates them, so 12.75 becomes
			// 12.
			buttonParams
					.bottomMargin = (int) getResources().getDimension(R.dimen.button_margin_bottom);
			otherAppsButton.setLayoutParams(buttonParams);
		}

		@Override
		public void onAdCollapsed(Ad ad) {
		}
	}

	/**
	 * Load Amazon banner ad and set AmazonBannerListener class
	 */
	public void loadAmazonBanner() {
		amazonBanner = new AdLayout(this);
		amazonBanner.setId(R.id.amazon_banner);
		// Allows 20000 ms, that is 20 seconds, before the request times out.
		amazonBanner.setTimeout(20000);
		amazonBanner.setListener(new AmazonBannerListener());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rootLayout.addView(amazonBanner, params);
		AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
		adTargetingOptions.enableGeoLocation(true);
		amazonBanner.loadAd(adTargetingOptions);
	}

	/**
	 * Load StartApp banner ad and set the StartAppBannerListener class
	 */
	public void loadStartAppBanner() {
		Banner startAppBanner = new Banner(this);
		// This id is what the BELOW rule in StartAppBannerListener anchors to.
		startAppBanner.setId(R.id.startapp_banner);
		startAppBanner.setBannerListener(new StartAppBannerListener());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rootLayout.addView(startAppBanner, params);
	}

	/**
	 * Listener for the StartApp banner; logs failures and moves the button below the banner once loaded.
	 */
	class StartAppBannerListener implements BannerListener {
		@Override
		public void onClick(View banner) {
		}

		@Override
		public void onFailedToReceiveAd(View banner) {
			// Only logs; the button keeps its current position.
			Log.e(getResources().getString(R.string.startapp_error), banner.toString());
		}

		@Override
		public void onReceiveAd(View banner) {
			Log.i(getResources().getString(R.string.startapp_success), getResources().
					getString(R.string.startapp_success_message));
			RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			buttonParams.addRule(RelativeLayout.BELOW, R.id.startapp_banner);
			buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			buttonParams.bottomMargin = (int) getResources().getDimension(R.dimen.button_margin_bottom);
			otherAppsButton.setLayoutParams(buttonParams);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);

		// Both fonts are read from the assets folder, and createFromAsset throws if a file is
		// missing.
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/tittle.ttf");
		Typeface myTypeface2 = Typeface.createFromAsset(getAssets(), "fonts/tittle2.ttf");
		materialTitleText = findViewById(R.id.tvTitMaterial);
		materialText = findViewById(R.id.tvMaterial);
		procedureText = findViewById(R.id.tvProcedimiento);
		titleText = findViewById(R.id.tvTituloHechizo);
		procedureTitleText = findViewById(R.id.tvTitProcedimiento);
		otherAppsButton = findViewById(R.id.btOtherApps);
		rootLayout = findViewById(R.id.relative_result);
		scrollView = findViewById(R.id.scrollView1);
		titleText.setTypeface(myTypeface);
		procedureTitleText.setTypeface(myTypeface2);
		materialTitleText.setTypeface(myTypeface2);
		// Requires the launching intent to carry extras. A missing key yields null, which a
		// TextView shows as empty.
		Bundle extras = getIntent().getExtras();

		String titulo = extras.getString("titulo1");
		String material = extras.getString("material1");
		String procedimiento = extras.getString("procedimiento1");
		titleText.setText(titulo);
		materialText.setText(material);
		procedureText.setText(procedimiento);
		// Runs after otherAppsButton and rootLayout are assigned, because the banner and its
		// listener use both.
		loadAmazonBanner();
		otherAppsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(getString(R.string.market_uri)));
				startActivity(intent);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// amazonBanner is assigned by loadAmazonBanner during onCreate.
		amazonBanner.destroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
}
