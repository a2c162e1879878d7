/*
 * Robolectric tests of navigation, menus, text sizing, ads and the apps list; open, returningUser
 * and started are shared with the other test classes. Each test starts from a fresh application,
 * so unless returningUser runs first, the user counts as new and unpaid.
 */
package com.elrimex.saint_antony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.saint_antony.tools.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static <T extends Activity> T open(Class<T> type) {
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Onboarding done and today's paywall already seen. */
    static void returningUser() {
        Constants.saveBoolPrefsByKey(RuntimeEnvironment.getApplication(), Constants.ONBOARDING_DONE, true);
        // This call records today, so MainActivity's own isNextDay returns false. It then starts
        // no Paywall, which would otherwise come before the tile's intent.
        Utils.isNextDay(RuntimeEnvironment.getApplication());
    }

    static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next launch;
        // with none it returns null and this line throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        returningUser();
        MainActivity main = open(MainActivity.class);
        Class<?>[] screens = {Novena.class, Litany.class, Chaplet.class, Prayers.class};
        int[] tiles = {R.id.btn_main1, R.id.btn_main2, R.id.btn_main3, R.id.btn_main4};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void menuItemsStartWhatTheyName() {
        Litany litany = open(Litany.class);
        shadowOf(litany).clickMenuItem(R.id.share);
        // Share wraps its intent in a chooser, so only the outer action is checked.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(litany).getNextStartedActivity().getAction());
        shadowOf(litany).clickMenuItem(R.id.apps);
        assertEquals(Apps.class.getName(), started(litany));
        shadowOf(litany).clickMenuItem(R.id.home);
        assertEquals(MainActivity.class.getName(), started(litany));
        shadowOf(litany).clickMenuItem(R.id.privacy_policy);
        assertEquals("https://privacy-policy.example/", shadowOf(litany).getNextStartedActivity().getDataString());
        shadowOf(litany).clickMenuItem(R.id.block_ads);
        assertEquals(Paywall.class.getName(), started(litany));
        shadowOf(litany).clickMenuItem(R.id.rate);
        // The store link must end with the package id.
        assertTrue(shadowOf(litany).getNextStartedActivity().getDataString().endsWith("id=com.elrimex.saint_antony"));
        shadowOf(litany).clickMenuItem(R.id.account);
        // The fragment transaction is committed asynchronously, so the looper must run before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(litany.getSupportFragmentManager().findFragmentById(R.id.account_frame) instanceof Account);
    }

    @Test
    public void sizeMenuSetsTextSizeOnEachTextScreen() {
        for (Class<? extends AppCompatActivity> type : new Class[]{Litany.class, Chaplet.class, Prayers.class}) {
            TextView text = open(type).findViewById(R.id.tv_text);
            assertTrue(text.getText().length() > 0);
            // The dialog's items 0, 1 and 2 must set 20, 24 and 28 sp.
            float[] sizes = {20, 24, 28};
            for (int i = 0; i < 3; i++) {
                text.performLongClick();
                ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
                shadowOf(items).performItemClick(i);
                // getTextSize is in pixels, so the expected sp is converted with the same display
                // metrics.
                float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizes[i], text.getResources().getDisplayMetrics());
                assertEquals(sp, text.getTextSize(), 0.01);
            }
        }
    }

    @Test
    public void unpaidUserSeesBannerAndInterstitialOnLitany() {
        Litany litany = open(Litany.class);
        assertEquals(View.VISIBLE, litany.findViewById(R.id.ads_frame).getVisibility());
        // Runs the interstitial's posted load; the ad dialog exists only after it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals("Ad", shadowOf(ad).getMessage());
    }

    @Test
    public void appsListsTheArraysInOrderAndOpensTheTappedUrl() {
        Apps apps = open(Apps.class);
        RecyclerView list = apps.findViewById(R.id.recyclerView);
        String[] names = apps.getResources().getStringArray(R.array.name_app);
        String[] urls = apps.getResources().getStringArray(R.array.url);
        assertEquals(29, list.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs, and the 10000-pixel-tall layout gives room to
        // create all 29 rows, so child i is adapter position i.
        list.measure(0, 0);
        list.layout(0, 0, 480, 10000);
        for (int i = 0; i < 29; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals(apps.getString(R.string.name_sole), ((TextView) row.findViewById(R.id.sole)).getText().toString());
        }
        ImageView first = list.getChildAt(0).findViewById(R.id.icon);
        ImageView last = list.getChildAt(28).findViewById(R.id.icon);
        // Checking the first and last icons confirms the image array is in the same order as the
        // names.
        assertEquals(R.drawable.icon_psalms, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_charbel, shadowOf(last.getDrawable()).getCreatedFromResId());
        // Tapping the last row must open urls[28] with ACTION_VIEW.
        list.getChildAt(28).performClick();
        Intent intent = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(urls[28], intent.getDataString());
    }
}
