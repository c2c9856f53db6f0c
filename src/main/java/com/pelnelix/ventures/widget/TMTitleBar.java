/*
 * FrameLayout title bar built in code. The constructor reads the theme and title text colours from
 * shared preferences, paints the background, then adds a back button, a centred one-line title and
 * a share button. Both buttons get a transparent background and an icon tinted with the title text
 * colour, which also colours the title. Screens reach the parts through the getters to set text
 * and listeners, and the share button's visibility follows its listener.
 */
package com.pelnelix.ventures.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnelix.ventures.R;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.TMDensity;

/**
 * Title bar in the theme colour: a back button on the left, the title in the centre and a share
 * button on the right, hidden until it gets a click listener. Views declared inside it in a layout
 * sit on top of these.
 */
public class TMTitleBar extends FrameLayout {
    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final ImageButton rightImageButton;
    /**
     * Title text colour, used for the title text and for every button icon's tint.
     */
    private final int rightTextColor;

    public TMTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so both
        // stored values must be colour strings such as "#RRGGBB".
        setBackgroundColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(context)));
        rightTextColor = Color.parseColor(TMSharedPUtil.getTMTitleTextColor(context));

        // These children are added in the constructor, before the inflater adds any children
        // declared in XML, so the XML views draw on top of them.
        leftImageButton = imageButton(context, R.drawable.ic_title_back);
        addView(leftImageButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        centerTextView = new TextView(context);
        centerTextView.setTextColor(rightTextColor);
        centerTextView.setTextSize(18);
        centerTextView.setSingleLine();
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Equal margins on both sides keep a long title centred, ending in an ellipsis before it
        // reaches either button.
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Clear of the buttons on either side.
        centerParams.leftMargin = centerParams.rightMargin = TMDensity.dipToPx(context, 56);
        addView(centerTextView, centerParams);

        // An anonymous subclass, so giving it a click listener also shows the button, and passing
        // null hides it again.
        rightImageButton = style(new ImageButton(context) {
            /** The share button shows once it has something to do. */
            @Override
            public void setOnClickListener(OnClickListener listener) {
                super.setOnClickListener(listener);
                setVisibility(listener == null ? GONE : VISIBLE);
            }
        }, R.drawable.ic_gdy_top_share);
        // Hidden at first, as no listener has been set yet.
        rightImageButton.setVisibility(View.GONE);
        addView(rightImageButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * A plain ImageButton with the shared styling.
     */
    private ImageButton imageButton(Context context, int imageRes) {
        return style(new ImageButton(context), imageRes);
    }

    /**
     * Reads rightTextColor, so it must run after that field is set; the constructor sets the field
     * before it creates any button.
     */
    private ImageButton style(ImageButton button, int imageRes) {
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setImageResource(imageRes);
        button.setColorFilter(rightTextColor);
        return button;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public int getRightTextColor() {
        return rightTextColor;
    }
}
