/*
 * Asks the top-level fragments in the fragment manager's order; the first visible TMFragment whose
 * onBackPress() returns true ends the back press, otherwise the activity's default handling runs.
 */
package com.pelnelix.ventures.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens: a back press goes first to the shown fragment's onBackPress().
 */
public class TMActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TMFragment && fragment.isVisible() && ((TMFragment) fragment).onBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
