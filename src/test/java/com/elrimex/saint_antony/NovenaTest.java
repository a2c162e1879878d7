/*
 * Robolectric tests of the novena flow. pick drives the date dialog on Novena, text reads a
 * TextView, and day launches Day with an intent and runs queued main-looper work. The tests check
 * the nine dates stored in Novena.db, what Day shows for a button, and which day brings an
 * interstitial.
 */
package com.elrimex.saint_antony;

import static com.elrimex.saint_antony.ScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NovenaTest {

    /**
     * month is zero-based as in Calendar, so pick(novena, 2023, 1, 28) chooses 28 February 2023.
     */
    static void pick(Novena novena, int year, int month, int day) {
        novena.findViewById(R.id.tvDate).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted, so the stored dates and the label are in place
        // when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Day day(Intent intent) {
        Day day = Robolectric.buildActivity(Day.class, intent).setup().get();
        // Runs the stub interstitial's posted load, so a day that shows an ad has put up its
        // dialog before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return day;
    }

    @Test
    public void pickStoresNineDaysAndALaterPickRewritesThem() {
        Novena novena = open(Novena.class);
        pick(novena, 2023, 1, 28);
        // 2023 is not a leap year, so day 2 after 28 February is 01/03.
        String[] dates = {"28/02/2023", "01/03/2023", "02/03/2023", "03/03/2023", "04/03/2023",
                "05/03/2023", "06/03/2023", "07/03/2023", "08/03/2023"};
        for (int i = 0; i < 9; i++) {
            assertEquals(dates[i], Novena.db.getDateById(i + 1));
        }
        assertEquals("Start: 28/02/2023", text(novena, R.id.tvDate));
        pick(novena, 2024, 0, 1);
        assertEquals("01/01/2024", Novena.db.getDateById(1));
        assertEquals("09/01/2024", Novena.db.getDateById(9));
        // The second pick updated rows 1 to 9 instead of appending, so there is no tenth row.
        assertNull(Novena.db.getDateById(10));
        assertEquals("Start: 01/01/2024", text(novena, R.id.tvDate));
        assertEquals("day 9 09/01/2024", text(open(Novena.class), R.id.button9));
    }

    @Test
    public void dayButtonOpensDayWithItsDateHeadingAndPrayer() {
        Novena novena = open(Novena.class);
        pick(novena, 2023, 1, 28);
        novena.findViewById(R.id.button3).performClick();
        Intent intent = shadowOf(novena).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("ID", 0));
        Day day = day(intent);
        assertEquals("02/03/2023", text(day, R.id.text));
        // Day 3 reads index 2 of the day arrays.
        assertEquals(day.getResources().getStringArray(R.array.day_number)[2], text(day, R.id.nday));
        assertEquals(day.getResources().getStringArray(R.array.day_text)[2], text(day, R.id.tv_text));
        // With Novena's static handle cleared, a second Day still shows the date, so Day does not
        // depend on that field.
        Novena.db = null;
        assertEquals("02/03/2023", text(day(intent), R.id.text));
    }

    @Test
    public void dayFiveShowsAnInterstitialToUnpaidUsersAndDayFourDoesNot() {
        Novena novena = open(Novena.class);
        day(new Intent(novena, Day.class).putExtra("ID", 4));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        day(new Intent(novena, Day.class).putExtra("ID", 5));
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
