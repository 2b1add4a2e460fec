/*
 * Shows a splash layout, sets up the ad SDKs and starts loading an interstitial, then runs
 * SplashThread, which waits and posts NavigateRunnable to the UI thread. NavigateRunnable finishes
 * the splash and opens HomeActivity in both branches of its interstitial check, then attaches an
 * mr listener that does the same.
 */
package com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.HairStyleApp;
import com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.R;
import com.facebook.ads.AdSettings;

import unnamed.a0;
import unnamed.da3;
import unnamed.mr;
import unnamed.or;
import unnamed.sr;

public class SplashActivity extends a0 {
    public or adRequest;
    public sr interstitialAd;


    /**
     * Returns false when there is no active network, as well as when the active one is not
     * connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requests a 32-bit RGBA surface for this window once it is attached.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onBackPressed() {
        finish();
        // System.exit(0) ends the whole process after finishing, so pressing back on the splash
        // quits the app.
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AdSettings.addTestDevice("00000000-0000-0000-0000-000000000000");
        HairStyleApp.initFacebookAds(this);
        da3.a().a(this, "ca-app-pub-0000000000000000~0000000000", null);

        this.interstitialAd = new sr(this);
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
        adRequest = new or.a().a();

        // The request is passed before the thread starts, so loading overlaps the wait.
        interstitialAd.a(adRequest);
        new SplashThread().start();


    }


    @Override
    public void onPause() {
        super.onPause();
    }

    // keeps the splash for 5 s when online, 1 s otherwise, then moves on
    public class SplashThread extends Thread {
        /**
         * An InterruptedException cuts the wait short, but navigation still happens below; any
         * other throwable also navigates first and is then rethrown.
         */
        public void run() {
            try {
                if (isNetworkConnected())
                    Thread.sleep(5000);
                else
                    Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Throwable throwable) {
                runOnUiThread(new NavigateRunnable());
                throw throwable;
            }
            runOnUiThread(new NavigateRunnable());
        }

        public class NavigateRunnable implements Runnable {
            public void run() {
                if (interstitialAd.a()) {
                    finish();
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                } else {
                    finish();
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                }

                // This listener is attached after navigation has already begun; its a() finishes
                // this activity and starts HomeActivity again.
                SplashActivity.this.interstitialAd.a(new mr() {
                    public void a() {
                        finish();
                        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    }
                });
            }
        }
    }
}
