package com.pelnelix.ventures.widget.style;

/**
 * The app's text styles.
 */
public enum TMFontStyle {
    /** The app-wide style: the default typeface. */
    GLOBAL
}
