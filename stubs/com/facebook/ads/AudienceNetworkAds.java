// Stand-in for the Facebook ads SDK's start; it serves no ad.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
	/**
	 * Empty here; the real initialize starts the SDK's setup.
	 */
	public static void initialize(Context context) {
	}
}
