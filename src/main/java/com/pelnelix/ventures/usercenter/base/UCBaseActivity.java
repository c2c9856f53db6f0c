/*
 * Sets the status bar to the theme colour right after the superclass's onCreate; subclasses can
 * override initTheme to change that.
 */
package com.pelnelix.ventures.usercenter.base;

import android.os.Bundle;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.tools.TMColorUtil;

/**
 * Base of the user centre's screens: the status bar takes the theme colour.
 */
public class UCBaseActivity extends TMActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTheme();
    }

    protected void initTheme() {
        getWindow().setStatusBarColor(TMColorUtil.getInstance().getThemeColor());
    }
}
