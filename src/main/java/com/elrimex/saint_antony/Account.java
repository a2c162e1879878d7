/*
 * Fragment that fills two text views from preferences and removes itself when its close view is
 * tapped. Each value is read under the key Constants.getKeyByTag builds from the view and an
 * onboarding screen name, the same call OnboardingActivity saves its entries with.
 */
package com.elrimex.saint_antony;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shows the intention and gratitude saved at onboarding; each TextView's tag is its key.
 */
public class Account extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        show(view.findViewById(R.id.intention), Constants.ONBOARDING_SCREEN_2);
        show(view.findViewById(R.id.gratitude), Constants.ONBOARDING_SCREEN_3);
        // Removing through the fragment manager takes down only this panel, while the hosting
        // activity stays.
        view.findViewById(R.id.close).setOnClickListener(
                v -> requireFragmentManager().beginTransaction().remove(this).commit());
        return view;
    }

    private void show(TextView textView, String screen) {
        textView.setText(Constants.getPrefsByKey(getContext(), Constants.getKeyByTag(textView, screen)));
    }
}
