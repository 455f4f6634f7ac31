// Stand-in for the StartApp SDK's banner listener.
package com.startapp.android.publish.ads.c;

import android.view.View;

public interface c {
	/** The banner was clicked. */
	void a(View banner);

	/** The banner failed to load. */
	void b(View banner);

	/** The banner received an ad. */
	void c(View banner);
}
