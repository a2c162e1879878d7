/*
 * Activity whose buy view requests the remove_ads product from BillingService. The result callback
 * either records the paid flag and finishes, or keeps the screen open with a status message.
 */
package com.elrimex.saint_antony;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrimex.saint_antony.tools.Utils;

import billing.BillingService;

/**
 * Offers ad removal. Only a purchase that the billing service confirms saves the paid flag.
 */
public class Paywall extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywall);
        findViewById(R.id.close).setOnClickListener(v -> finish());
        findViewById(R.id.buy).setOnClickListener(v -> BillingService.buy("remove_ads", bought -> {
            if (bought) {
                // Utils.isPayed reads this key; UserTest shows that Litany then hides its ad frame
                // and puts up no interstitial.
                Constants.saveBoolPrefsByKey(this, Utils.PAYED_KEY, true);
                finish();
            } else {
                ((TextView) findViewById(R.id.status)).setText("Not bought");
            }
        }));
    }
}
