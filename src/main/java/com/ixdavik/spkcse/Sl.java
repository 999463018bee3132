/*
 * Runs a splash screen that seeds default preferences, loads an interstitial ad and after five
 * seconds hands off to MainActivity. onCreate stores a default for night mode, font size and
 * bookmarks only where the saved value is missing or empty, then starts the ad load and posts a
 * delayed task. That task shows the ad if it has loaded, and the ad's close listener then opens
 * MainActivity; otherwise it opens MainActivity directly.
 */
package com.ixdavik.spkcse;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;

public class Sl extends Activity {
    /**
     * Name of the private preferences file holding the three setting keys.
     */
    public static final String STORAGE_NAME = "AppStorage";
    private SharedPreferences settings;
    private String night_mode, font_size, bookmark;
    private InterstitialAd mInterstitialAd;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.awsp);

        settings = getSharedPreferences(STORAGE_NAME,MODE_PRIVATE);
        night_mode = settings.getString("night_mode",null);
        font_size = settings.getString("font_size",null);
        bookmark = settings.getString("bookmark",null);

        SharedPreferences.Editor editor = settings.edit();

        // Each missing or empty value gets its default and is committed right away, so an existing
        // value is never overwritten.
        if (night_mode == null || night_mode.isEmpty()){
            night_mode = "false";
            editor.putString("night_mode",night_mode);
            editor.commit();
        }

        if (font_size == null || font_size.isEmpty()){
            font_size = "18";
            editor.putString("font_size",font_size);
            editor.commit();
        }

        if (bookmark == null || bookmark.isEmpty()){
           // Bookmarks start as an empty JSON array, stored as the string "[]".
           bookmark = new JSONArray().toString();
            editor.putString("bookmark",bookmark);
            editor.commit();

        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            // This path runs only when the delayed task showed the ad; it queues a fresh ad load
            // and then opens MainActivity.
            public void onAdClosed() {
                requestNewInterstitial();
                Intent intent = new Intent(Sl.this, MainActivity.class);
                startActivity(intent);

            }
        });

        requestNewInterstitial();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                /* Create an Intent that will start the main activity. */
                Intent mainIntent = new Intent(Sl.this,MainActivity.class);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(mainIntent);
                }

                // Finishes in both branches; with an ad shown, MainActivity is started later by
                // the close listener.
                Sl.this.finish();
            }
        }, 5000);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, so leaving within the 5000 ms stops the
        // delayed task from running.
        handler.removeCallbacksAndMessages(null);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("AdRequest.DEVICE_ID_EMULATOR")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


}
