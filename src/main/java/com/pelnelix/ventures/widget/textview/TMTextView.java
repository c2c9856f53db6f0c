/*
 * AppCompatTextView subclass with only the layout-inflation constructor; it adds no behaviour of
 * its own.
 */
package com.pelnelix.ventures.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view.
 */
public class TMTextView extends AppCompatTextView {
    public TMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
