/*
 * BasePopupWindow subclass that only sets the tip layout as its content; the caller decides where
 * and when it shows.
 */
package com.pelnelix.ventures.usercenter.widget;

import android.content.Context;

import com.pelnelix.ventures.usercenter.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * A tip by the agreement box asking to tick it.
 */
public class UnCheckAgreementTipsPopup extends BasePopupWindow {
    public UnCheckAgreementTipsPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_un_check_agreement_tips);
    }
}
