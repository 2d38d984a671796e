/*
 * Shows the welcome screen, which LoginActivity starts for a result. Pressing the next button
 * stores a flag saying the screen has been seen and returns RESULT_OK. Leaving any other way
 * returns the default RESULT_CANCELED, which makes LoginActivity finish as well.
 */
package com.meltarix.portal.android.onlinestorage.application.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.meltarix.portal.android.lib.util.LoadSaveManager;
import com.meltarix.portal.android.onlinestorage.R;

import timber.log.Timber;

public class WelcomeWizard extends AppCompatActivity implements View.OnClickListener {

    public static final String PREFERENCE_WELCOME_SCREEN_SHOWN = "PREFERENCE_WELCOME_SCREEN_SHOWN";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_welcome);
        initUi();
    }

    private void initUi() {
        View btnNext = findViewById(R.id.button_next);
        btnNext.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_next:
                // save the preference:
                new LoadSaveManager(this).writeSetting(PREFERENCE_WELCOME_SCREEN_SHOWN, true);
                setResult(RESULT_OK);
                finish();
                break;
            default:
                // Only button_next has this listener, so other ids are just logged.
                Timber.e("No button with id: " + v.getId() + " found");
        }
    }
}
