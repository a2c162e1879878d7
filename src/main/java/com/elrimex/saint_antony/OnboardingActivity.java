/*
 * Each Next tap finishes the current screen and, unless it is the last, starts a new instance of
 * this activity for the following name in SCREENS, so the four screens run as a chain of single
 * activities. The text shown is the onboarding array entry at the screen's index.
 */
package com.elrimex.saint_antony;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

/**
 * One onboarding screen, named by the ONBOARDING_TYPE_KEY extra (screen_1 when none is given).
 * Screens 2 and 3 save the entry; Next on screen 4 saves ONBOARDING_DONE and returns home.
 */
public class OnboardingActivity extends AppCompatActivity {
    private static final List<String> SCREENS = Arrays.asList(Constants.ONBOARDING_SCREEN_1,
            Constants.ONBOARDING_SCREEN_2, Constants.ONBOARDING_SCREEN_3, Constants.ONBOARDING_SCREEN_4);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        String type = getIntent().getStringExtra(Constants.ONBOARDING_TYPE_KEY);
        String screen = type == null ? Constants.ONBOARDING_SCREEN_1 : type;
        // A name outside SCREENS gives -1, and the array lookup below then throws.
        int index = SCREENS.indexOf(screen);
        ((TextView) findViewById(R.id.text)).setText(getResources().getStringArray(R.array.onboarding)[index]);
        EditText editText = findViewById(R.id.edit);
        // Indexes 1 and 2 are ONBOARDING_SCREEN_2 and ONBOARDING_SCREEN_3, the only screens that
        // show the input.
        boolean asks = index == 1 || index == 2;
        editText.setVisibility(asks ? View.VISIBLE : View.GONE);
        findViewById(R.id.next).setOnClickListener(v -> {
            if (asks) {
                // The key comes from the edit view's tag and this screen, so the one view yields a
                // different key on each screen; Account reads with the same pair.
                Constants.savePrefsByKey(this, Constants.getKeyByTag(editText, screen),
                        editText.getText().toString());
            }
            if (index == SCREENS.size() - 1) {
                Constants.saveBoolPrefsByKey(this, Constants.ONBOARDING_DONE, true);
            } else {
                startActivity(new Intent(this, OnboardingActivity.class)
                        .putExtra(Constants.ONBOARDING_TYPE_KEY, SCREENS.get(index + 1)));
            }
            finish();
        });
    }
}
