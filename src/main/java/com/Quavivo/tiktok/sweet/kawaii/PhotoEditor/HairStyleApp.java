/*
 * Application subclass whose only member, a static helper, hands a context to the ads SDK's
 * initialize call.
 */
package com.Quavivo.tiktok.sweet.kawaii.PhotoEditor;

import android.app.Application;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class HairStyleApp extends Application {
	// Starts the Facebook ads SDK, during the splash's ad set-up.
	public static void initFacebookAds(Context context) {
		AudienceNetworkAds.initialize(context);
	}
}
