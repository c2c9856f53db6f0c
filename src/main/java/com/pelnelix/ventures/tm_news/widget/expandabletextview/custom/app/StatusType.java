/*
 * The two display states that ExpandableTextView.setCurrStatus turns into a line limit.
 */
package com.pelnelix.ventures.tm_news.widget.expandabletextview.custom.app;

/**
 * Whether an ExpandableTextView shows its whole text (STATUS_EXPAND) or a few lines
 * (STATUS_CONTRACT).
 */
public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
