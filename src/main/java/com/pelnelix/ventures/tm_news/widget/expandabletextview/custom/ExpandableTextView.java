/*
 * Shows text cut to three lines until it is tapped, then shows all of it; setCurrStatus turns a
 * StatusType into a max-lines limit, and the constructor starts contracted.
 */
package com.pelnelix.ventures.tm_news.widget.expandabletextview.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelnelix.ventures.tm_news.widget.expandabletextview.custom.app.StatusType;

/**
 * Text shown in a few lines; a tap shows the whole of it.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int CONTRACTED_LINES = 3;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCurrStatus(StatusType.STATUS_CONTRACT);
        // The click only ever expands; contracting again takes a call to setCurrStatus with
        // STATUS_CONTRACT.
        setOnClickListener(view -> setCurrStatus(StatusType.STATUS_EXPAND));
    }

    public void setContent(String content) {
        setText(content);
    }

    public void setCurrStatus(StatusType status) {
        // Integer.MAX_VALUE lifts the line limit; any other status, null included, gives three
        // lines.
        setMaxLines(status == StatusType.STATUS_EXPAND ? Integer.MAX_VALUE : CONTRACTED_LINES);
    }
}
