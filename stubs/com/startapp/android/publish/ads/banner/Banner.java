// Stand-in for the StartApp SDK's banner: no ad network is reached; once shown it is a plain strip.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class Banner extends TextView {
	private BannerListener bannerListener;

	public Banner(Context context) {
		super(context);
	}

	public void setBannerListener(BannerListener bannerListener) {
		this.bannerListener = bannerListener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		float density = getResources().getDisplayMetrics().density;
		setMinWidth((int) (320 * density));
		setMinHeight((int) (50 * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(93, 64, 55));
		setTextColor(Color.WHITE);
		setText("StartApp");
		bannerListener.onReceiveAd(this);
	}
}
