/*
 * A RoundedImageView subclass made from XML attributes; it adds no behaviour of its own.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * An image with rounded corners (setCornerRadius, in px).
 */
public class TMRoundedImageView extends RoundedImageView {
    /**
     * Only the XML constructor exists, so code that creates the view must supply an AttributeSet.
     */
    public TMRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
