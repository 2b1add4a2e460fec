// Stand-in for the Facebook ads SDK's settings; it serves no ad.
package com.facebook.ads;

public class AdSettings {
	/**
	 * Ignores the hash here; the real AdSettings.addTestDevice registers it for test ads.
	 */
	public static void addTestDevice(String deviceIdHash) {
	}
}
