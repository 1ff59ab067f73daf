/*
 * Shows the preference screen from R.xml.settings; its values land in the default shared
 * preferences, where the scenes read the "sound" key.
 */
package com.alrorix.flyingbird;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen: the "sound" switch that the menu and the game read.
 */
public class PreferencesActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
