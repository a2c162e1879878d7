package com.elrimex.saint_antony;

import android.app.ActivityOptions;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elrimex.saint_antony.tools.Utils;

/**
 * Home screen. On create it may send the user first to onboarding or the paywall, then it shows
 * the layout either way. Its four buttons open Novena, Litany, Chaplet and Prayers. Each launch is
 * a scene transition that shares imageView and the tapped button under names numbered for that
 * button.
 */
public class MainActivity extends BasicAct implements View.OnClickListener {

    TextView btn_main1, btn_main2, btn_main3, btn_main4;
    ImageView imageView;

    DialogFragment dlg1;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The flag is false until it is saved as true, so a first launch goes to onboarding. This
        // activity's layout is still set, and it stays beneath the onboarding screen.
        if (!Constants.getBoolPrefsByKey(this, Constants.ONBOARDING_DONE)) {
            Intent intent = new Intent(this, OnboardingActivity.class);
            // FLAG_ACTIVITY_NEW_TASK makes the onboarding activity start as a new task, or in an
            // existing task with the same affinity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (!Utils.isPayed(this)) {
            if (Utils.isNextDay(this)) {
                Intent intent = new Intent(this, Paywall.class);
                startActivity(intent);
            }
        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        imageView = findViewById(R.id.imageView);
        btn_main1 = findViewById(R.id.btn_main1);
        btn_main2 = findViewById(R.id.btn_main2);
        btn_main3 = findViewById(R.id.btn_main3);
        btn_main4 = findViewById(R.id.btn_main4);

        btn_main1.setOnClickListener(this);
        btn_main2.setOnClickListener(this);
        btn_main3.setOnClickListener(this);
        btn_main4.setOnClickListener(this);


    }

    public void onClick(View v) {
        // Only the four button ids are handled; any other view does nothing.
        switch (v.getId()) {
            case R.id.btn_main1:
                Intent intent = new Intent(this, Novena.class);
                // For the shared animation, the target layout's views need matching transition
                // names, imageTransition1 and titleTransition1 here, and 2 to 4 in the cases
                // below.
                ActivityOptions options1 = ActivityOptions
                        .makeSceneTransitionAnimation(this,
                                new Pair<View, String>(imageView, "imageTransition1"),
                                new Pair<View, String>(btn_main1, "titleTransition1"));
                startActivity(intent, options1.toBundle());

                break;

            case R.id.btn_main2:

                Intent i = new Intent(this, Litany.class);
                ActivityOptions options2 = ActivityOptions
                        .makeSceneTransitionAnimation(this,
                                new Pair<View, String>(imageView, "imageTransition2"),
                                new Pair<View, String>(btn_main2, "titleTransition2"));
                startActivity(i, options2.toBundle());

                break;

            case R.id.btn_main3:

                Intent in = new Intent(this, Chaplet.class);
                ActivityOptions options3 = ActivityOptions
                        .makeSceneTransitionAnimation(this,
                                new Pair<View, String>(imageView, "imageTransition3"),
                                new Pair<View, String>(btn_main3, "titleTransition3"));
                startActivity(in, options3.toBundle());
                break;

            case R.id.btn_main4:

                Intent inte = new Intent(this, Prayers.class);
                ActivityOptions options4 = ActivityOptions
                        .makeSceneTransitionAnimation(this,
                                new Pair<View, String>(imageView, "imageTransition4"),
                                new Pair<View, String>(btn_main4, "titleTransition4"));
                startActivity(inte, options4.toBundle());

                break;

        }
    }
}
