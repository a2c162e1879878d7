package com.elrimex.saint_antony;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elrimex.saint_antony.database.DataBaseDate;
import com.elrimex.saint_antony.tools.Utils;

/**
 * Shows one novena day. n comes from the "ID" extra and defaults to 1. The date is read from the
 * DataBaseDate held in Novena.db, and the prayer and day label come from string arrays at index n
 * - 1. The size menu and banner come from BasicAct, and days 5 and 9 also try an interstitial.
 */
public class Day extends BasicAct {
    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_day);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        int n = 1;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Novena passes 1 to 9. n must stay within the length of the day_text and day_number
            // arrays, since both are read at n - 1.
            n = extras.getInt("ID");
        }
        TextView text = findViewById(R.id.text);
        // Novena.db is assigned in Novena.onCreate; when this screen is restored on its own it is
        // still null.
        if (Novena.db == null) {
            Novena.db = new DataBaseDate(this);
        }
        text.setText(Novena.db.getDateById(n));
        tv_text = findViewById(R.id.tv_text);
        nday = findViewById(R.id.nday);
        String[] prayers = getResources().getStringArray(R.array.day_text);
        String[] num_of_day = getResources().getStringArray(R.array.day_number);
        // Day ids start at 1 and the arrays start at 0, so n = 1 reads prayers[0].
        tv_text.setText(prayers[n - 1]);
        nday.setText(num_of_day[n - 1]);
        registerForContextMenu(tv_text);
        adsAdmob();
        // Only days 5 and 9 request a full-screen ad; adsAdmobInter still skips paid users.
        if (n == 5 || n == 9) {
            adsAdmobInter();
        }
    }

    private void adsAdmobInter() {
        if (!Utils.isPayed(Day.this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial = new InterstitialAd(Day.this);
            interstitial.setAdUnitId(Day.this.getString(R.string.admob_interstitial_id));
            interstitial.loadAd(adRequest);
            // The ad shows as soon as it has loaded, without waiting for any user action.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
        }
    }

    /**
     * Called only from the load listener, which exists only once interstitial has been created;
     * the isLoaded check guards the show call.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
