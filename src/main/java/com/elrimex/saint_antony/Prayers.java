/*
 * Its only own step, after BasicAct's onCreate, is to hand the prayers layout to showText.
 */
package com.elrimex.saint_antony;

import android.os.Bundle;

/**
 * Prayers text screen, with the banner for unpaid users and no interstitial.
 */
public class Prayers extends BasicAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showText(R.layout.activity_prayers);
    }
}
