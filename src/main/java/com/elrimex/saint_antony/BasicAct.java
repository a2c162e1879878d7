package com.elrimex.saint_antony;

import android.content.Intent;
import android.net.Uri;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elrimex.saint_antony.tools.Utils;

/**
 * Base for the app's screens, giving each one the same ad banner, options menu and text-size
 * context menu. adsAdmob needs a layout containing adView and ads_frame, and the account item
 * needs account_frame. The size menu works only after a subclass sets tv_text and calls
 * registerForContextMenu on it; showText does both, along with the layout, toolbar and banner.
 * Menu items open other activities, a chooser, a web link or the Account fragment.
 */
public abstract class BasicAct extends AppCompatActivity {
    TextView tv_text;
    /**
     * Item ids for the three size choices; onCreateContextMenu adds them and onContextItemSelected
     * matches them.
     */
    final int MENU_SIZE_20 = 1;
    final int MENU_SIZE_24 = 2;
    final int MENU_SIZE_28 = 3;
    AdView mAdView;
    TextView nday;
    View ads_frame;

    /**
     * Sets a text screen's layout and toolbar, registers tv_text for the size menu and shows the
     * banner.
     */
    void showText(int layout) {
        setContentView(layout);
        setSupportActionBar(findViewById(R.id.toolbar));
        tv_text = findViewById(R.id.tv_text);
        registerForContextMenu(tv_text);
        adsAdmob();
    }

    /**
     * Loads and shows the banner only when Utils.isPayed is false; a paid user gets no request at
     * all and both views are set to GONE, so they take no space.
     */
    public void adsAdmob() {
        mAdView = findViewById(R.id.adView);
        ads_frame = findViewById(R.id.ads_frame);
        if (!Utils.isPayed(this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setVisibility(View.VISIBLE);
            ads_frame.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
            ads_frame.setVisibility(View.GONE);
        }
    }

    /**
     * Returning true is what makes the inflated menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The subject and the body carry the same store link text; the chooser lets the user
            // pick the target app each time.
            case R.id.share: {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Android App "
                        + "https://play.google.com/store/apps/details?id=com.elrimex.saint_antony");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Android App "
                                + "https://play.google.com/store/apps/details?id=com.elrimex.saint_antony");
                startActivity(Intent.createChooser(shareIntent, "Share using"));
                return true;
            }
            case R.id.apps:
                Intent intent = new Intent(this, Apps.class);
                startActivity(intent);
                return true;
            // Starts MainActivity with no flags, so a new instance goes on top of the current back
            // stack.
            case R.id.home:
                Intent intent2 = new Intent(this, MainActivity.class);
                startActivity(intent2);
                return true;

            case R.id.privacy_policy:
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://privacy-policy.example/"));
                startActivity(i);
                return true;

            case R.id.block_ads:
                Intent intent_block = new Intent(this, Paywall.class);
                startActivity(intent_block);
                return true;

            case R.id.rate:
                Intent intent_rate = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.elrimex.saint_antony"));
                startActivity(intent_rate);
                return true;

            // Replaces whatever is in account_frame with a new Account. The transaction is not
            // added to the back stack, so Back does not undo it.
            case R.id.account:
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.account_frame, new Account());
                transaction.commit();
                return true;

            default:
                // Unknown ids are left to AppCompatActivity.
                return super.onOptionsItemSelected(item);
        }
    }

    // Offers text size choices for the long-pressed tv_text view
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // Only the tv_text view gets items; a long press on any other registered view gives an
        // empty menu.
        if (v.getId() == R.id.tv_text) {
            menu.add(0, MENU_SIZE_20, 0, "Small");
            menu.add(0, MENU_SIZE_24, 0, "Medium");
            menu.add(0, MENU_SIZE_28, 0, "Large");
        }
    }

    /**
     * setTextSize with a bare number uses scaled pixels, so Small, Medium and Large are 20, 24 and
     * 28 sp. tv_text must be set. Any other id changes nothing, and the result of super is
     * returned in every case.
     */
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_SIZE_20: {
                tv_text.setTextSize(20);
                break;
            }
            case MENU_SIZE_24: {
                tv_text.setTextSize(24);
                break;
            }
            case MENU_SIZE_28: {
                tv_text.setTextSize(28);
                break;
            }

        }
        return super.onContextItemSelected(item);
    }
}
