package com.pelnelix.ventures.gdy.live;

import android.os.Bundle;

import com.pelnelix.ventures.base.TMActivity;

public class GDYWebContainerActivity extends TMActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gdy_web_container);
        // Missing extras become an empty Bundle, so the fragment always gets non-null arguments.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The add still commits if state was already saved, at the cost of that state. A screen
        // re-created from saved state gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_gdy_web_container, GDYWebContainerFragment.newInstance(bundle))
                    .commitAllowingStateLoss();
        }
    }
}
