/*
 * Displays one column as a tab title in a MagicIndicator navigator, as either an image or a text
 * label depending on the column's own style value. The constructor inflates a tab item layout and
 * hides both the image and the text. It then reveals the image when the style is 2, and otherwise
 * the text in the unselected colour. The navigator then drives onSelected and onDeselected, which
 * look up the same child views again and swap the image URL, or reset the text's appearance,
 * colour, font and an under-text indicator image. onEnter and onLeave have empty bodies.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.news.ColumnBean;
import com.pelnelix.ventures.tm_news.util.ConfigUtil;
import com.pelnelix.ventures.tm_news.util.UiUtil;
import com.pelnelix.ventures.tools.TMFontUtil;
import com.pelnelix.ventures.widget.style.TMFontStyle;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class IndexPagerTitleView extends FrameLayout implements IPagerTitleView {
    private TextView textView;
    /**
     * Read only in the constructor, where it raises the text size to 16sp.
     */
    private boolean isRelated;
    private int padding;
    /**
     * When true, the text is white when selected and translucent white when not, and this
     * overrides the configured colours.
     */
    private boolean isCanSlidingColor;

    private final int defaultTextColor = Color.parseColor("#8C8C8C");
    /**
     * Selected text colour for tab types "5", "3" and "8"; the other listed types use the
     * configured select colour.
     */
    private final int defaultSelectedTextColor = Color.parseColor("#262626");
    /**
     * ARGB white with alpha 0xB3, which is 179 of 255 or about 70% opaque.
     */
    private final int slidingColorUnSelectedTextColor = Color.parseColor("#B3FFFFFF");

    /**
     * A string code that picks the selected text style and colour in onSelected.
     */
    private String tabType;

    /**
     * The inflated tab layout; every state callback finds its children again by id.
     */
    private View customView;
    private Context context;
    /**
     * Its own style value is read on every callback to choose between image mode and text mode.
     */
    private ColumnBean columnBean;

    /**
     * Calls only the superclass, so textView stays null and setText does nothing.
     */
    public IndexPagerTitleView(Context context) {
        super(context);
    }

    /**
     * Sets horizontal padding only, with zero top and bottom, then requests a redraw.
     */
    public void setTabPadding(int padding) {
        this.padding = padding;
        setPadding(padding, 0, padding, 0);
        invalidate();
    }

    public IndexPagerTitleView(Context context, ColumnBean columnBean, String tabType, boolean isRelated, boolean isCanSlidingColor) {
        // The default padding is 12dp converted to pixels, for example 24 px at a density of 2.0.
        this(context, columnBean, tabType, isRelated, isCanSlidingColor, UIUtil.dip2px(context, 12));
    }

    public IndexPagerTitleView(Context context, ColumnBean columnBean, String tabType, boolean isRelated, boolean isCanSlidingColor, int padding) {
        super(context);
        this.context = context;
        this.columnBean = columnBean;
        this.tabType = tabType;
        this.isRelated = isRelated;
        this.isCanSlidingColor = isCanSlidingColor;
        this.padding = padding;
        setPadding(padding, 0, padding, 0);

        // A style of 2 means an image tab; any other value shows text.
        int nowStyle = columnBean.getOwnStyle();
        // Inflated with a null parent, so the root's layout attributes are dropped, and addView
        // below attaches it with the frame's default params.
        customView = LayoutInflater.from(context).inflate(R.layout.layout_tab_item, null);
        ImageView imageView = customView.findViewById(R.id.image1);
        textView = customView.findViewById(R.id.text1);
        // Both views are hidden first, so exactly one is visible after the branch.
        imageView.setVisibility(GONE);
        textView.setVisibility(GONE);
        if (nowStyle == 2) {
            imageView.setVisibility(VISIBLE);
            String imgUrl = columnBean.getNotSelectImg();
            // The width is set from the unselected image URL before Glide loads it; onDeselected
            // repeats this, but onSelected does not.
            UiUtil.getINSTANCE().setImageWidth(context, imageView, imgUrl);
            Glide.with(context).load(imgUrl).into(imageView);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(columnBean.getTypeName());
            textView.setTextAppearance(context, R.style.TabLayoutTextSizeI);
            // Related tabs are larger. The size is set after the appearance, which would replace it.
            if (isRelated) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            // Sliding colour mode starts with translucent white instead of the configured
            // unselected colour.
            if (isCanSlidingColor) {
                textView.setTextColor(slidingColorUnSelectedTextColor);
            } else {
                textView.setTextColor(ConfigUtil.getInstance().getTabNoSelectColor());
            }
            TMFontUtil.getInstance().setTextStyle(context, textView, TMFontStyle.GLOBAL);
        }
        addView(customView);
    }

    /**
     * Only changes the text, which stays hidden in image mode.
     */
    public void setText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        int nowStyle = columnBean.getOwnStyle();
        // In image mode, the selected image is loaded without recomputing the width.
        if (nowStyle == 2) {
            String imgUrl = columnBean.getSelectImg();
            ImageView imageView = customView.findViewById(R.id.image1);
            Glide.with(context).load(imgUrl).into(imageView);
        } else {
            TextView textView2 = customView.findViewById(R.id.text1);
            ImageView imageView = customView.findViewById(R.id.iv_index_indicator);
            // The indicator image under the text is shown only when the top-level under-text flag
            // is 2.
            if (ConfigUtil.getInstance().getTopLevelConfig().getUnderTextFlag() == 2) {
                imageView.setVisibility(VISIBLE);
            } else {
                imageView.setVisibility(GONE);
            }
            if (textView2 != null) {
                if ("1".equals(tabType)) {
                    textView2.setTextColor(ConfigUtil.getInstance().getTabSelectColor());
                    textView2.setTextAppearance(context, R.style.TabLayoutTextSizeI);
                } else if ("5".equals(tabType)) {
                    textView2.setTextColor(defaultSelectedTextColor);
                    textView2.setTextAppearance(context, R.style.TabLayoutTextSizeII);
                } else if ("3".equals(tabType)) {
                    textView2.setTextColor(defaultSelectedTextColor);
                    textView2.setTextAppearance(context, R.style.TabLayoutTextSizeIII);
                } else if ("6".equals(tabType)) {
                    textView2.setTextColor(ConfigUtil.getInstance().getTabSelectColor());
                    textView2.setTextAppearance(context, R.style.TabLayoutTextSizeII);
                } else if ("4".equals(tabType)) {
                    textView2.setTextColor(ConfigUtil.getInstance().getTabSelectColor());
                    textView2.setTextAppearance(context, R.style.TabLayoutTextSizeIII);
                } else if ("8".equals(tabType)) {
                    textView2.setTextColor(defaultSelectedTextColor);
                    textView2.setTextAppearance(context, R.style.TabLayoutTextSizeIV);
                } else if ("9".equals(tabType)) {
                    textView2.setTextColor(ConfigUtil.getInstance().getTabSelectColor());
                    textView2.setTextAppearance(context, R.style.TabLayoutTextSizeIV);
                }
                // The font is applied again after the appearance, as on deselection.
                TMFontUtil.getInstance().setTextStyle(context, textView2, TMFontStyle.GLOBAL);
                // Applied last, so white wins over whatever colour the branch above set.
                if (isCanSlidingColor) {
                    textView2.setTextColor(Color.WHITE);
                }
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        int nowStyle = columnBean.getOwnStyle();
        // Restores the unselected image and recomputes its width, as the constructor does.
        if (nowStyle == 2) {
            String imgUrl = columnBean.getNotSelectImg();
            ImageView imageView = customView.findViewById(R.id.image1);
            if (imageView != null) {
                UiUtil.getINSTANCE().setImageWidth(context, imageView, imgUrl);
                Glide.with(context).load(imgUrl).into(imageView);
            }
        } else {
            TextView textView2 = customView.findViewById(R.id.text1);
            ImageView imageView = customView.findViewById(R.id.iv_index_indicator);
            // The indicator is hidden on every deselect, whatever the under-text flag says.
            if (imageView != null) {
                imageView.setVisibility(GONE);
            }
            if (textView2 != null) {
                // The appearance comes first and the colour after it, so the configured unselected
                // colour is what remains.
                textView2.setTextAppearance(context, R.style.TabLayoutTextSizeI);
                textView2.setTextColor(ConfigUtil.getInstance().getTabNoSelectColor());
                TMFontUtil.getInstance().setTextStyle(context, textView2, TMFontStyle.GLOBAL);
                // In sliding colour mode, translucent white replaces the configured colour just
                // set.
                if (isCanSlidingColor) {
                    textView2.setTextColor(slidingColorUnSelectedTextColor);
                }
            }
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }
}
