/*
 * Full-screen host that places the mall fragment into its frame layout.
 */
package com.quavovik.ventures.wd.mall.views.activity;

import android.os.Bundle;

import com.pelnelix.ventures.base.TMActivity;
import com.quavovik.ventures.wd.mall.R;
import com.quavovik.ventures.wd.mall.views.fragment.TMWdMallFragment;

public class TMWdMallActivity extends TMActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wd_mall);
        // Extras such as shopId are handed to the fragment unchanged; commitAllowingStateLoss lets
        // the add go through even after state has been saved.
        Bundle bundle = getIntent().getExtras();
        TMWdMallFragment wdMallFragment = new TMWdMallFragment();
        wdMallFragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_wd_mall, wdMallFragment)
                .commitAllowingStateLoss();
    }
}
