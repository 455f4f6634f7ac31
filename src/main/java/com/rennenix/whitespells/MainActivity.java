/*
 * Shows a list of five spells and opens ResultActivity with the chosen spell's title, materials
 * and procedure, while placing banner and interstitial ads from three networks on the screen.
 * onCreate builds the list, then adds an AdMob banner and an Amazon banner to the same
 * RelativeLayout; if the Amazon banner fails, a StartApp banner is added at the bottom instead.
 * Each list tap starts ResultActivity and then requests a fresh Amazon interstitial, which is
 * shown as soon as it loads, or replaced by a StartApp interstitial when it fails. The lifecycle
 * overrides forward pause and resume to StartApp and destroy the two banners created in onCreate.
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

public class MainActivity extends Activity {
	
	private ListView listView;
	/**
	 * Created during field initialization with this activity; it receives the pause and resume
	 * callbacks and serves the interstitial fallback when the Amazon interstitial fails.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Replaced on every list tap by loadInterstitial; checkInterstitial reads this field, so it
	 * always acts on the most recent request.
	 */
	private InterstitialAd interstitial;
	/**
	 * Every banner is added to this container, so the view with id linear_layout_main must be a
	 * RelativeLayout; the banners' placement rules are RelativeLayout rules, and the assignment
	 * fails at runtime for any other type.
	 */
	private RelativeLayout mainLayout;
	private AdLayout amazonBanner;
	/**
	 * Kept in a field only so that onDestroy can destroy it.
	 */
	private AdView adBannerMob;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		mainLayout = findViewById (R.id.linear_layout_main);
		listView = findViewById(R.id.listView1);
		
		// The empty header shifts every item down by one, so the first spell is at position 1 and
		// the footer is at position 6; this is why onItemClick tests 1 to 5 instead of 0 to 4.
		listView.addHeaderView(new View(this));
	    listView.addFooterView(new View(this));
	    
	     // The order of these titles must match the branches in onItemClick, where position N
	     // sends hechizoN together with materialN and procedimientoN.
	     String[] items = {getString(R.string.hechizo1), getString(R.string.hechizo2), 
	    		 getString(R.string.hechizo3), getString(R.string.hechizo4), 
	    		 getString(R.string.hechizo5)};
	     CardAdapter adapter = new CardAdapter(getApplicationContext(),R.layout.list_item_card);
	     
	     // Adds one CardItem per title, in array order, so array index i appears at list position
	     // i + 1 because of the header.
	     for(int i=0; i<items.length;i++){
			adapter.addItem(new CardItem(items[i]));
		}
			
		listView.setAdapter(adapter);
		
		// The AdMob banner is added before the Amazon banner, and both are anchored to the top of
		// mainLayout.
		addAdMobBanner();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		//setlistencer para la opcion seleccionada 
		// en el caso de seleccionar del listView + 1, para poder alojar el intent en el indice que queremos
		// para 1 creamos el intent 
			@Override
	         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The intent is created before the branches, so a tap on the header (position 0)
				// or the footer (position 6) still starts ResultActivity, but with no extras.
				Intent intent = new Intent(MainActivity.this,ResultActivity.class);
	             // The extra keys are the same for every spell and only the resources change; for
	             // example, position 3 sends hechizo3, material3 and procedimiento3 under titulo1,
	             // material1 and procedimiento1.
	             if (position == 1)  {                         
	            	//aqui creo el intent 1
	            	 intent.putExtra("titulo1", getResources().getString(R.string.hechizo1));
	 				intent.putExtra("material1", getResources().getString(R.string.material1));
	 				intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento1));
	 	
	             } else if (position == 2) {
	            	 intent.putExtra("titulo1", getResources().getString(R.string.hechizo2));
	 				intent.putExtra("material1", getResources().getString(R.string.material2));
	 				intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento2));	             
	             } else if (position == 3) {
	            	 intent.putExtra("titulo1", getResources().getString(R.string.hechizo3));
	 				intent.putExtra("material1", getResources().getString(R.string.material3));
	 				intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento3));	             
	             } else if (position == 4) {
	            	 intent.putExtra("titulo1", getResources().getString(R.string.hechizo4));
	 				intent.putExtra("material1", getResources().getString(R.string.material4));
	 				intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento4));	             
	             } else if (position == 5) {
	            	 intent.putExtra("titulo1", getResources().getString(R.string.hechizo5));
	 				intent.putExtra("material1", getResources().getString(R.string.material5));
	 				intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento5));	             
	             }

	          //aqui le pasas al Activity el intent
	            MainActivity.this.startActivity(intent);	   
	            // The interstitial request starts only after ResultActivity has been launched;
	            // MainAmazonInterstitialListener decides what to show once the request finishes.
	            loadInterstitial();
	         }
	      });
				
		addAmazonBanner();
		
	}
	
	/**
	 * Turns an AdMob AdRequest error code into short text for the error log; any code outside the
	 * four known constants gives "unknown error".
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

	/**
	 * Builds the AdMob banner in code, starts its load, and only then attaches it at the top
	 * center of mainLayout; the ad unit comes from admob_main_banner.
	 */
	public void addAdMobBanner()
	{
		adBannerMob = new AdView(this);
		adBannerMob.setAdSize(AdSize.BANNER);
		adBannerMob.setAdUnitId(getResources().getString(R.string.admob_main_banner));
		// The id lets RelativeLayout rules such as BELOW refer to this banner.
		adBannerMob.setId(R.id.admob_banner);
		adBannerMob.setAdListener(new MainAdMobListener());
		adBannerMob.loadAd(new AdRequest.Builder().build());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		mainLayout.addView(adBannerMob, params);

	}

	public void addAmazonBanner()
	{
		// Kept in a field because onDestroy calls destroy() on it; onDestroy assumes onCreate ran
		// addAmazonBanner, otherwise the field is null.
		amazonBanner = new AdLayout(this);
		amazonBanner.setId(R.id.amazon_banner);
		// Gives the Amazon banner request up to 20000 ms.
		amazonBanner.setTimeout(20000);
		amazonBanner.setListener(new MainAmazonBannerListener());
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);		
		
		// The banner is full width and top-aligned; it is attached to the layout before loadAd is
		// called.
		mainLayout.addView(amazonBanner, params);

		AdTargetingOptions amazonAdRequest = new AdTargetingOptions();
		
		// The only targeting option set is geolocation; the same options are built again for the
		// interstitial.
		amazonAdRequest.enableGeoLocation(true);
		amazonBanner.loadAd(amazonAdRequest);

	}

	/**
	 * Creates a new InterstitialAd on each call, replacing the previous one in the field; loading
	 * is asynchronous, and the result arrives in MainAmazonInterstitialListener.
	 */
	public void loadInterstitial() {
		interstitial = new InterstitialAd(this);
		interstitial.setListener(new MainAmazonInterstitialListener());
		if (interstitial.isLoading()) {
		}

		AdTargetingOptions amazonAdRequest = new AdTargetingOptions();

		amazonAdRequest.enableGeoLocation(true);

		interstitial.loadAd(amazonAdRequest);
	}

	/**
	 * Called only from MainAmazonBannerListener.onAdFailedToLoad; the banner is bottom-aligned and
	 * held only in a local variable, so onDestroy does not destroy it.
	 */
	public void addStartAppBanner()
	{
	    Banner startAppBanner = new Banner(this);
	    startAppBanner.setId(R.id.startapp_banner);
		startAppBanner.setBannerListener(new MainStartAppBannerListener());
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);			
		
		mainLayout.addView(startAppBanner, params);

	}

		    @Override
		    public void onBackPressed() {
			        super.onBackPressed();
		    }

		    @Override
		    public void onPause() {
		        super.onPause();
		        /**
		         * Notify StartApp Android SDK on Activity onPause() event
		         */
		        startAppAd.onPause();
		    }

		    @Override
		    public void onDestroy() {
		        // Destroys both banners created in onCreate; this relies on onCreate having run
		        // both addAdMobBanner and addAmazonBanner.
		        super.onDestroy();
		        amazonBanner.destroy();        
		        adBannerMob.destroy();
		    }
		    
		    @Override
		    public void onResume() {
		        super.onResume();
		        /**
		         * Notify StartApp Android SDK on Activity onResume() event
		         */
		        startAppAd.onResume();

		    }

		    /**
		     * Logs the AdMob banner result; on failure the numeric code is turned into text by
		     * describeError.
		     */
		    class MainAdMobListener extends AdListener {

		    	@Override
		    	public void onAdLoaded() {
		    		super.onAdLoaded();

		    		Log.i(getResources().getString(R.string.admob_success), getResources().getString(R.string.admob_success_message));
		    		
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					
					params.addRule(RelativeLayout.CENTER_HORIZONTAL);
					params.addRule(RelativeLayout.BELOW, R.id.admob_banner);			

		    	}

		    	@Override
		    	public void onAdFailedToLoad(int error) {
		    		super.onAdFailedToLoad(error);

		    		Log.e(getResources().getString(R.string.admob_error),describeError(error));
		    	}
		    }

		    /**
		     * Expand and collapse events are ignored; a load logs success, and a failure switches
		     * to a StartApp banner.
		     */
		    class MainAmazonBannerListener extends DefaultAdListener {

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
					
					params.bottomMargin = (int) getResources().getDimension(R.dimen.button_margin_bottom);
					
								    		
		    	}

		    	@Override
		    	public void onAdFailedToLoad(Ad banner, AdError errorInfo) {
					Log.e(getResources().getString(R.string.amazon_error), errorInfo.getMessage());
					
					// Each failure callback adds another StartApp Banner view to mainLayout.
					addStartAppBanner();

		    	}

		    	@Override
		    	public void onAdCollapsed(Ad banner) {
		    	}
		    }

					
		    /**
		     * Callbacks for the StartApp banner: a failure logs the failing view, a received ad
		     * logs success.
		     */
		    class MainStartAppBannerListener implements BannerListener {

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
		    	}

		    }	

		    /**
		     * Drives the interstitial chain: a load shows the Amazon ad at once, and a failure
		     * loads and shows a StartApp interstitial in its place.
		     */
		    class MainAmazonInterstitialListener extends DefaultAdListener {

		    	@Override
		    	public void onAdExpanded(Ad ad) {
		    	}

		    	@Override
		    	public void onAdFailedToLoad(Ad ad, AdError errorInfo) {
		    		// fall back to StartApp when the Amazon interstitial fails to load
		    		startAppAd.loadAd();

		    		startAppAd.showAd();			    
		    	}

		    	@Override
		    	public void onAdLoaded(Ad ad, AdProperties adprops) {
		    		// Shows the ad as soon as it is ready, with no extra user action.
		    		checkInterstitial();
		    	}

		    	@Override
		    	public void onAdCollapsed(Ad ad) {
		    	}

		    }
			
		    /**
		     * Shows the interstitial held in the field, which is the one from the latest
		     * loadInterstitial call.
		     */
		    private void checkInterstitial() {
		    	
		    	if (!interstitial.showAd()) 
		    	{
		    	}
		    }			    

					    	
}
