/*
 * Robolectric tests of a user's path through onboarding, the daily paywall and the purchase. They
 * drive each activity through the intent the previous one started and check the preferences left
 * behind. BillingService.confirmNextPurchaseForTest is the only way a buy succeeds in these tests.
 */
package com.elrimex.saint_antony;

import static com.elrimex.saint_antony.ScreensTest.open;
import static com.elrimex.saint_antony.ScreensTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elrimex.saint_antony.tools.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import billing.BillingService;

@RunWith(RobolectricTestRunner.class)
public class UserTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void onboardingSavesBothEntriesAndAccountShowsThem() {
        // On a fresh application MainActivity starts the first onboarding screen, whose intent
        // seeds the loop.
        Intent intent = shadowOf(open(MainActivity.class)).getNextStartedActivity();
        // One entry per screen; the first and last hold null because those screens hide the input.
        String[] entries = {null, "Find my keys", "My family", null};
        for (String entry : entries) {
            // Each screen is built from the intent its predecessor started.
            OnboardingActivity screen = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
            if (entry != null) {
                ((EditText) screen.findViewById(R.id.edit)).setText(entry);
            }
            screen.findViewById(R.id.next).performClick();
            assertTrue(screen.isFinishing());
            // After the last screen nothing is started, so intent ends up null.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        assertNull(intent);
        // These keys are what Constants.getKeyByTag gave for the input on screens 2 and 3.
        assertEquals("Find my keys", Constants.getPrefsByKey(app, "intention1"));
        assertEquals("My family", Constants.getPrefsByKey(app, "gratitude1"));
        assertTrue(Constants.getBoolPrefsByKey(app, "onboarding_done"));
        MainActivity main = open(MainActivity.class);
        // Onboarded but with no day recorded, MainActivity starts Paywall first.
        assertEquals(Paywall.class.getName(), started(main));
        shadowOf(main).clickMenuItem(R.id.account);
        shadowOf(Looper.getMainLooper()).idle();
        // Account was added to main's fragment manager, so its views are found through main.
        assertEquals("Find my keys", NovenaTest.text(main, R.id.intention));
        assertEquals("My family", NovenaTest.text(main, R.id.gratitude));
    }

    @Test
    public void paywallOpensOnANewDayOnlyForUnpaidUsers() {
        Constants.saveBoolPrefsByKey(app, Constants.ONBOARDING_DONE, true);
        // The first open records today and starts Paywall; the second open on the same day starts
        // nothing.
        assertEquals(Paywall.class.getName(), started(open(MainActivity.class)));
        assertNull(shadowOf(open(MainActivity.class)).getNextStartedActivity());
        BillingService.confirmNextPurchaseForTest();
        open(Paywall.class).findViewById(R.id.buy).performClick();
        // Backdating the stored day makes the next open a new day, so only the paid flag keeps
        // Paywall away.
        Constants.savePrefsByKey(app, Utils.LAST_DAY_KEY, "2000-01-01");
        assertNull(shadowOf(open(MainActivity.class)).getNextStartedActivity());
    }

    @Test
    public void onlyAConfirmedPurchaseMakesTheUserPaidAndRemovesAds() {
        Paywall paywall = open(Paywall.class);
        // No confirmation was queued, so BillingService answers not bought and the screen stays
        // open.
        paywall.findViewById(R.id.buy).performClick();
        assertFalse(Utils.isPayed(app));
        assertFalse(paywall.isFinishing());
        assertEquals("Not bought", NovenaTest.text(paywall, R.id.status));
        BillingService.confirmNextPurchaseForTest();
        paywall.findViewById(R.id.buy).performClick();
        assertTrue(Utils.isPayed(app));
        assertTrue(paywall.isFinishing());
        Litany litany = open(Litany.class);
        assertEquals(View.GONE, litany.findViewById(R.id.ads_frame).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, a paid user still has no interstitial dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
