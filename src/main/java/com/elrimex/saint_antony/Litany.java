package com.elrimex.saint_antony;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elrimex.saint_antony.tools.Utils;

/**
 * Shows the litany screen, whose text comes from the layout. It registers tv_text for BasicAct's
 * size menu and shows the banner. Each time the screen is created and the user has not paid, it
 * also requests an interstitial that is shown as soon as it loads.
 */
public class Litany extends BasicAct {

    InterstitialAd mInterstitialAd;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_litany);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tv_text = findViewById(R.id.tv_text);
        registerForContextMenu(tv_text);
        adsAdmob();
        adsAdmobInter();
    }

    private void adsAdmobInter() {
        if (!Utils.isPayed(this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(this.getString(R.string.admob_interstitial_id));
            interstitial.loadAd(adRequest);
            // The listener opens the ad on load, so it can appear while the user is already
            // reading.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
        }
    }

    /**
     * Reached only through the listener, so interstitial is already set here.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
