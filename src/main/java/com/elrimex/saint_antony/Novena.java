package com.elrimex.saint_antony;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elrimex.saint_antony.database.DataBaseDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Manages a nine-day novena schedule. The user taps tvDate and picks a start date. Nine
 * consecutive dates are then written, or rewritten, into a DataBaseDate kept in the static db,
 * which Day also reads. tvDate shows the start date and each of the nine buttons shows its day's
 * date. A tap on a button opens Day with that day's number.
 */
public class Novena extends BasicAct implements View.OnClickListener {

    TextView button1, button2, button3, button4, button5, button6, button7, button8, button9;
    TextView[] buttons;
    int mYear;
    DialogFragment dlg1;
    /**
     * Static so Day can read the same database; it is replaced with a new instance on every
     * onCreate here.
     */
    public static DataBaseDate db;
    Date date;
    int DIALOG_DATE = 1;

    DatePickerDialog.OnDateSetListener myCallBack = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // The deprecated Date(int, int, int) constructor expects years counted from 1900 and
            // 0-based months, which matches DatePicker's monthOfYear.
            mYear = year - 1900;
            // When isEmpty() is true, nine rows are written; otherwise the rows with ids 1 to 9 are
            // overwritten.
            if (db.isEmpty()) {
                writeToDb(mYear, monthOfYear, dayOfMonth);
                // Only tvDate is refreshed here; the button labels are set in onCreate.
                setTextActivity(1);
            } else{
                rewriteDb(mYear, monthOfYear, dayOfMonth);
                setTextActivity(1);
            }
        }
    };
    private TextView tvDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novena);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        db = new DataBaseDate(this);

        initButton();
        tvDate = findViewById(R.id.tvDate);
        tvDate.setOnClickListener(this);
        setTextActivity(1);

        // Ids 1 to 9 match buttons[0] to buttons[8]. The cast needs each of these views to be a
        // Button.
        for (int i = 0; i < buttons.length; i++) {
            setTextBtn((Button) buttons[i], i + 1);
        }
    }

    /**
     * Reached through showDialog(DIALOG_DATE); the picker opens on today's date.
     */
    protected Dialog onCreateDialog(int id) {
        if (id == DIALOG_DATE) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            return new DatePickerDialog(this, myCallBack, year, month, day);
        } else {
            return super.onCreateDialog(id);
        }
    }

    /**
     * Date normalizes day numbers past the month's end. For example, a start of 30/01/2024 (y =
     * 124, m = 0, d = 30) writes 30/01/2024, 31/01/2024 and then 01/02/2024 through 07/02/2024.
     */
    public void writeToDb(int y, int m, int d) {

        for (int i = 0; i < buttons.length; i++) {
            date = new Date(y, m, d + i);
            db.writeToDB(dateConverter(date.getTime()));
            date = null;
        }
    }

    /**
     * Row id i gets the start date plus i - 1 days. The id goes in as a one-element string array,
     * such as {"3"} for day 3.
     */
    public void rewriteDb(int y, int m, int d){
        for (int i = 1; i <= buttons.length; i++) {
            date = new Date(y, m, d + i - 1);
            String[] id={i+""};
            db.rewriteDb(id,dateConverter(date.getTime()));
            date = null;
        }
    }

    /**
     * Formats in the default time zone as day/month/four-digit year; the Long argument is unboxed
     * from getTime().
     */
    private String dateConverter(Long date) {
        Date dt = new Date(date);
        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
        return fmt.format(dt);
    }

    /**
     * With no row yet the result is null, and tvDate keeps its layout text.
     */
    private void setTextActivity(int id) {
        if (db.getDateById(id) != null) {
            tvDate.setText(getResources().getText(R.string.start) + " " + db.getDateById(id));
        }
    }

    /**
     * Gives labels such as "day 3 05/02/2024"; with no row, the button keeps its layout text.
     */
    private void setTextBtn(Button button, int id) {
        if (db.getDateById(id) != null) {
            button.setText("day " + id + " " + db.getDateById(id));
        }
    }

    private void initButton() {
        // The fields button1 to button9 are null at this point, so the array starts full of nulls
        // and each slot is replaced below; the fields themselves stay null.
        buttons = new TextView[]{ button1, button2, button3, button4, button5, button6,button7,button8,button9};

        buttons [0] = findViewById(R.id.button1);
        buttons [1] = findViewById(R.id.button2);
        buttons [2] = findViewById(R.id.button3);
        buttons [3] = findViewById(R.id.button4);
        buttons [4] = findViewById(R.id.button5);
        buttons [5] = findViewById(R.id.button6);
        buttons [6] = findViewById(R.id.button7);
        buttons [7] = findViewById(R.id.button8);
        buttons [8] = findViewById(R.id.button9);

        buttons [0].setOnClickListener(this);
        buttons [1].setOnClickListener(this);
        buttons [2].setOnClickListener(this);
        buttons [3].setOnClickListener(this);
        buttons [4].setOnClickListener(this);
        buttons [5].setOnClickListener(this);
        buttons [6].setOnClickListener(this);
        buttons [7].setOnClickListener(this);
        buttons [8].setOnClickListener(this);
    }

    public void onClick(View v) {
        // Only tvDate and the nine buttons use this listener, so n ends up 1 to 9 whenever Day is
        // started.
        int n = 0;
        switch (v.getId()) {

            // Returns so that picking a date does not also open a Day screen.
            case R.id.tvDate:
                showDialog(DIALOG_DATE);
                return;

            case R.id.button1:
                n = 1;
                break;

            case R.id.button2:
                n = 2;
                break;

            case R.id.button3:
                n = 3;
                break;

            case R.id.button4:
                n = 4;
                break;

            case R.id.button5:
                n = 5;
                break;

            case R.id.button6:
                n = 6;
                break;

            case R.id.button7:
                n = 7;
                break;

            case R.id.button8:
                n = 8;
                break;

            case R.id.button9:
                n = 9;
                break;
        }

        Intent myIntent = new Intent(this, Day.class);
        // Day reads this "ID" extra as the day number.
        myIntent.putExtra("ID", n);
        startActivity(myIntent);
    }
}
